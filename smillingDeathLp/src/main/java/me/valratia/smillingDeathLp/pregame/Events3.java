/*
 * Holds players in a safe lobby before the round. Each join teleports the player to the lobby
 * point in the config, and while the round has not started, all damage is zeroed and hunger is
 * refilled.
 */
package me.valratia.smillingDeathLp.pregame;

import me.valratia.smillingDeathLp.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Events3 implements Listener {
	
	main m;
	
	public Events3(main m) {
		this.m = m;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		
		// The location is rebuilt from the config on every join, so edits to the Lobby keys apply
		// to later joins.
		e.getPlayer().teleport(new Location(Bukkit.getWorld(m.getConfig().getString("Lobby.World")), m.getConfig().getDouble("Lobby.X"), m.getConfig().getDouble("Lobby.Y"), m.getConfig().getDouble("Lobby.Z")));
	
	
	
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e){
	
		
		if(!m.getStarted()){
			// The event still fires with zero damage rather than being cancelled.
			e.setDamage(0);
		}
		
	}
	
	@EventHandler
	public void onHunger(PlayerMoveEvent e){
		
		// Refills hunger on every move before the round, so food stays at the maximum of 20.
		if(!m.getStarted()){
			e.getPlayer().setFoodLevel(20);
		}
		
	}
	
}
