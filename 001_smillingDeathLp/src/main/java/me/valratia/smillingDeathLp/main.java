package me.valratia.smillingDeathLp;

import java.util.Random;

import me.valratia.smillingDeathLp.ingame.Events2;
import me.valratia.smillingDeathLp.ingame.GameTimer;
import me.valratia.smillingDeathLp.pregame.Events3;
import me.valratia.smillingDeathLp.pregame.LobbyTimer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; sets up commands, listeners and the lobby timer on enable.
 */
public class main extends JavaPlugin {
	
	public boolean startedLobbyTimer = false;
	LobbyTimer lt = new LobbyTimer();
	private boolean started = false;
	
	public void onEnable() {
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// The lobby timer is scheduled before the commands exist, so it runs even on a server that
		// has not been set up.
		startLobby();
		Commands c = new Commands();
		Bukkit.getPluginCommand("setup").setExecutor(c);
		Bukkit.getPluginCommand("setSpawn").setExecutor(c);
		Bukkit.getPluginCommand("setLobby").setExecutor(c);
		Bukkit.getPluginCommand("setLobbyTimer").setExecutor(c);
		Bukkit.getPluginCommand("setMinimumStartPlayer").setExecutor(c);
		Bukkit.getPluginCommand("setIngameMaxLenght").setExecutor(c);
		Bukkit.getPluginCommand("setWinPoints").setExecutor(c);
		Bukkit.getPluginCommand("setSoup").setExecutor(c);
		Bukkit.getPluginCommand("check").setExecutor(c);
		Bukkit.getPluginCommand("start").setExecutor(c);
		Bukkit.getPluginCommand("setbungee").setExecutor(c);
		Bukkit.getPluginCommand("setlobbyname").setExecutor(c);
		
		Events2 e2 = new Events2();
		Events3 e3 = new Events3();
		Bukkit.getPluginManager().registerEvents(e2, this);
		Bukkit.getPluginManager().registerEvents(e3, this);

	}
	
	public void onDisable() {

	}
	
	/**
	 * Starts the timed round and places every online player on a random configured spawn.
	 */
	public void start() {
		started = true;
		GameTimer gt = new GameTimer();
		// IngameTimer is in minutes, 1200 ticks per minute
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, gt, 1200 * getConfig().getInt("IngameTimer"));
		for(Player p : Bukkit.getOnlinePlayers()) {
			Random r = new Random();
			
			
			main m = this;
			// nextInt throws when Spawns is 0, so at least one /setspawn is required before
			// starting.
			int spawn = r.nextInt(m.getConfig().getInt("Spawns"));
			double x = m.getConfig().getDouble("Spawn." + spawn + ".X");
			double y = m.getConfig().getDouble("Spawn." + spawn + ".Y");
			double z = m.getConfig().getDouble("Spawn." + spawn + ".Z");
			String world = m.getConfig().getString("Spawn." + spawn + ".World");
			p.teleport(new Location(Bukkit.getWorld(world), x, y, z));
			
		}
	}
	
	public void startLobby() {
		// Starts after 100 ticks and then repeats every tick.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, lt, 100, 1);
	}
	
	public boolean getStarted() {
		return started;
	}

}
