// Stand-in for the host: the server behind the Bukkit API calls, with one world and a 20-tick-a-second scheduler.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File folder;
	public final World world = new World("world");
	public final Location spawn = new Location(world, 0, 64, 0);
	public final Map<String, Player> online = new LinkedHashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final List<Listener> listeners = new ArrayList<>();
	public final Set<String> channels = new HashSet<>();
	public final List<JavaPlugin> plugins = new ArrayList<>();
	public final List<Task> tasks = new ArrayList<>();
	public long ticks;
	public boolean running = true;
	private final int maxPlayers;

	/** Runs in the given folder; max-players comes from its server.properties. */
	public Server(File folder) throws IOException {
		this.folder = folder;
		Properties properties = new Properties();
		File file = new File(folder, "server.properties");
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				properties.load(in);
			}
		}
		maxPlayers = Integer.parseInt(properties.getProperty("max-players", "20"));
		Bukkit.server = this;
	}

	/** Reads the plugin.yml that the class loader holds, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> e : declared.entrySet()) {
			commands.put(e.getKey().toLowerCase(), new Command(e.getKey(), e.getValue().get("usage")));
		}
		JavaPlugin.nextDataFolder = new File(folder, "plugins/" + description.get("name"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		channels.add(channel);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to each @EventHandler method that takes it; an exception in one is printed. */
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			// Only public methods, in registration order; Bukkit also finds non-public handlers
			// and runs them by priority.
			for (Method handler : listener.getClass().getMethods()) {
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace(System.out);
					}
				}
			}
		}
	}

	/** Runs a command line, without its slash; false from the executor sends the command's usage. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = Bukkit.getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Sent as written; Bukkit first replaces <command> with the label, and skips an
				// empty usage.
				sender.sendMessage(command.usage);
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An error occurred while performing /" + words[0] + ": " + e);
			e.printStackTrace(System.out);
		}
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, ticks + delay, period));
	}

	/** What a task runs, the tick it is due at, and its period (0 runs it once). */
	public static class Task {
		final Runnable run;
		long due;
		final long period;

		Task(Runnable run, long due, long period) {
			this.run = run;
			this.due = due;
			this.period = period;
		}
	}

	/** One tick: runs the tasks that are due, until the server stops; an exception in one is printed. */
	public void tick() {
		if (!running) {
			return;
		}
		ticks++;
		for (Task task : new ArrayList<>(tasks)) {
			if (running && task.due <= ticks) {
				try {
					task.run.run();
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
				}
				if (task.period > 0) {
					task.due += task.period;
				} else {
					tasks.remove(task);
				}
			}
		}
	}

	/** Disables the plugins and stops the server. */
	public void shutdown() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		running = false;
		System.out.println("Server stopped");
	}
}
