// Stand-in: the game's start, playing what is typed, a line each.
package net.minecraft.client.main;

import java.io.*;
import java.util.Set;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
	/**
	 * Unlike the game's real start, this reads commands from standard input and prints chat,
	 * inventory and screen rows after each line.
	 */
	public static void main(String[] args) {
		PrintStream out = System.out;
		MinecraftServer server = new MinecraftServer();
		class_3222 player = new class_3222(server, 4);
		class_310 client = new class_310(player);
		server.join(player);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
			String[] words = line.split(" ", 3);
			try {
				switch (words[0]) {
					case "tab" -> out.println(server.commands().dispatcher.suggest(line.substring(5), new class_2168(player)));
					case "key" -> {
						KeyBindingHelper.KEYS.forEach(class_304::press);
						client.tick();
					}
					case "click" -> client.field_1755.children.stream().filter(b -> b.message.getString().startsWith(line.substring(6))).findFirst().get().press();
					case "anvil" -> {
						class_1706 anvil = new class_1706();
						anvil.method_7611(0).method_53512(new class_1799(words[1]));
						anvil.setNewItemName(words[2]);
						out.println("output: " + anvil.method_7611(2).method_7677());
						anvil.onTakeOutput(player, anvil.method_7611(2).method_7677());
					}
					case "die" -> {
						server.world().method_8450().enabled = line.endsWith("keep") ? Set.of(class_1928.field_19389) : Set.of();
						server.world().drops().clear();
						player.onDeath(new class_1282());
						out.println("dropped: " + server.world().drops());
					}
					case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
					default -> server.commands().dispatcher.execute(line.substring(1), new class_2168(player));
				}
			} catch (RuntimeException e) {
				out.println("? " + e.getMessage());
			}
			player.chat.forEach(message -> out.println("chat: " + message.getString()));
			player.chat.clear();
			out.println("inventory: " + player.method_31548().main.stream().filter(stack -> !stack.method_7960()).toList());
			if (client.field_1755 == null) return;
			class_332 context = new class_332();
			client.field_1755.method_25394(context, 0, 0, 0);
			context.rows.values().forEach(row -> out.println("screen: " + row));
		});
	}
}
