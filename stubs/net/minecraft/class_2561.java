// Stand-in: Minecraft's text, its own mutable class_5250 and style class_2583 here.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_2561 {
	private final String text;
	public Boolean italic; // unset: as the item shows it

	private class_2561(String text) { this.text = text; }
	public static class_2561 method_43470(String text) { return new class_2561(text); }
	public static class_2561 method_43473() { return new class_2561(""); }
	public String getString() { return text; }
	public class_2561 method_27661() { return new class_2561(text).method_10978(italic); }
	public class_2561 method_27694(UnaryOperator<class_2561> styleUpdater) { return styleUpdater.apply(this); }
	public class_2561 method_10978(Boolean italic) { this.italic = italic; return this; }
}
