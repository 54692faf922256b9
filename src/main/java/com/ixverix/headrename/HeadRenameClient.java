/*
 * Client entry point that registers client networking and a key binding that opens
 * HeadRenameConfigScreen. The binding has no default key. It is checked at the end of every client
 * tick.
 */
package com.ixverix.headrename;

import com.ixverix.headrename.gui.HeadRenameConfigScreen;
import com.ixverix.headrename.net.HeadRenameNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class HeadRenameClient implements ClientModInitializer {
	private static final String CATEGORY = "key.categories.head-rename";

	private static class_304 OPEN_CONFIG_KEY;

	@Override
	public void onInitializeClient() {
		HeadRenameNetworking.registerClient();

		OPEN_CONFIG_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.head-rename.open_config",
			GLFW.GLFW_KEY_UNKNOWN,
			CATEGORY
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop drains every press queued since the last tick, so a press is never left
			// pending into later ticks.
			while (OPEN_CONFIG_KEY.method_1436()) {
				openConfigScreen();
			}
		});
	}

	private static void openConfigScreen() {
		class_310 client = class_310.method_1551();
		// The screen that is open now becomes the parent, so closing the config screen returns to
		// it.
		class_437 parent = client.field_1755;
		client.method_1507(new HeadRenameConfigScreen(parent));
	}
}
