// Stand-in: Minecraft's items, by id.
package net.minecraft;

public class class_1802 {
	public static final String field_8575 = "player_head";
	public static final String field_8606 = "bone";
}
