// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

/** Created by the server's loader only, which names the data folder first. */
public abstract class JavaPlugin {
	public static File nextDataFolder;
	private final File dataFolder;
	private FileConfiguration config;

	public JavaPlugin() {
		if (nextDataFolder == null) {
			throw new IllegalStateException("A plugin is created by the server's loader only");
		}
		dataFolder = nextDataFolder;
		nextDataFolder = null;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				// No defaults from the jar, unlike Bukkit.
				config = new FileConfiguration(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save();
		} catch (IOException e) {
			// Bukkit logs this to the plugin logger instead.
			e.printStackTrace();
		}
	}
}
