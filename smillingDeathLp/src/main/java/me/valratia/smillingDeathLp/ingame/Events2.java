/*
 * Runs the in-game rules, using experience level as each player's score and reading the settings
 * the setup commands saved. A death costs the victim one level, kept through death, and gives the
 * killer one. onPlayerRespawn then puts the player at a random saved spawn and hands out gear
 * chosen by that level. When a killer's level equals Winpoints, the game ends through Events, and
 * right-clicking soup heals.
 */
package me.valratia.smillingDeathLp.ingame;

import java.util.Random;

import me.valratia.smillingDeathLp.endgame.Events;
import me.valratia.smillingDeathLp.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Events2 implements Listener{
	main m;
	
	public Events2(main m) {
		this.m = m;
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// Every drop is cancelled, so players cannot throw away the kit given on respawn.
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		Random r = new Random();
		Player p = e.getPlayer();
		int i = p.getLevel();
		Inventory in = p.getInventory();
		// soups decides whether each kit also gets 32 mushroom soups.
		boolean s = m.getConfig().getBoolean("soups");
		
			// Picks an index from 0 to Spawns-1, matching the Spawn.<n> paths /setspawn writes.
			// Spawns must be at least 1, since nextInt throws IllegalArgumentException for 0.
			int spawn = r.nextInt(m.getConfig().getInt("Spawns"));
			double x = m.getConfig().getDouble("Spawn." + spawn + ".X");
			double y = m.getConfig().getDouble("Spawn." + spawn + ".Y");
			double z = m.getConfig().getDouble("Spawn." + spawn + ".Z");
			String world = m.getConfig().getString("Spawn." + spawn + ".World");
			// The player is still dead here, so the spawn is where the host puts the player back.
			e.setRespawnLocation(new Location(Bukkit.getWorld(world), x, y, z));
			
			// the player's level decides which weapon is handed out
			if(i == 0) {
				// Levels 0 to 9 each add one item, and any other level matches no branch, so
				// nothing is added. For example, level 2 gives an iron sword, plus soups when
				// enabled.
				in.addItem(new ItemStack(Material.WOOD_SWORD));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			if(i == 1) {
				in.addItem(new ItemStack(Material.GOLD_SWORD));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 2) {
				in.addItem(new ItemStack(Material.IRON_SWORD));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 3) {
				in.addItem(new ItemStack(Material.DIAMOND_SWORD));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 4) {
				in.addItem(new ItemStack(Material.IRON_HOE));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 5) {
				in.addItem(new ItemStack(Material.IRON_SPADE));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 6) {
				in.addItem(new ItemStack(Material.IRON_AXE));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 7) {
				in.addItem(new ItemStack(Material.DIAMOND_AXE));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 8) {
				in.addItem(new ItemStack(Material.DIAMOND_PICKAXE));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
			
			if(i == 9) {
				// Level 9 is the only level that also gets ammunition: 32 arrows for the bow.
				in.addItem(new ItemStack(Material.BOW));
				in.addItem(new ItemStack(Material.ARROW, 32));
				if(s) {
					in.addItem(new ItemStack(Material.MUSHROOM_SOUP, 32));
				}
			}
	
	}  
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// Clearing drops and setting dropped exp to 0 leaves nothing on the ground. Keeping the
		// level lets onPlayerRespawn read it after one level is taken, so a victim dying at level
		// 3 respawns at level 2 with an iron sword.
		e.getDrops().clear();
		e.setKeepLevel(true);
		e.setDroppedExp(0);
		e.getEntity().giveExpLevels(-1);
		// getKiller is null for deaths not caused by a player; then there is no level to give.
		if(e.getEntity().getKiller() == null) {
			return;
		}
		// The killer's level is raised before the win check, so with Winpoints 5 the kill that
		// takes them from 4 to 5 ends the game.
		e.getEntity().getKiller().giveExpLevels(1);
		// Reaching the configured Winpoints wins.
		if(e.getEntity().getKiller().getLevel() == m.getConfig().getInt("Winpoints")) {
			// A new Events is built for each win. Both branches end the game with the killer's
			// display name, and with Bungee on, sendLobby is called afterwards.
			Events ev = new Events(m);
			if(m.getConfig().getBoolean("Bungee")) {
				ev.endGame(e.getEntity().getKiller().getDisplayName());
				ev.sendLobby();
			} else {
				ev.endGame(e.getEntity().getKiller().getDisplayName());
			}
		}
		
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		// Both right-click actions count, so soup works aimed at air or at a block, while left
		// clicks are ignored.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			ItemStack hand = e.getPlayer().getItemInHand();
			if(hand != null && hand.getType() == Material.MUSHROOM_SOUP) {
				// Heals 7 health (three and a half hearts), never past the maximum, and leaves the bowl.
				e.getPlayer().setHealth(Math.min(e.getPlayer().getMaxHealth(), e.getPlayer().getHealth() + 7));
				e.getPlayer().getItemInHand().setType(Material.BOWL);
			}
		}
	}


}
