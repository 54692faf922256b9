// Stand-in: Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

public class ClientPlayNetworking {
	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, PayloadTypeRegistry.Context> receiver) { PayloadTypeRegistry.playS2C().receivers.put(id.id(), receiver); }
	/**
	 * Delivers to the server receiver within this call, without a network.
	 */
	public static void send(class_8710 payload) { PayloadTypeRegistry.playC2S().send(payload, new PayloadTypeRegistry.Context(class_310.method_1551().player)); }
}
