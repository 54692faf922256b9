// Stand-in: Minecraft's screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 {
	public final class_2561 field_22785;
	public final class_327 field_22793 = new class_327();
	public final List<class_4185> children = new ArrayList<>();
	public class_310 field_22787;
	/**
	 * Fixed at 400 by 240; Minecraft sets these from the window in init.
	 */
	public int field_22789 = 400, field_22790 = 240;

	protected class_437(class_2561 title) { field_22785 = title; }

	public void init(class_310 client) { field_22787 = client; children.clear(); method_25426(); }

	protected abstract void method_25426();

	public <T extends class_4185> T method_37063(T child) { children.add(child); return child; }

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		children.forEach(b -> context.method_27534(field_22793, class_2561.method_43470("[" + b.message.getString() + "]"), b.x + b.width / 2, b.y, 0xFFFFFF));
	}

	public void method_25419() { field_22787.method_1507(null); }
}
