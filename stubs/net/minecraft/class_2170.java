// Stand-in: Minecraft's command manager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	/**
	 * Passes null for registry access and environment, which Fabric supplies.
	 */
	public class_2170() { CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null)); }
	public static CommandDispatcher.Node<class_2168> method_9247(String literal) { return new CommandDispatcher.Node<>(literal, null); }
	public static CommandDispatcher.Node<class_2168> method_9244(String name, Function<String, ?> type) { return new CommandDispatcher.Node<>(name, type); }
}
