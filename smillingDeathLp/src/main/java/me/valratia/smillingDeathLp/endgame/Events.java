package me.valratia.smillingDeathLp.endgame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.valratia.smillingDeathLp.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * End of the round: announces the winner, sends everyone to the lobby server and stops the server.
 */
public class Events {
	
	main m;
	
	public Events(main m) {
		this.m = m;
	}
	
	/**
	 * Only announces and schedules the shutdown; callers decide whether players are sent to the
	 * lobby first.
	 */
	public void endGame(String winner) {
		Bukkit.broadcastMessage(winner + " has won the game! Server restarting in 5 seconds!");
		// As in GameTimer, 100 ticks match the five seconds announced above.
		Bukkit.getScheduler().scheduleSyncDelayedTask(m, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.shutdown();
			}
		}, 100L);
	}
	
	/**
	 * Asks the BungeeCord proxy to connect every online player to the server named lobbyname.
	 */
	public void sendLobby() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(b);
			try {
				out.writeUTF("Connect");
				out.writeUTF(m.getConfig().getString("lobbyname"));
			} catch(IOException e) {
				// not thrown when writing to memory
			}
			// The Connect request goes through each player's own connection, so every player gets
			// a separate message naming lobbyname.
			p.sendPluginMessage(m, "BungeeCord", b.toByteArray());
		}
	}

}
