// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.inventory;

/** A player's 36 slots; slots 0 to 8 are the hotbar. */
public class Inventory {
	public final ItemStack[] slots = new ItemStack[36];

	/** Puts each item into the first empty slots, split into stacks of its material's max stack size. */
	public void addItem(ItemStack... items) {
		// Only empty slots; Bukkit fills matching stacks first.
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item.getType(), Math.min(left, item.getType().getMaxStackSize()));
					left -= slots[i].getAmount();
				}
			}
		}
	}
}
