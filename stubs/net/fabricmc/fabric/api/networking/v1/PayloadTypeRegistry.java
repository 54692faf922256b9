// Stand-in: Fabric API's payload registry, one a direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
	private final Map<class_2960, class_9139> codecs = new HashMap<>();
	public final Map<class_2960, BiConsumer> receivers = new HashMap<>();

	public static PayloadTypeRegistry playC2S() { return C2S; }
	public static PayloadTypeRegistry playS2C() { return S2C; }
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) { codecs.put(id.id(), codec); }
	// Encodes (unregistered: refused) and decodes as the other side does.
	@SuppressWarnings("unchecked")
	public void send(class_8710 payload, Context context) {
		class_9139 codec = codecs.get(payload.method_56479().id());
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		buf.bytes.flip();
		// Decoding and the receiver run within this call; a payload with no receiver is dropped
		// without error.
		receivers.getOrDefault(payload.method_56479().id(), (copy, to) -> {}).accept(codec.decode(buf), context);
	}

	public record Context(class_310 client, MinecraftServer server, class_3222 player) {
		public Context(class_3222 player) { this(class_310.method_1551(), player.server, player); }
	}
}
