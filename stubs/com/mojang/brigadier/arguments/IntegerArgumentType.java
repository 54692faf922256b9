// Stand-in: Brigadier's integer argument: a whole number within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class IntegerArgumentType {
	public static Function<String, Integer> integer(int min, int max) {
		return word -> {
			int value = Integer.parseInt(word);
			// Out of range throws IllegalArgumentException here, not Brigadier's
			// CommandSyntaxException.
			if (value < min || value > max) throw new IllegalArgumentException("Integer must be from " + min + " to " + max + ", found " + value);
			return value;
		};
	}

	public static int getInteger(CommandDispatcher.Context<?> context, String name) { return (Integer) context.arguments().get(name); }
}
