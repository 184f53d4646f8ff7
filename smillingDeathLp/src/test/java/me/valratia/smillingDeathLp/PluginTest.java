/*
 * Checks what onEnable binds and what start, the round timer and the MOTD do.
 */
package me.valratia.smillingDeathLp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PluginTest extends HostTest {

	@Test
	public void enableBindsTheCommandsListenersChannelAndCountdown() throws Exception {
		start(setUp());
		// Twelve commands from plugin.yml, each with an executor; three listeners; one task, the
		// lobby timer, which is scheduled because Startpls is set.
		assertEquals(12, console.server.commands.size());
		for (Command command : console.server.commands.values()) {
			assertNotNull(command.getName(), command.executor);
		}
		assertEquals(3, console.server.listeners.size());
		assertTrue(console.server.channels.contains("BungeeCord"));
		assertEquals(1, console.server.tasks.size());
	}

	@Test
	public void startPutsEveryPlayerOnTheSpawn() throws Exception {
		// With Spawns 1 the random index is always 0, so both players land on 10 64 10.
		start(setUp("Spawns: 1"));
		run("join Ann", "join Bob", "/start", "ping");
		assertTrue(out().contains("Game was successfully started!"));
		for (Player p : console.server.online.values()) {
			assertEquals("world 10.0 64.0 10.0", p.getLocation().toString());
		}
		assertTrue(out().contains("Ingame"));
	}

	@Test
	public void roundTimerEndsTheGameAfterIngameTimerMinutes() throws Exception {
		start(setUp("IngameTimer: 1"));
		// IngameTimer 1 means 1200 ticks: nothing happens at 1199, the round ends on the 1200th
		// tick and the server stops 100 ticks later.
		run("join Ann", "join Bob", "/start", "tick 1199");
		assertFalse(out().contains("Game time is over!"));
		run("tick 1");
		assertTrue(out().contains("[Broadcast] Game time is over! Nobody has won."));
		assertTrue(out().contains("[BungeeCord] Ann: Connect lobby"));
		assertTrue(out().contains("[BungeeCord] Bob: Connect lobby"));
		assertStopsIn100Ticks();
	}

	@Test
	public void motdSaysLobbyThenFullAtMaxPlayers() throws Exception {
		// max-players=2 makes the second join fill the server.
		Files.write(folder.newFile("server.properties").toPath(), Arrays.asList("max-players=2"));
		start(setUp());
		run("join Ann", "ping");
		assertTrue(out().contains("Lobby") && !out().contains("Full"));
		run("join Bob", "ping");
		assertTrue(out().contains("Full"));
	}
}
