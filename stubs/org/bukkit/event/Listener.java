// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit.event;

public interface Listener {
}
