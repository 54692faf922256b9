// Stand-in: Brigadier's string argument: word() takes one word as it is.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.UnaryOperator;

public class StringArgumentType {
	public static UnaryOperator<String> word() { return word -> word; }
	public static String getString(CommandDispatcher.Context<?> context, String name) { return (String) context.arguments().get(name); }
}
