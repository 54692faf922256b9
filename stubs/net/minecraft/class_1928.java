// Stand-in: Minecraft's game rules.
package net.minecraft;

import java.util.*;

public class class_1928 {
	public static final String field_19389 = "keepInventory";
	/**
	 * Unlisted rules read false, even default-true ones.
	 */
	public Set<String> enabled = Set.of();

	public boolean method_8355(String rule) { return enabled.contains(rule); }
}
