// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.event;

public interface Listener {
}
