// Stand-in: Minecraft's button, here its own builder (class_7840).
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
	public class_2561 message;
	public int x, y, width;
	private final Consumer<class_4185> onPress;

	private class_4185(class_2561 message, Consumer<class_4185> onPress) { this.message = message; this.onPress = onPress; }
	public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) { return new class_4185(message, onPress); }
	/**
	 * Height is dropped here; Minecraft's builder keeps it.
	 */
	public class_4185 method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; return this; }
	public class_4185 method_46431() { return this; }
	public void method_25355(class_2561 message) { this.message = message; }
	public void press() { onPress.accept(this); }
}
