// Stand-in: Minecraft's integrated server; tasks run at once.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
	public final class_1937 world = new class_1937(false);
	public final class_2170 commands = new class_2170();
	private final class_3324 playerManager = new class_3324(new ArrayList<>());

	public void execute(Runnable task) { task.run(); }
	public class_3324 method_3760() { return playerManager; }

	public void join(class_3222 player) {
		playerManager.method_14571().add(player);
		ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
	}
}
