// Stand-in: Minecraft's key binding, as bound: the presses not yet taken.
package net.minecraft;

public class class_304 {
	private int presses;

	public class_304(String name, int code, String category) {}
	public void press() { presses++; }
	public boolean method_1436() { return presses > 0 && presses-- > 0; }
}
