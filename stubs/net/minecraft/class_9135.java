// Stand-in: Minecraft's packet codecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public class class_9135 {
	public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
		public Boolean decode(class_9129 buf) { return buf.bytes.get() != 0; }
		public void encode(class_9129 buf, Boolean value) { buf.bytes.put((byte) (value ? 1 : 0)); }
	};

	/**
	 * Ignores maxLength, unlike Minecraft, which rejects longer strings.
	 */
	public static class_9139<class_9129, String> method_56364(int maxLength) {
		return new class_9139<>() {
			public String decode(class_9129 buf) {
				byte[] bytes = new byte[buf.bytes.getInt()];
				buf.bytes.get(bytes);
				return new String(bytes, StandardCharsets.UTF_8);
			}

			public void encode(class_9129 buf, String value) {
				byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
				buf.bytes.putInt(bytes.length).put(bytes);
			}
		};
	}
}
