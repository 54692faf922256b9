/*
 * Drives the mod through an in-process server, player and client, covering the hr config command,
 * the key-opened config screen, the client's settings packet, anvil renames and deaths. Each test
 * begins with the config file deleted and reloaded, so defaults are on disk and in memory, and
 * with the level-4 player joined.
 */
package com.ixverix.headrename;

import static org.junit.jupiter.api.Assertions.*;

import com.ixverix.headrename.net.HeadRenameNetworking;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class HeadRenameTest {
	final MinecraftServer server = new MinecraftServer();
	final class_3222 player = new class_3222(server, 4);
	final class_310 client = new class_310(player);
	final Path file = FabricLoader.getInstance().getConfigDir().resolve("head-rename.json");

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(file);
		HeadRenameConfig.load();
		server.join(player);
	}

	/**
	 * Returns and removes the first chat line the command produced; dispatcher errors propagate to
	 * assertThrows.
	 */
	String run(String command) {
		server.commands().dispatcher.execute(command, new class_2168(player));
		return player.chat.remove(0).getString();
	}

	@Test
	void commandSetsAndSavesTheConfig() throws Exception {
		// "hr config " splits into hr, config and an empty word, so these are the hints of the
		// config node's children.
		assertEquals(List.of("isHeadOnRenameEnabled", "isAlwaysNormalRename"), server.commands().dispatcher.suggest("hr config ", new class_2168(player)));
		assertEquals("HeadRename config updated: isAlwaysNormalRename=1", run("hr config isAlwaysNormalRename 1"));
		HeadRenameConfig.load();
		assertTrue(HeadRenameConfig.get().isAlwaysNormalRename);
		Files.delete(file);
		HeadRenameConfig.load();
		assertTrue(HeadRenameConfig.get().isHeadOnRenameEnabled && !HeadRenameConfig.get().isAlwaysNormalRename && Files.exists(file));
	}

	@Test
	void commandRules() {
		HeadRenameConfig.get().isHeadOnRenameEnabled = false;
		assertEquals("Unknown setting: bogus", run("hr config bogus 1"));
		assertThrows(IllegalArgumentException.class, () -> run("hr config isAlwaysNormalRename 2"));
		player.permissionLevel = 0;
		assertThrows(IllegalArgumentException.class, () -> run("hr config isAlwaysNormalRename 1"));
		// The reload yields defaults, so no failing command saved the in-memory false set above.
		HeadRenameConfig.load();
		assertTrue(HeadRenameConfig.get().isHeadOnRenameEnabled && !HeadRenameConfig.get().isAlwaysNormalRename);
	}

	/**
	 * Queues one press on the first registered binding; the tick lets end-tick listeners take it.
	 */
	void pressKey() {
		KeyBindingHelper.KEYS.get(0).press();
		client.tick();
	}

	void click(String label) {
		client.field_1755.children.stream().filter(b -> b.message.getString().startsWith(label)).findFirst().get().press();
	}

	@Test
	void joinSyncsAndTheKeyOpensTheScreenOverTheCurrentOne() {
		HeadRenameConfig.get().isHeadOnRenameEnabled = false;
		server.join(player);
		pressKey();
		class_437 first = client.field_1755;
		class_332 context = new class_332();
		first.method_25394(context, 0, 0, 0);
		// Rows come in ascending y; Save and Cancel share one y, so they are joined by two spaces.
		assertEquals("[Head Rename Config, Нужен OP для изменения, [Head rename skin: OFF], [Always no-italic rename: OFF], [Save]  [Cancel]]", context.rows.values().toString());
		// A second press opens a new screen over the first, and Cancel must restore that same
		// object.
		pressKey();
		click("Cancel");
		assertSame(first, client.field_1755);
	}

	@Test
	void saveSendsTheSettingsForOperatorsOnly() {
		pressKey();
		click("Always");
		click("Save");
		assertNull(client.field_1755);
		assertTrue(HeadRenameNetworking.getClientConfigState().isAlwaysNormalRename());
		HeadRenameConfig.load();
		assertTrue(HeadRenameConfig.get().isAlwaysNormalRename);
		HeadRenameConfig.get().isHeadOnRenameEnabled = false;
		// Neither the unknown name nor the level-1 sender may change state: the client still sees
		// head rename on and the loaded value stays true.
		HeadRenameNetworking.sendConfigSet("bogus", false);
		player.permissionLevel = 1;
		HeadRenameNetworking.sendConfigSet("isAlwaysNormalRename", false);
		assertTrue(HeadRenameNetworking.getClientConfigState().isHeadOnRenameEnabled() && HeadRenameConfig.get().isAlwaysNormalRename);
	}

	/**
	 * Names item in the anvil, takes the output into the first empty inventory slot, then empties
	 * slot 0 and returns its old stack.
	 */
	String anvil(String item, String name) {
		class_1706 anvil = new class_1706();
		anvil.method_7611(0).method_53512(new class_1799(item));
		anvil.setNewItemName(name);
		anvil.onTakeOutput(player, anvil.method_7611(2).method_7677());
		return player.method_31548().main.set(0, class_1799.EMPTY).toString();
	}

	@Test
	void anvilRenames() {
		assertEquals("1 player_head \"Notch hat\" profile=Notch", anvil("player_head", "Notch hat"));
		assertEquals("1 diamond_sword \"Blade\" italic", anvil("diamond_sword", "Blade"));
		HeadRenameConfig.get().isAlwaysNormalRename = true;
		assertEquals("1 diamond_sword \"Blade\"", anvil("diamond_sword", "Blade"));
	}

	@Test
	void anvilRules() {
		// Worked example: "  ab-c_1 hat" is expected to give the name ab-c_1 hat and the profile
		// abc_1, with the leading blanks and the hyphen dropped.
		assertEquals("1 player_head \"ab-c_1 hat\" profile=abc_1", anvil("player_head", "  ab-c_1 hat"));
		assertEquals("1 player_head", anvil("player_head", " "));
		HeadRenameConfig.get().isHeadOnRenameEnabled = false;
		assertEquals("1 player_head \"Notch\"", anvil("player_head", "Notch"));
	}

	/**
	 * Enables exactly the given game rules, kills the player, and lists the world drops followed
	 * by the first two slots; drops accumulate across calls.
	 */
	String die(class_1657 player, String... rules) {
		player.method_37908().method_8450().enabled = Set.of(rules);
		player.onDeath(new class_1282());
		return player.method_37908().drops() + "" + player.method_31548().main.subList(0, 2);
	}

	@Test
	void deathAddsAHeadAndBones() {
		player.method_31548().method_7394(new class_1799("dirt"));
		assertEquals("[1 dirt, 1 player_head, 5 bone][0 air, 0 air]", die(player));
		// The list still holds the first death's drops; with keepInventory, head and bones land in
		// the first two slots.
		assertEquals("[1 dirt, 1 player_head, 5 bone][1 player_head, 5 bone]", die(player, class_1928.field_19389));
	}

	@Test
	void deathRules() {
		assertEquals("[][0 air, 0 air]", die(new class_1657(new class_1937(true))));
		Collections.fill(player.method_31548().main, new class_1799("dirt"));
		// With every slot full and keepInventory on, head and bones are expected in the world
		// drops instead.
		assertEquals("[1 player_head, 5 bone][1 dirt, 1 dirt]", die(player, class_1928.field_19389));
	}
}
