/*
 * Keeps two boolean settings of HeadRenameConfig in step between server and clients over two
 * custom play payloads. A client sends a ConfigSetPayload naming one setting and a value. The
 * server applies it only if the sender passes the level-2 check and the name is known, then saves
 * and sends a ConfigSyncPayload with both values to every listed player. Joining players also get
 * a sync, and clients keep the latest one for getClientConfigState. Both register methods call
 * registerPayloads first.
 */
package com.ixverix.headrename.net;

import com.ixverix.headrename.HeadRenameConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class HeadRenameNetworking {
    public static final class_8710.class_9154<ConfigSetPayload> CONFIG_SET = new class_8710.class_9154<>(class_2960.method_60655("head-rename", "config_set"));
    public static final class_8710.class_9154<ConfigSyncPayload> CONFIG_SYNC = new class_8710.class_9154<>(class_2960.method_60655("head-rename", "config_sync"));

    /**
     * Holds these defaults until the first sync arrives. The record is replaced whole, so readers
     * never see flags from two different syncs.
     */
    private static volatile ClientConfigState clientConfigState = new ClientConfigState(true, false);
    /**
     * Lets a process that calls both registerServer and registerClient register the payload types
     * only once.
     */
    private static volatile boolean payloadsRegistered = false;

    private HeadRenameNetworking() {
    }

    public static void registerServer() {
        registerPayloads();

        // The body is handed to the server's executor, so config writes and sends run there rather
        // than in the receiver callback.
        ServerPlayNetworking.registerGlobalReceiver(CONFIG_SET, (payload, ctx) -> ctx.server().execute(() -> {
            class_3222 player = ctx.player();
            // Only players with permission level 2 may change the config
            if (!player.method_5687(2)) {
                return;
            }

            // Only the default branch clears this flag. A name such as "foo" leaves the config
            // untouched and skips the save and the broadcast.
            boolean changed = true;
            switch (payload.setting()) {
                case "isHeadOnRenameEnabled" -> HeadRenameConfig.get().isHeadOnRenameEnabled = payload.value();
                case "isAlwaysNormalRename" -> HeadRenameConfig.get().isAlwaysNormalRename = payload.value();
                default -> changed = false;
            }
            if (!changed) {
                return;
            }

            HeadRenameConfig.save();

            // The sender is included, so a client learns that its change was accepted only through
            // this sync.
            for (class_3222 online : ctx.server().method_3760()
                    .method_14571()) {
                sendSync(online);
            }
        }));

        // A new player gets the current values at once instead of waiting for the next change.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sendSync(handler.method_32311()));
    }

    public static void registerClient() {
        registerPayloads();

        ClientPlayNetworking.registerGlobalReceiver(CONFIG_SYNC, (payload, ctx) -> ctx.client().execute(() -> clientConfigState = new ClientConfigState(payload.isHeadOnRenameEnabled(), payload.isAlwaysNormalRename())));
    }

    public static ClientConfigState getClientConfigState() {
        return clientConfigState;
    }

    /**
     * Only the two names matched in registerServer take effect; the server drops any other name
     * without replying.
     */
    public static void sendConfigSet(String setting, boolean value) {
        ClientPlayNetworking.send(new ConfigSetPayload(setting, value));
    }

    private static void sendSync(class_3222 player) {
        ServerPlayNetworking.send(player, new ConfigSyncPayload(HeadRenameConfig.get().isHeadOnRenameEnabled, HeadRenameConfig.get().isAlwaysNormalRename));
    }

    private static void registerPayloads() {
        if (payloadsRegistered) {
            return;
        }
        payloadsRegistered = true;

        PayloadTypeRegistry.playC2S().register(CONFIG_SET, ConfigSetPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CONFIG_SYNC, ConfigSyncPayload.CODEC);
    }

    public record ClientConfigState(boolean isHeadOnRenameEnabled, boolean isAlwaysNormalRename) {
    }

    public record ConfigSetPayload(String setting, boolean value) implements class_8710 {
        /**
         * Encodes the string first, using a string codec built with bound 64, then the boolean,
         * and decodes them in that order into the constructor.
         */
        public static final class_9139<class_9129, ConfigSetPayload> CODEC = class_9139.method_56435(
                class_9135.method_56364(64),
                ConfigSetPayload::setting,
                class_9135.field_48547,
                ConfigSetPayload::value,
                ConfigSetPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return CONFIG_SET;
        }
    }

    public record ConfigSyncPayload(boolean isHeadOnRenameEnabled, boolean isAlwaysNormalRename) implements class_8710 {
        /**
         * Writes the head-on-rename flag first and the always-normal-rename flag second, matching
         * the constructor order.
         */
        public static final class_9139<class_9129, ConfigSyncPayload> CODEC = class_9139.method_56435(
                class_9135.field_48547,
                ConfigSyncPayload::isHeadOnRenameEnabled,
                class_9135.field_48547,
                ConfigSyncPayload::isAlwaysNormalRename,
                ConfigSyncPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return CONFIG_SYNC;
        }
    }
}
