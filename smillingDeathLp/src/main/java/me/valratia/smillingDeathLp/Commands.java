/*
 * Runs a chat-driven setup wizard. /setup starts it. Each later command saves one setting to the
 * plugin config and names the next command, and /check ends it. The setup flag gates every step
 * after /setup, and steps counts the successful steps so /check can judge whether enough were
 * done. /start is separate from the wizard and hands off to m.start.
 */
package me.valratia.smillingDeathLp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	
	/**
	 * Held in memory only and starts false for each Commands instance. /setup sets it and /check
	 * clears it. Every step command does nothing while it is false.
	 */
	boolean setup = false;
	/**
	 * Counts successful step commands, repeats included, and /check needs at least 10. For
	 * example, /setup, /setlobby, one /setspawn and the seven value commands make exactly 10, and
	 * each further /setspawn adds one.
	 */
	int steps = 0;

	main m;

	public Commands(main m) {
		this.m = m;
	}

	/**
	 * Each if compares the command name case-insensitively, so at most one branch runs. A player
	 * without gg.setup, or a step sent before /setup, gets no reply. Returns true in every case,
	 * so Bukkit never prints the plugin.yml usage text.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if(cmd.getName().equalsIgnoreCase("setup")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup")) {
					setup = true;
					// Spawns is both the number of saved arena spawns and the next index /setspawn
					// will use, starting at 0.
					m.getConfig().addDefault("Spawns", 0);
					// copyDefaults(true) makes saveConfig write defaults out for paths the file
					// does not hold yet. A value already in the config takes precedence over the
					// default.
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					cs.sendMessage("Please go now to the Lobby Spawn Point and enter /setlobby!");
					steps++;
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setLobby")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					// The lobby is saved as whole block coordinates plus the world name.
					m.getConfig().addDefault("Lobby.X", ((Player) cs).getLocation().getBlockX());
					m.getConfig().addDefault("Lobby.Y", ((Player) cs).getLocation().getBlockY());
					m.getConfig().addDefault("Lobby.Z", ((Player) cs).getLocation().getBlockZ());
					m.getConfig().addDefault("Lobby.World", ((Player) cs).getLocation().getWorld().getName());
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Please set now some Ingame-Spawns with /setspawn!");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setspawn")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					// Writes under the current Spawns index before raising it. With Spawns at 0,
					// this saves Spawn.0.X, Y, Z and World and leaves Spawns at 1, which
					// onPlayerRespawn uses as the bound for its random pick.
					m.getConfig().addDefault("Spawn." + m.getConfig().getInt("Spawns") + ".X", ((Player) cs).getLocation().getBlockX());
					m.getConfig().addDefault("Spawn."+ m.getConfig().getInt("Spawns") + ".Y", ((Player) cs).getLocation().getBlockY());
					m.getConfig().addDefault("Spawn." + m.getConfig().getInt("Spawns") + ".Z", ((Player) cs).getLocation().getBlockZ());
					// stored by name so it can be read back with getString
					m.getConfig().addDefault("Spawn." +m.getConfig().getInt("Spawns") + ".World", ((Player) cs).getLocation().getWorld().getName());
					// Uses set rather than addDefault, so the counter overwrites its stored value
					// each time.
					m.getConfig().set("Spawns", m.getConfig().getInt("Spawns") + 1);
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Please set now the length of the Lobby Timer with /setLobbyTimer <time in minutes>!");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setLobbyTimer")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					// args[0] must be present and numeric. Otherwise the array access or parseInt
					// throws before anything is saved, and steps is not raised.
					m.getConfig().addDefault("LobbyTimer", Integer.parseInt(args[0]));
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Please set now the number of Players to start the game! /setMinimumStartPlayer <number>!");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setMinimumStartPlayer")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					m.getConfig().addDefault("Startpls", Integer.parseInt(args[0]));
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Set the maximum lenght of the game with /setIngameMaxLenght <in minutes>!");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setIngameMaxLenght")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					m.getConfig().addDefault("IngameTimer", Integer.parseInt(args[0]));
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Set the points to win with /setWinPoints <number>!");
				}
					
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setWinPoints")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					m.getConfig().addDefault("Winpoints", Integer.parseInt(args[0]));
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Enable or disable Soups to heal /setSoup true/false");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setSoup")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					// parseBoolean gives true only for "true" in any letter case, so any other
					// text saves false.
					m.getConfig().addDefault("soups", Boolean.parseBoolean(args[0]));
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Please enable or disable now the Bungeecord support! /setbungee true/false");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setbungee")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					m.getConfig().addDefault("Bungee", Boolean.parseBoolean(args[0]));
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("When Bungee is enabled set now your Lobbyserver with /setlobbyname <name>! When you don\u00b4t have a server like this set <name> = none");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setlobbyname")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					// Saved as typed with no check; the prompt asks for none when there is no
					// lobby server.
					m.getConfig().addDefault("lobbyname", args[0]);
					m.getConfig().options().copyDefaults(true);
					m.saveConfig();
					steps++;
					cs.sendMessage("Enter now /check to check wether your installation is right!");
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("check")) {
			if(cs instanceof Player) {
				if(cs.hasPermission("gg.setup") && setup) {
					// Setup ends on every /check, passed or not, so step commands are ignored
					// until /setup runs again.
					setup = false;
					if(steps >= 10) {
						cs.sendMessage("You seem to have set every Location!");
						// On success the server shuts down after 100 ticks, which is five seconds
						// at the normal 20 ticks per second.
						Bukkit.getScheduler().scheduleSyncDelayedTask(m, new Runnable() {
							
							@Override
							public void run() {
								Bukkit.shutdown();
							}
						}, 100L);
					} else {
						cs.sendMessage("Please delete the config and the plugin un re-download it!");
					}
				}
			} else {
				cs.sendMessage("This can only be executed by a Player!");
			}
		}
		// Unlike the setup commands, this needs only gg.start: the console can run it and setup
		// need not be active.
		if(cmd.getName().equalsIgnoreCase("start") && cs.hasPermission("gg.start")) {
			m.start();
			cs.sendMessage("Game was successfully started!");
		}
		return true;
	}
}
