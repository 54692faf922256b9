// Stand-in: Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public Path gameDir;

	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Throws until gameDir is set, unlike Fabric.
	 */
	public Path getConfigDir() { return gameDir.resolve("config"); }
}
