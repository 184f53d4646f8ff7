/*
 * Plugin entry point that runs a round in two phases, a countdown and then play. onEnable
 * registers the BungeeCord outgoing channel and schedules the shared LobbyTimer only when the
 * config has Startpls. It also binds all twelve commands to one Commands executor and registers
 * Events2, Events3 and this class as listeners. start() sets the started flag, schedules GameTimer
 * for the end of the round and scatters the online players over the configured spawns. The flag
 * also decides the MOTD answered to server-list pings.
 */
package me.valratia.smillingDeathLp;

import java.util.Random;

import me.valratia.smillingDeathLp.ingame.Events2;
import me.valratia.smillingDeathLp.ingame.GameTimer;
import me.valratia.smillingDeathLp.pregame.Events3;
import me.valratia.smillingDeathLp.pregame.LobbyTimer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	public boolean startedLobbyTimer=false;
	/**
	 * One LobbyTimer, built together with the plugin before onEnable runs; startLobby schedules
	 * this same object, so any state it holds carries over from run to run.
	 */
	LobbyTimer lt = new LobbyTimer(this);
	private boolean started=false;
	
	public void onEnable(){
		
		
		// Events.sendLobby sends on this channel, and a message on a channel that was not
		// registered is refused.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// The lobby timer runs only on a server that has been set up, so a fresh one stays up for
		// the setup commands.
		if(getConfig().contains("Startpls")){
			startLobby();
		}
		
		// One Commands instance serves every command below; each name must be one that plugin.yml
		// declares, because getPluginCommand looks it up there.
		Commands c = new Commands(this);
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
		
		Events2 e2 = new Events2(this);
		Events3 e3 = new Events3(this);
		Bukkit.getPluginManager().registerEvents(e2, this);
		Bukkit.getPluginManager().registerEvents(e3, this);
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable(){
		
		
	}
	
	public void start(){
		started=true;
		// GameTimer is the task that ends the round; with IngameTimer 5 the delay below is 20*60*5
		// = 6000 ticks, and with 1 it is 1200.
		GameTimer gt = new GameTimer(this);
		// IngameTimer is in minutes, the scheduler counts ticks
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, gt, 20*60*this.getConfig().getInt("IngameTimer"));
		
		// Each player draws a spawn independently, so two players can land on the same point.
		for(Player p : Bukkit.getOnlinePlayers()){
			
			Random r = new Random();
			// The index runs from 0 to Spawns-1 (0 or 1 for Spawns 2); nextInt throws
			// IllegalArgumentException when Spawns is 0, which getInt returns for a missing key.
			int spawn=r.nextInt(this.getConfig().getInt("Spawns"));
			// Reads Spawn.<index>.X, .Y, .Z and .World, the keys the setup commands save; index 1,
			// for example, reads Spawn.1.X.
			double x = this.getConfig().getDouble("Spawn."+spawn+".X");
			double y = this.getConfig().getDouble("Spawn."+spawn+".Y");
			double z = this.getConfig().getDouble("Spawn."+spawn+".Z");
			String world = this.getConfig().getString("Spawn."+spawn+".World");
			p.teleport(new Location(Bukkit.getWorld(world),x,y,z));
		
		}
		
	}
	
	
	public void startLobby(){
		// Runs the lobby timer once per tick after a 100-tick (five-second) delay, and keeps
		// running until cancelled; it does nothing once the round has started.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, lt, 100L, 1L);
	}
	
	public boolean getStarted(){
		return started;
	}
	
	/**
	 * Three cases, checked in order: Ingame once started, then Full when the online count reaches
	 * the server's maximum (two of two with max-players=2), otherwise Lobby.
	 */
	@EventHandler
	public void onPing(ServerListPingEvent e){
		if(this.getStarted()){
		e.setMotd(ChatColor.DARK_RED+"ValraTia "+ChatColor.GREEN+"-"+ChatColor.GOLD+" Ingame");
		}else if(!this.getStarted() && Bukkit.getOnlinePlayers().length>=Bukkit.getServer().getMaxPlayers()){
			e.setMotd(ChatColor.DARK_RED+"ValraTia "+ChatColor.GREEN+"-"+ChatColor.GOLD+" Full");
			}else{
			e.setMotd(ChatColor.DARK_RED+"ValraTia "+ChatColor.GREEN+"-"+ChatColor.GOLD+" Lobby");
		}
	}
	
}
