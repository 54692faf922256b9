// Stand-in: Fabric API's server networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.minecraft.*;

public class ServerPlayNetworking {
	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, PayloadTypeRegistry.Context> receiver) { PayloadTypeRegistry.playC2S().receivers.put(id.id(), receiver); }
	/**
	 * Delivered to the client receiver within this call.
	 */
	public static void send(class_3222 player, class_8710 payload) { PayloadTypeRegistry.playS2C().send(payload, new PayloadTypeRegistry.Context(player)); }
}
