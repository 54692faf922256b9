// Stand-in: Minecraft's player inventory.
package net.minecraft;

import java.util.*;

public class class_1661 {
	public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));

	/**
	 * Never merges with like stacks, unlike Minecraft.
	 */
	public boolean method_7394(class_1799 stack) {
		int slot = main.indexOf(class_1799.EMPTY);
		if (slot >= 0) main.set(slot, stack);
		return slot >= 0;
	}
}
