// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.event.entity;

public class EntityDamageEvent {
	private double damage;

	public EntityDamageEvent(double damage) {
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
