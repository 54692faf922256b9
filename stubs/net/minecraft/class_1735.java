// Stand-in: Minecraft's slot.
package net.minecraft;

public class class_1735 {
	/**
	 * Holds its own stack; Minecraft's reads an inventory.
	 */
	private class_1799 stack = class_1799.EMPTY;

	public class_1799 method_7677() { return stack; }
	public void method_53512(class_1799 stack) { this.stack = stack; }
}
