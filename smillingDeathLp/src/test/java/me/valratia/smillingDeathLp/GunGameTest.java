/*
 * Plays whole rounds through console lines to check levels from kills, the kit given on respawn,
 * soup healing and the win at Winpoints.
 */
package me.valratia.smillingDeathLp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class GunGameTest extends HostTest {

	@Test
	public void killsMoveLevelsRespawnGivesTheKitSoupsHeal() throws Exception {
		start(setUp());
		run("join Ann", "join Bob", "/start", "hit Bob Ann 20", "respawn Ann", "hit Bob Ann 20", "respawn Ann",
				"hit Ann Bob 20", "respawn Bob", "drop Bob");
		// Bob's two kills and one death leave him at 1; Ann's one kill after two deaths leaves her
		// at 1.
		assertEquals(1, player("Ann").getLevel());
		assertEquals(1, player("Bob").getLevel());
		assertEquals(3, out().split("died, dropping \\[\\] and 0 exp").length - 1);
		// Bob respawned on one of the two spawns, at X 10 or -10.
		assertEquals(10, Math.abs(player("Bob").getLocation().getBlockX()));
		ItemStack[] slots = player("Bob").getInventory().slots;
		assertEquals("GOLD_SWORD x1 MUSHROOM_SOUP x1 MUSHROOM_SOUP x1", slots[0] + " " + slots[1] + " " + slots[32]);
		// Damage dealt by no player takes Bob to 10; each soup adds up to 7, giving 17 and then 20
		// at the cap, and the used soup becomes a bowl.
		run("hit - Bob 10", "hold Bob 1", "use Bob");
		assertEquals(17, player("Bob").getHealth(), 0);
		assertEquals("BOWL x1", slots[1].toString());
		run("hold Bob 2", "use Bob");
		assertEquals(20, player("Bob").getHealth(), 0);

		// With soups off, Ann at 10 levels dies to no player and keeps 9; her kit at that level is
		// a bow and 32 arrows, with no soup.
		console.server.plugins.get(0).getConfig().set("soups", false);
		player("Ann").giveExpLevels(9);
		run("hit - Ann 20", "respawn Ann");
		assertEquals(9, player("Ann").getLevel());
		slots = player("Ann").getInventory().slots;
		assertEquals("BOW x1 ARROW x32 null", slots[0] + " " + slots[1] + " " + slots[2]);
		assertFalse(out().contains("Exception"));
	}

	@Test
	public void theKillThatReachesWinpointsWins() throws Exception {
		// Winpoints 1 ends the round on the first kill and, with Bungee off, nothing goes to the
		// proxy; under Winpoints 2, Ann's second kill wins and both players are sent on.
		start(setUp("Winpoints: 1", "Bungee: false"));
		run("join Ann", "join Bob", "/start", "hit Ann Bob 20");
		assertTrue(out().contains("[Broadcast] Ann has won the game!"));
		assertFalse(out().contains("[BungeeCord]"));
		FileConfiguration config = console.server.plugins.get(0).getConfig();
		config.set("Bungee", true);
		config.set("Winpoints", 2);
		run("respawn Bob", "hit Ann Bob 20");
		assertTrue(out().contains("[BungeeCord] Ann: Connect lobby"));
		assertTrue(out().contains("[BungeeCord] Bob: Connect lobby"));
		assertStopsIn100Ticks();
	}
}
