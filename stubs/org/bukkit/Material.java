// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit;

public enum Material {
	AIR,
	DIAMOND_SWORD, GOLD_SWORD, IRON_SWORD, STONE_SWORD, WOOD_SWORD,
	DIAMOND_AXE, GOLD_AXE, IRON_AXE, STONE_AXE, WOOD_AXE,
	DIAMOND_SPADE, GOLD_SPADE, IRON_SPADE, STONE_SPADE, WOOD_SPADE
}
