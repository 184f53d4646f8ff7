package me.valratia.smillingDeathLp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stub.Console;

/** Runs the stand-in server in a temporary folder, with the plugin loaded from its plugin.yml as the host does. */
public abstract class HostTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Console console;

	/** config.yml of a set-up server, with these lines in place of those with the same keys. */
	static String[] setUp(String... changes) {
		// Tests rely on these numbers: two spawns at X 10 and -10, the lobby at 5, 70, 5, and two
		// players to start.
		List<String> config = new ArrayList<>(Arrays.asList("Spawns: 2",
				"Spawn: {0: {X: 10, Y: 64, Z: 10, World: world}, 1: {X: -10, Y: 64, Z: -10, World: world}}",
				"Lobby: {X: 5, Y: 70, Z: 5, World: world}", "LobbyTimer: 1", "Startpls: 2", "IngameTimer: 5",
				"Winpoints: 3", "soups: true", "Bungee: true", "lobbyname: lobby"));
		for (String change : changes) {
			// The key is the text before the first colon, so "Spawns: 1" replaces only the Spawns
			// line and leaves "Spawn:" alone.
			config.removeIf(line -> line.startsWith(change.split(":")[0] + ":"));
			config.add(change);
		}
		return config.toArray(new String[0]);
	}

	/** Starts the server with these config.yml lines; with none, a fresh server without config.yml. */
	void start(String... config) throws Exception {
		// The folder name must match the plugin's data folder so that config.yml is found there.
		File data = folder.newFolder("plugins", "smillingDeathLp");
		if (config.length > 0) {
			// Without config.yml there is no Startpls, so onEnable does not start the lobby
			// countdown.
			Files.write(new File(data, "config.yml").toPath(), Arrays.asList(config));
		}
		// Everything printed from here on goes into out, which is why out() sees broadcasts and
		// replies.
		System.setOut(new PrintStream(out, true));
		console = new Console(folder.getRoot());
		console.server.load(getClass().getClassLoader());
	}

	/** Console lines, as typed at the server. */
	void run(String... lines) {
		for (String line : lines) {
			console.line(line);
		}
	}

	/** All that the server has printed so far. */
	String out() {
		return out.toString();
	}

	/** The server stops 100 ticks from now, not before. */
	void assertStopsIn100Ticks() {
		// One tick short of 100 must leave the server running, and the next one must stop it.
		run("tick 99");
		assertTrue(console.server.running);
		run("tick 1");
		assertFalse(console.server.running);
	}

	Player player(String name) {
		return console.server.online.get(name);
	}
}
