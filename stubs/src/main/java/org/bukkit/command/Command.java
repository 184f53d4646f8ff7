// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml. */
public class Command {
	private final String name;
	public final String usage;
	public CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
