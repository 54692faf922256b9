// Stand-in: Minecraft's item stack.
package net.minecraft;

import java.util.*;

/**
 * As a record, stacks compare equal by content, whereas Minecraft's item stacks compare by
 * identity.
 */
public record class_1799(String item, int count, Map<class_9331<?>, Object> components) {
	public static final class_1799 EMPTY = new class_1799("air", 0);

	public class_1799(String item) { this(item, 1); }
	public class_1799(String item, int count) { this(item, count, new HashMap<>()); }
	public boolean method_7960() { return count <= 0; }
	public boolean method_31574(String item) { return this.item.equals(item); }
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
	public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
	public class_1799 copy() { return new class_1799(item, count, new HashMap<>(components)); }
	// A custom name shows in italics unless its style turns them off.
	public String toString() {
		class_2561 name = method_57824(class_9334.field_49631);
		class_9296 profile = method_57824(class_9334.field_49617);
		String shown = name == null ? "" : " \"" + name.getString() + (Boolean.FALSE.equals(name.italic) ? "\"" : "\" italic");
		return count + " " + item + shown + (profile == null ? "" : " profile=" + profile.name().get());
	}
}
