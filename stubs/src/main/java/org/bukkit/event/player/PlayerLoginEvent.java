// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Called before the player has joined the world. */
public class PlayerLoginEvent extends PlayerEvent {
	public PlayerLoginEvent(Player player) {
		super(player);
	}
}
