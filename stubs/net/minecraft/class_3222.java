// Stand-in: Minecraft's server player.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer server;
	public int permissionLevel;
	public final List<class_2561> chat = new ArrayList<>();

	public class_3222(MinecraftServer server, int permissionLevel) {
		super(server.world());
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	/**
	 * Reads a stored number; Minecraft derives the level from the server.
	 */
	public boolean method_5687(int level) { return permissionLevel >= level; }
}
