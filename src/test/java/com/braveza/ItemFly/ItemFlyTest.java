/*
 * Checks the plugin that the stub Server loads from plugin.yml by typing command lines at it, then
 * asserting on player a's flight flag and messages. run creates the server lazily on a temporary
 * folder and reuses it within a test, so the clock, scheduled tasks and messages carry over
 * between asserts.
 */
package com.braveza.ItemFly;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ItemFlyTest {
	/**
	 * A fresh folder for each test keeps one test's saved config.yml from reaching another.
	 */
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	static final String USE = "click a RIGHT_CLICK_AIR";
	Server server;

	Player run(String... lines) throws Exception {
		if (server == null) server = new Server(plugins.getRoot());
		for (String line : lines) server.run(line);
		return server.player("a");
	}

	@Test public void editedConfigIsKeptAndUsed() throws Exception {
		// This server only writes the default config so it can be edited; run then loads a second
		// server over that file.
		new Server(plugins.getRoot());
		Path config = plugins.getRoot().toPath().resolve("ItemFly/config.yml");
		Files.write(config, new String(Files.readAllBytes(config)).replace("288", "0").replace("&aFly", "&bFly").replace("30", "5").getBytes());
		assertEquals(asList("§bFly!", "§aReady.", "§bFly!", "§aReady."), run("perm a itemfly.use", USE, "wait 5", USE, "wait 5").messages);
	}

	@Test public void useCooldownAndRefusals() throws Exception {
		assertFalse(run("hold a FEATHER", USE, "perm a itemfly.use", "click a LEFT_CLICK_BLOCK", "hold a AIR", USE).allowFlight);
		assertTrue(run("hold a FEATHER", "click a RIGHT_CLICK_BLOCK", USE).allowFlight);
		assertFalse(run("wait 10", USE).allowFlight);
		assertTrue(run("wait 20", USE).allowFlight);
		// With no lines, run just returns player a, whose list holds every message sent during the
		// test.
		assertEquals(asList("§cDenied.", "§aFly!", "§cWait.", "§cFlight over.", "§cWait.", "§aReady.", "§aFly!"), run().messages);
	}

	@Test public void deathSilencesThatUseOnly() throws Exception {
		assertFalse(run("perm a itemfly.use", "hold a FEATHER", USE, "die a", "wait 30").allowFlight);
		assertEquals(asList("§aFly!", "§aFly!", "§cFlight over.", "§aReady."), run(USE, "wait 30").messages);
	}
}
