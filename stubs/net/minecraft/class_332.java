// Stand-in: Minecraft's draw context: records the text drawn, a row a y.
package net.minecraft;

import java.util.*;

public class class_332 {
	public final TreeMap<Integer, String> rows = new TreeMap<>();

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { rows.merge(y, text.getString(), (a, b) -> a + "  " + b); }
}
