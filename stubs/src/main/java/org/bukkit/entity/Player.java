// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {
	private final String name;
	public Location location;
	public double health = 20;
	public int food = 20;
	private int level;
	private final Inventory inventory = new Inventory();
	public int held;
	public boolean op;
	public boolean dead;
	/** The player who hit this one last; null after damage that no player dealt. */
	public Player killer;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	/** Refused while the player is dead. */
	public boolean teleport(Location to) {
		if (dead) {
			return false;
		}
		location = to;
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.slots[held];
	}

	public int getLevel() {
		return level;
	}

	public void giveExpLevels(int levels) {
		level = Math.max(0, level + levels);
	}

	public Player getKiller() {
		return killer;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Fixed at 20 here; Bukkit reports the player's current maximum, which can be changed.
	 */
	public double getMaxHealth() {
		return 20;
	}

	/**
	 * No range check here; Bukkit throws IllegalArgumentException for health below 0 or above
	 * getMaxHealth().
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Every permission follows op here; Bukkit checks each permission node on its own.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	/** Printed as the proxy reads it: the message's UTF strings. */
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().channels.contains(channel)) {
			throw new IllegalArgumentException("Channel not registered: " + channel);
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		StringBuilder read = new StringBuilder();
		try {
			while (in.available() > 0) {
				read.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		System.out.println("[" + channel + "] " + name + ":" + read);
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(name + " at " + location + ", health " + health + ", food " + food
				+ ", level " + level + ", holding slot " + held + ", inventory:");
		for (int i = 0; i < inventory.slots.length; i++) {
			if (inventory.slots[i] != null) {
				s.append(' ').append(i).append(": ").append(inventory.slots[i]);
			}
		}
		return s.toString();
	}
}
