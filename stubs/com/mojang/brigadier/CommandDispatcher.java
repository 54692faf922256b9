// Stand-in: Brigadier's dispatcher, its nodes (builders too), context and suggestions.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
	private final Node<S> root = new Node<>("", null);

	public void register(Node<S> command) { root.then(command); }

	public int execute(String input, S source) {
		Context<S> context = new Context<>(source, new HashMap<>());
		Node<S> node = parse(input.split(" ", -1), context);
		if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
		return node.command.applyAsInt(context);
	}

	// The hints of the arguments after all words but the last.
	public List<String> suggest(String input, S source) {
		String[] words = input.split(" ", -1);
		Context<S> context = new Context<>(source, new HashMap<>());
		return parse(Arrays.copyOf(words, words.length - 1), context).children.stream().filter(child -> child.suggestions != null)
			.flatMap(child -> child.suggestions.apply(context, new SuggestionsBuilder()).stream()).toList();
	}

	// Literals match by name, arguments by parsing; nodes the source may not use are skipped.
	private Node<S> parse(String[] words, Context<S> context) {
		Node<S> node = root;
		for (String word : words) {
			// Takes the first usable child with no backtracking, and any argument node accepts any
			// word; Brigadier weighs all candidates and prefers a matching literal. Failures throw
			// IllegalArgumentException here, where Brigadier throws CommandSyntaxException.
			node = node.children.stream().filter(child -> child.requirement.test(context.source) && (child.type != null || child.name.equals(word))).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown or incomplete command"));
			if (node.type != null) context.arguments.put(node.name, node.type.apply(word));
		}
		return node;
	}

	public static class Node<S> {
		final String name;
		final Function<String, ?> type;
		final List<Node<S>> children = new ArrayList<>();
		Predicate<S> requirement = source -> true;
		ToIntFunction<Context<S>> command;
		BiFunction<Context<S>, SuggestionsBuilder, List<String>> suggestions;

		public Node(String name, Function<String, ?> type) { this.name = name; this.type = type; }
		public Node<S> then(Node<S> child) { children.add(child); return this; }
		public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
		public Node<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
		public Node<S> suggests(BiFunction<Context<S>, SuggestionsBuilder, List<String>> suggestions) { this.suggestions = suggestions; return this; }
	}

	public record Context<S>(S source, Map<String, Object> arguments) {
		public S getSource() { return source; }
	}

	public static class SuggestionsBuilder {
		private final List<String> suggestions = new ArrayList<>();

		public SuggestionsBuilder suggest(String text) { suggestions.add(text); return this; }
		public List<String> buildFuture() { return suggestions; } // at once here
	}
}
