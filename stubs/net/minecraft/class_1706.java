// Stand-in: Minecraft's anvil menu.
package net.minecraft;

public class class_1706 {
	private final class_1735[] slots = {new class_1735(), new class_1735(), new class_1735()};
	private String newItemName = "";

	public class_1735 method_7611(int index) { return slots[index]; }
	public boolean setNewItemName(String newItemName) { this.newItemName = newItemName; updateResult(); return true; }

	/**
	 * Ignores slot 1 and level cost, unlike Minecraft's anvil.
	 */
	public void updateResult() {
		class_1799 result = slots[0].method_7677().copy();
		if (!newItemName.isBlank()) result.method_57379(class_9334.field_49631, class_2561.method_43470(newItemName));
		slots[2].method_53512(result);
	}

	public void onTakeOutput(class_1657 player, class_1799 stack) {
		slots[0].method_53512(class_1799.EMPTY);
		slots[2].method_53512(class_1799.EMPTY);
		player.method_31548().method_7394(stack);
	}
}
