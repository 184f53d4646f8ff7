// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

/** Hands each call on to the one server; it also does the messenger's, plugin manager's and scheduler's part. */
public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static Server getMessenger() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	public static Command getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	public static Player[] getOnlinePlayers() {
		return server.online.values().toArray(new Player[0]);
	}

	public static World getWorld(String name) {
		return name.equalsIgnoreCase(server.world.getName()) ? server.world : null;
	}

	/**
	 * Only printed; Bukkit also sends it to each player.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
	}

	public static void shutdown() {
		server.shutdown();
	}
}
