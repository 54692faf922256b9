// Stand-in: Minecraft's world, with the stacks dropped in it.
package net.minecraft;

import java.util.*;

public record class_1937(boolean method_8608, class_1928 method_8450, List<class_1799> drops) {
	public class_1937(boolean isClient) { this(isClient, new class_1928(), new ArrayList<>()); }
}
