/*
 * Registers the server side of the mod: it loads and saves the persisted HeadRenameConfig, sets up
 * server networking, and adds an operator command that flips either of the two config flags. The
 * command has the form "hr config <setting> <0|1>". It writes into the same shared config object
 * that the anvil and networking code read.
 */
package com.ixverix.headrename;

import com.ixverix.headrename.net.HeadRenameNetworking;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeadRename implements ModInitializer {
	public static final String MOD_ID = "head-rename";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Load server config
		HeadRenameConfig.load();

		HeadRenameNetworking.registerServer();

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(
				class_2170.method_9247("hr")
					.requires(src -> src.method_9259(2))
					.then(
						class_2170.method_9247("config")
							.then(
								class_2170.method_9244("setting", StringArgumentType.word())
									.suggests((ctx, builder) -> {
										// These suggestions are only hints, so any word is
										// accepted here; the switch below decides whether it is
										// valid.
										builder.suggest("isHeadOnRenameEnabled");
										builder.suggest("isAlwaysNormalRename");
										return builder.buildFuture();
									})
									.then(
										class_2170.method_9244("value", IntegerArgumentType.integer(0, 1))
											.executes(ctx -> {
												String setting = StringArgumentType.getString(ctx, "setting");
												int value = IntegerArgumentType.getInteger(ctx, "value");
												// The integer argument is limited to 0..1, so 1
												// becomes true and 0 becomes false.
												boolean enabled = value == 1;

												boolean ok = true;
												switch (setting) {
													case "isHeadOnRenameEnabled" -> HeadRenameConfig.get().isHeadOnRenameEnabled = enabled;
													case "isAlwaysNormalRename" -> HeadRenameConfig.get().isAlwaysNormalRename = enabled;
													// An unrecognised name leaves the config untouched;
													// it sends an error and returns 0 without saving.
													default -> ok = false;
												}

												if (!ok) {
													ctx.getSource().method_9213(class_2561.method_43470("Unknown setting: " + setting));
													return 0;
												}

												// The config is saved only after a known flag has
												// changed, so a failed command never rewrites the
												// file.
												HeadRenameConfig.save();
												ctx.getSource().method_9226(() -> class_2561.method_43470("HeadRename config updated: " + setting + "=" + value), true);
												return 1;
											})
									)
							)
					)
			);
		});
	}
}
