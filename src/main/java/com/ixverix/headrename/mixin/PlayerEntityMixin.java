/*
 * Mixin on the player class that, on the logical server, gives a dying player one
 * class_1802.field_8575 and five class_1802.field_8606. When the keepInventory rule is off, the
 * items are dropped after the inventory drop. When it is on, the onDeath hook adds them instead,
 * putting each stack in the inventory or dropping it if it does not fit. Each branch checks the
 * rule, so exactly one of the two hooks acts per death.
 */
package com.ixverix.headrename.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

	@Inject(method = "dropInventory", at = @At("TAIL"))
	private void headrename$dropExtraOnDeath(CallbackInfo ci) {
		class_1657 self = (class_1657) (Object) this;
		// This returns early on the client world, so the items are created only server-side.
		if (self.method_37908().method_8608()) return;

		// keepInventory true -> handled in onDeath
		if (keepInventory(self)) return;

		self.method_7329(new class_1799(class_1802.field_8575), true, false);
		self.method_7329(new class_1799(class_1802.field_8606, 5), true, false);
	}

	@Inject(method = "onDeath", at = @At("TAIL"))
	private void headrename$addExtraOnDeathKeepInventory(class_1282 damageSource, CallbackInfo ci) {
		class_1657 self = (class_1657) (Object) this;
		if (self.method_37908().method_8608()) return;

		if (!keepInventory(self)) return;

		// Give items directly into inventory if possible; otherwise drop them.
		giveOrDrop(self, new class_1799(class_1802.field_8575));
		giveOrDrop(self, new class_1799(class_1802.field_8606, 5));
	}

	private static boolean keepInventory(class_1657 player) {
		return player.method_37908().method_8450().method_8355(class_1928.field_19389);
	}

	private static void giveOrDrop(class_1657 player, class_1799 stack) {
		// Insertion can fill the inventory only partly, so whatever is left in the stack is
		// dropped, and a full insert drops nothing.
		boolean inserted = player.method_31548().method_7394(stack);
		if (!inserted && !stack.method_7960()) {
			player.method_7329(stack, true, false);
		}
	}
}
