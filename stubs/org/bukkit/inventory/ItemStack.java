// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		enchantments.put(ench, level);
	}

	public int getEnchantmentLevel(Enchantment ench) {
		return enchantments.getOrDefault(ench, 0);
	}
}
