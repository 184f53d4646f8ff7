// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit;

public enum ChatColor {
	GREEN('a'), DARK_RED('4'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
