// Stand-in for the host: a console server that loads the jars in plugins/, runs 20 ticks a second and
// takes lines from standard input, each between two ticks, to act as players.
package stub;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;

/** The server's console: it has every permission. */
public class Console implements CommandSender {
	public final Server server;

	public Console(File folder) throws IOException {
		server = new Server(folder);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			console.server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			Scanner in = new Scanner(System.in);
			while (in.hasNextLine()) {
				lines.add(in.nextLine());
			}
		});
		reader.setDaemon(true);
		reader.start();
		while (console.server.running) {
			for (String line; console.server.running && (line = lines.poll()) != null;) {
				console.line(line);
			}
			console.server.tick();
			Thread.sleep(50);
		}
	}

	/** Does what one console line says; see the README for the lines. */
	public void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "join":
				Player joining = new Player(w[1], server.spawn);
				server.online.put(w[1], joining);
				// Only the join event is fired; Bukkit fires login events before it.
				server.callEvent(new PlayerJoinEvent(joining));
				break;
			case "quit":
				// No quit event is fired, unlike Bukkit's PlayerQuitEvent.
				server.online.remove(w[1]);
				break;
			case "op":
				player(w[1]).op = true;
				break;
			case "move":
				// Fired before the move and with no destination, unlike Bukkit's event, which
				// carries from and to and can be cancelled.
				server.callEvent(new PlayerMoveEvent(player(w[1])));
				player(w[1]).location = new Location(server.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
						Double.parseDouble(w[4]));
				break;
			case "food":
				player(w[1]).setFoodLevel(Integer.parseInt(w[2]));
				break;
			case "hit":
				hit(w[1].equals("-") ? null : player(w[1]), player(w[2]), Double.parseDouble(w[3]));
				break;
			case "respawn":
				respawn(player(w[1]));
				break;
			case "hold":
				player(w[1]).held = Integer.parseInt(w[2]);
				break;
			case "use":
				server.callEvent(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_AIR));
				break;
			case "drop":
				PlayerDropItemEvent drop = new PlayerDropItemEvent(player(w[1]));
				server.callEvent(drop);
				if (!drop.isCancelled()) {
					// Clears the whole held stack, where a plain drop in the game takes one item.
					drop.getPlayer().getInventory().slots[drop.getPlayer().held] = null;
				}
				break;
			case "look":
				System.out.println(player(w[1]));
				break;
			case "ping":
				ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
				server.callEvent(ping);
				System.out.println("MOTD: " + ping.getMotd());
				break;
			case "tick":
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					server.tick();
				}
				break;
			case "stop":
				server.shutdown();
				break;
			default:
				if (w[0].startsWith("/")) {
					server.dispatch(this, line.trim().substring(1));
				} else {
					server.dispatch(player(w[0]), line.substring(line.indexOf('/') + 1));
				}
			}
		} catch (RuntimeException e) {
			System.out.println("Can't do '" + line + "': " + e);
		}
	}

	private Player player(String name) {
		Player player = server.online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Damage from the attacker (null for none), then death at 0 health; the dead take no damage. */
	private void hit(Player attacker, Player victim, double damage) {
		if (victim.dead) {
			return;
		}
		EntityDamageEvent event = new EntityDamageEvent(damage);
		server.callEvent(event);
		victim.killer = attacker;
		// No cancellation is checked here, though Bukkit's damage event can be cancelled.
		victim.health = Math.max(0, victim.health - event.getDamage());
		if (victim.health > 0) {
			return;
		}
		victim.dead = true;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : victim.getInventory().slots) {
			if (item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent death = new PlayerDeathEvent(victim, drops, Math.min(victim.getLevel() * 7, 100));
		server.callEvent(death);
		// The drops are only printed and the slots emptied, where Bukkit would put them in the
		// world.
		Arrays.fill(victim.getInventory().slots, null);
		System.out.println(victim.getName() + " died, dropping " + death.getDrops() + " and " + death.getDroppedExp() + " exp");
		if (!death.getKeepLevel()) {
			victim.giveExpLevels(-victim.getLevel());
		}
	}

	/** Only the dead respawn: alive, with full health, where the respawn event says. */
	private void respawn(Player player) {
		if (!player.dead) {
			return;
		}
		PlayerRespawnEvent event = new PlayerRespawnEvent(player, server.spawn);
		server.callEvent(event);
		player.dead = false;
		player.health = player.getMaxHealth();
		player.location = event.getRespawnLocation();
	}
}
