// Stand-in: Minecraft's client; tasks run at once.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;
	public final class_3222 player;
	public class_437 field_1755;

	public class_310(class_3222 player) { this.player = player; instance = this; }
	public static class_310 method_1551() { return instance; }
	/**
	 * The old screen gets no removal call, unlike Minecraft.
	 */
	public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.init(this); }
	public void execute(Runnable task) { task.run(); }
	public void tick() { ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this)); }
}
