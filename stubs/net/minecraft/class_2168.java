// Stand-in: Minecraft's command source: the player who runs a command.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 player) {
	public boolean method_9259(int level) { return player.method_5687(level); }
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { player.chat.add(feedback.get()); }
	public void method_9213(class_2561 message) { player.chat.add(message); }
}
