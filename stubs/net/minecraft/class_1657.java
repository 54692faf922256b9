// Stand-in: Minecraft's player: a world, an inventory, and death.
package net.minecraft;

public class class_1657 {
	private final class_1937 world;
	private final class_1661 inventory = new class_1661();

	public class_1657(class_1937 world) { this.world = world; }
	public class_1937 method_37908() { return world; }
	public class_1661 method_31548() { return inventory; }
	public void method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) { world.drops().add(stack); }

	public void dropInventory() {
		if (!world.method_8450().method_8355(class_1928.field_19389)) {
			inventory.main.stream().filter(stack -> !stack.method_7960()).forEach(stack -> method_7329(stack, true, false));
			inventory.main.replaceAll(stack -> class_1799.EMPTY);
		}
	}

	/**
	 * Death here does nothing but drop the inventory, far less than Minecraft's.
	 */
	public void onDeath(class_1282 damageSource) { dropInventory(); }
}
