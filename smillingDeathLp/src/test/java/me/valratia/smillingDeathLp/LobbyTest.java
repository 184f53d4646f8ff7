/*
 * Checks the countdown before the round and how players are treated while it runs.
 */
package me.valratia.smillingDeathLp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LobbyTest extends HostTest {

	@Test
	public void countdownResetsOnceWithTooFewThenStartsTheRoundOnce() throws Exception {
		start(setUp("LobbyTimer: 2"));
		// Bob's quit drops the count below Startpls 2, which resets the countdown and gives
		// exactly one notice.
		run("join Ann", "tick 200", "join Bob", "tick 200", "quit Bob", "tick 200");
		assertEquals(1, out().split("Not enough Players online!").length - 1);
		run("join Bob", "tick 1250");
		assertTrue(out().contains("[Broadcast] 1 minutes left until the Game starts!"));
		// By now the countdown has reached 0 and the round is running, so Ann's move stays and the
		// ping shows Ingame.
		run("tick 1250", "move Ann 100 64 100", "tick 20", "ping");
		assertTrue(out().contains("[Broadcast] 0 minutes left until the Game starts!"));
		assertTrue(out().contains("Ingame"));
		assertEquals(100, player("Ann").getLocation().getBlockX());
	}

	@Test
	public void joinAtTheLobbyPointNoDamageBeforeTheRoundFoodKeptFull() throws Exception {
		start(setUp());
		// Before /start, damage and hunger are undone and players who join are placed at the Lobby
		// point 5 70 5.
		run("join Ann", "join Bob", "hit Bob Ann 5", "food Ann 3", "move Ann 1 64 1");
		assertEquals("world 5.0 70.0 5.0", player("Bob").getLocation().toString());
		assertEquals(20, player("Ann").getHealth(), 0);
		assertEquals(20, player("Ann").food);
		run("/start", "hit Bob Ann 5");
		assertEquals(15, player("Ann").getHealth(), 0);
	}
}
