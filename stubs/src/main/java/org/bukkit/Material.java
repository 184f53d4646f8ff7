// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit;

public enum Material {
	WOOD_SWORD(1), GOLD_SWORD(1), IRON_SWORD(1), DIAMOND_SWORD(1), IRON_HOE(1), IRON_SPADE(1), IRON_AXE(1),
	DIAMOND_AXE(1), DIAMOND_PICKAXE(1), BOW(1), ARROW(64), MUSHROOM_SOUP(1), BOWL(64);

	private final int maxStackSize;

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
