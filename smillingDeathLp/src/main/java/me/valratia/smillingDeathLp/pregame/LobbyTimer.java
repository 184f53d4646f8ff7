package me.valratia.smillingDeathLp.pregame;

import me.valratia.smillingDeathLp.main;

import org.bukkit.Bukkit;

public class LobbyTimer implements Runnable {

	main m;
	int ticks = 0;
	int sec = 0;
	int min = 0;
	
	public LobbyTimer(main m) {
		this.m = m;
	}
	
	@Override
	public void run() {
		
		if(m.getStarted()){
			return;
		}
		// Assumes one run per tick: 20 calls make one second, 60 seconds one minute.
		if(ticks == 20){
			ticks = 0;
			sec = sec+1;
			
			}
		if(sec == 60){
			
			sec = 0;
			min = min+1;
			Bukkit.broadcastMessage(m.getConfig().getInt("LobbyTimer") - min + " minutes left until the Game starts!");
			}
		if(min == m.getConfig().getInt("LobbyTimer")){
			
			if(Bukkit.getOnlinePlayers().length>=m.getConfig().getInt("Startpls")){
				m.start();
			}else{
				reset();
			}
			
		}else{
	
			// Dropping below Startpls players at any time restarts the countdown from zero.
			if(Bukkit.getOnlinePlayers().length>=m.getConfig().getInt("Startpls")){
				m.startedLobbyTimer=true;
			}else{
				reset();
			}
		}
	ticks++;
	}
	
	/**
	 * Restarts the countdown from zero; "Not enough Players online!" is said only when a countdown
	 * that had begun is reset, not on every tick.
	 */
	private void reset(){
		ticks=0;
		sec=0;
		min=0;
		if(m.startedLobbyTimer){
			m.startedLobbyTimer=false;
			Bukkit.broadcastMessage("Not enough Players online!");
		}
	}

}
