// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
