// Stand-in: Minecraft's integrated server; tasks run at once.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public record MinecraftServer(class_1937 world, class_2170 commands, class_3324 method_3760) {
	public MinecraftServer() { this(new class_1937(false), new class_2170(), new class_3324(new ArrayList<>())); }
	/**
	 * Runs at once on any thread; Minecraft queues calls from other threads.
	 */
	public void execute(Runnable task) { task.run(); }

	public void join(class_3222 player) {
		method_3760.method_14571().add(player);
		ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
	}
}
