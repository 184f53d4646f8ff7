// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private Material type;
	/**
	 * Final here; Bukkit's ItemStack has setAmount.
	 */
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
