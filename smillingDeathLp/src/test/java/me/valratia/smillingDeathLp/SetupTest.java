/*
 * Runs the setup commands on a fresh server that has no config.yml, and checks what gets saved and
 * when /check stops the server.
 */
package me.valratia.smillingDeathLp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class SetupTest extends HostTest {

	@Test
	public void wizardSavesEveryStepAndCheckStopsTheServer() throws Exception {
		start();
		// Command names are matched case-insensitively, so /setlobby reaches setLobby; each
		// location is saved from Bob's current position.
		run("join Bob", "op Bob", "move Bob 5 70 5", "Bob /setup", "Bob /setlobby", "move Bob 10 64 10",
				"Bob /setspawn", "move Bob -10 64 -10", "Bob /setspawn", "Bob /setlobbytimer 1",
				"Bob /setminimumstartplayer 2", "Bob /setingamemaxlenght 5", "Bob /setwinpoints 3",
				"Bob /setsoup true", "Bob /setbungee true", "Bob /setlobbyname lobby", "Bob /check");
		FileConfiguration config = new FileConfiguration(new File(folder.getRoot(), "plugins/smillingDeathLp/config.yml"));
		String saved = "";
		for (String key : new String[] { "Lobby.World", "Lobby.Y", "Spawns", "Spawn.0.X", "Spawn.1.Z", "Spawn.1.World",
				"LobbyTimer", "Startpls", "IngameTimer", "Winpoints", "soups", "Bungee", "lobbyname" }) {
			saved += config.get(key) + " ";
		}
		// Startpls 2 comes from /setminimumstartplayer and IngameTimer 5 from /setingamemaxlenght.
		assertEquals("world 70 2 10 -10 world 1 2 5 3 true true lobby ", saved);
		assertTrue(out().contains("[Bob] You seem to have set every Location!"));
		assertFalse(out().contains("[Bob] /"));
		assertStopsIn100Ticks();
	}

	@Test
	public void freshServerStaysUpAndWizardRefusesWhatIsOutOfTurn() throws Exception {
		start();
		// Without Startpls the lobby timer is never scheduled, so 1300 ticks pass and the server
		// is still up.
		run("tick 1300");
		assertTrue(console.server.running);
		// /setup from the console is refused, and /setlobby and /setlobbytimer sent before /setup
		// save nothing.
		run("/setup", "join Bob", "op Bob", "Bob /setlobby", "Bob /setlobbytimer 1");
		assertTrue(out().contains("This can only be executed by a Player!"));
		assertFalse(new File(folder.getRoot(), "plugins/smillingDeathLp/config.yml").exists());
		// With only one spawn set, /check asks for the config to be deleted and the server stays
		// up.
		run("Bob /setup", "Bob /setspawn", "Bob /check", "tick 200");
		assertTrue(out().contains("[Bob] Please delete the config"));
		assertTrue(console.server.running);
	}
}
