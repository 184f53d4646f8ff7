/*
 * When run, announces that nobody won, calls sendLobby on an Events built in the constructor, and
 * schedules a server shutdown 100 ticks (five seconds) later.
 */
package me.valratia.smillingDeathLp.ingame;

import me.valratia.smillingDeathLp.endgame.Events;
import me.valratia.smillingDeathLp.main;

import org.bukkit.Bukkit;

public class GameTimer implements Runnable{
	
	main m;
	Events e;

	public GameTimer(main m) {
		this.m = m;
		e = new Events(m);
	}

	@Override
	public void run() {
		Bukkit.broadcastMessage("Game time is over! Nobody has won. Server restarting in 5 seconds!");
		e.sendLobby();
		Bukkit.getScheduler().scheduleSyncDelayedTask(m, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.shutdown();
			}
		}, 100L);
	}
}
