/*
 * Mixin on the anvil screen handler that restyles the item in output slot 2 when it is renamed. If
 * isAlwaysNormalRename is set, or the item is class_1802.field_8575, the custom name gets italics
 * turned off. If isHeadOnRenameEnabled is set and the item is field_8575, the stack also gets a
 * profile holding only a name taken from the first word of the rename text. Effects are applied
 * from the raw rename string, again when the result is rebuilt, and once more when the output is
 * taken. Every injection uses require = 0, so a target method that does not exist is skipped.
 */
package com.ixverix.headrename.mixin;

import com.ixverix.headrename.HeadRenameConfig;
import com.mojang.authlib.properties.PropertyMap;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1706.class)
public class AnvilScreenHandlerMixin {

	@Inject(method = "setNewItemName(Ljava/lang/String;)Z", at = @At("TAIL"), require = 0)
	private void headrename$setNewItemNameYarn(String newItemName, CallbackInfoReturnable<Boolean> cir) {
		applyRenameEffectsToOutput(newItemName);
	}

	@Inject(method = "setItemName(Ljava/lang/String;)Z", at = @At("TAIL"), require = 0)
	private void headrename$setItemNameMojang(String newItemName, CallbackInfoReturnable<Boolean> cir) {
		applyRenameEffectsToOutput(newItemName);
	}

	@Inject(method = "setItemName(Ljava/lang/String;)V", at = @At("TAIL"), require = 0)
	private void headrename$setItemNameVoid(String newItemName, CallbackInfo ci) {
		applyRenameEffectsToOutput(newItemName);
	}

	@Inject(method = {"updateResult()V", "createResult()V"}, at = @At("TAIL"), require = 0)
	private void headrename$updateResult(CallbackInfo ci) {
		// The handler re-runs the effects on the rebuilt result using its stored custom name, so
		// the changes survive a recomputation of the output.
		class_1706 self = (class_1706) (Object) this;
		class_1735 outputSlot = self.method_7611(2);
		class_1799 result = outputSlot.method_7677();
		if (result.method_7960()) return;

		if (applyRenameEffectsFromStack(result)) {
			// Writing the stack back into the slot makes the changed result take effect.
			outputSlot.method_53512(result);
		}
	}

	@Inject(method = "onTakeOutput", at = @At("HEAD"), require = 0)
	private void headrename$onTakeOutput(class_1657 player, class_1799 stack, CallbackInfo ci) {
		if (stack.method_7960()) return;
		applyRenameEffectsFromStack(stack);
	}

	private void applyRenameEffectsToOutput(String newItemName) {
		class_1706 self = (class_1706) (Object) this;
		class_1735 outputSlot = self.method_7611(2);
		class_1799 result = outputSlot.method_7677();
		if (result.method_7960()) return;

		boolean changed = false;

		// The name is restyled for the head item even when isAlwaysNormalRename is off.
		if (HeadRenameConfig.get().isAlwaysNormalRename || result.method_31574(class_1802.field_8575)) {
			changed |= applyNoItalicFromString(result, newItemName);
		}

		if (HeadRenameConfig.get().isHeadOnRenameEnabled && result.method_31574(class_1802.field_8575)) {
			changed |= applyHeadProfileFromString(result, newItemName);
		}

		if (changed) {
			outputSlot.method_53512(result);
		}
	}

	private static boolean applyRenameEffectsFromStack(class_1799 stack) {
		// If the stack has no custom name, nothing applies and the method returns false.
		class_2561 customName = stack.method_57824(class_9334.field_49631);
		if (customName == null) return false;

		boolean changed = false;

		if (HeadRenameConfig.get().isAlwaysNormalRename || stack.method_31574(class_1802.field_8575)) {
			// The existing name component is copied with italic set to false, and the change is
			// counted unconditionally.
			stack.method_57379(class_9334.field_49631, customName.method_27661().method_27694(s -> s.method_10978(false)));
			changed = true;
		}

		if (HeadRenameConfig.get().isHeadOnRenameEnabled && stack.method_31574(class_1802.field_8575)) {
			changed |= applyHeadProfileFromString(stack, customName.getString());
		}

		return changed;
	}

	private static boolean applyNoItalicFromString(class_1799 stack, String newItemName) {
		if (newItemName == null) return false;
		String name = newItemName.trim();
		// A blank or all-whitespace name leaves the stack unchanged.
		if (name.isEmpty()) return false;

		stack.method_57379(class_9334.field_49631, class_2561.method_43470(name).method_27694(s -> s.method_10978(false)));
		return true;
	}

	private static boolean applyHeadProfileFromString(class_1799 stack, String newItemName) {
		String targetName = extractUsername(newItemName);
		if (targetName == null) return false;

		// Profile with the name only; no id and no properties.
		stack.method_57379(
			class_9334.field_49617,
			new class_9296(Optional.of(targetName), Optional.empty(), new PropertyMap())
		);
		return true;
	}

	/**
	 * The rename text is trimmed, cut at the first whitespace, and stripped of anything outside
	 * [0-9A-Za-z_]. For example, "  Bob! the great" gives "Bob!" and then "Bob". "!!! x" cleans to
	 * an empty string, so the method returns null.
	 */
	private static String extractUsername(String itemName) {
		if (itemName == null) return null;
		itemName = itemName.trim();
		if (itemName.isEmpty()) return null;

		int split = indexOfWhitespace(itemName);
		String firstToken = (split == -1) ? itemName : itemName.substring(0, split);
		String cleaned = firstToken.replaceAll("[^0-9A-Za-z_]", "");
		return cleaned.isEmpty() ? null : cleaned;
	}

	private static int indexOfWhitespace(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (Character.isWhitespace(s.charAt(i))) return i;
		}
		return -1;
	}
}
