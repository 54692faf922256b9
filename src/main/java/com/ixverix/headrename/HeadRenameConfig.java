/*
 * Keeps the two settings in one shared instance backed by a JSON file named after the mod id in
 * the loader's config folder. load resets to defaults, then reads the file if it exists or writes
 * the defaults if it does not; save writes the current instance, and I/O failures are only logged.
 */
package com.ixverix.headrename;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class HeadRenameConfig {
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(HeadRename.MOD_ID + ".json");

	private static HeadRenameConfig instance = new HeadRenameConfig();

	public boolean isHeadOnRenameEnabled = true;
	public boolean isAlwaysNormalRename = false;

	public static HeadRenameConfig get() {
		return instance;
	}

	public static void load() {
		instance = new HeadRenameConfig();
		try {
			if (Files.exists(PATH)) {
				// Keys absent from the file keep their field defaults, since Gson builds the
				// object through its no-arg constructor.
				instance = new Gson().fromJson(Files.readString(PATH), HeadRenameConfig.class);
			} else {
				save();
			}
		} catch (IOException e) {
			HeadRename.LOGGER.error("Could not read {}", PATH, e);
		}
	}

	public static void save() {
		try {
			Files.createDirectories(PATH.getParent());
			Files.writeString(PATH, new Gson().toJson(instance));
		} catch (IOException e) {
			HeadRename.LOGGER.error("Could not write {}", PATH, e);
		}
	}
}
