// Stand-in: Minecraft's key binding.
package net.minecraft;

public class class_304 {
	public int code;
	private int presses;

	public class_304(String name, int code, String category) { this.code = code; }

	public void press() { if (code != -1) presses++; } // not while unbound

	public boolean method_1436() { return presses > 0 && presses-- > 0; }
}
