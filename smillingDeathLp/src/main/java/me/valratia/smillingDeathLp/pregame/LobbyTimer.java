package me.valratia.smillingDeathLp.pregame;

import me.valratia.smillingDeathLp.main;

import org.bukkit.Bukkit;

public class LobbyTimer implements Runnable {

	main m;
	int i = 0;
	int sec = 0;
	int min = 0;
	
	public LobbyTimer(main m) {
		this.m = m;
	}
	
	@Override
	public void run() {
		
		
		// Assumes one run per tick: 20 calls make one second, 60 seconds one minute.
		if(i == 20){
			i = 0;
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
				i=0;
				sec=0;
				min=0;
				Bukkit.broadcastMessage("Not enough Players online!");
			}
			
		}else{
	
			// Dropping below Startpls players at any time restarts the countdown from zero.
			if(Bukkit.getOnlinePlayers().length>=m.getConfig().getInt("Startpls")){
				
			}else{
				i=0;
				sec=0;
				min=0;
				Bukkit.broadcastMessage("Not enough Players online!");
			}
		}
	i++;
	}

}
