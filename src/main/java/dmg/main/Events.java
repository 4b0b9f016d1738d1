/*
 * Shows players a subtitle and a particle spiral when they heal or take damage, and replaces the
 * damage of player hits made with swords, axes and shovels using configured values plus a
 * Sharpness bonus. Each handler reads the plugin configuration on every event, so changes to the
 * loaded config take effect on the next event. The heal and damage handlers both call display.
 * display keeps its spiral position in instance fields, so successive calls continue one animation
 * instead of restarting it. Exceptions inside the handlers are caught, so a failing title or cast
 * ends only that handler's own work.
 */
package dmg.main;

import com.connorlinfoot.titleapi.TitleAPI;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Events implements Listener {
	/**
	 * Source of the configuration read by every handler; set once by the constructor.
	 */
	public Plugin plugin;

	/**
	 * Takes the plugin's main class so the handlers can reach its configuration through the Plugin
	 * interface.
	 */
	public Events(Main pl) {
		plugin = pl;
	}

	/**
	 * Direction of the vertical bob: true while height climbs toward 2, false while it falls
	 * toward 0. It starts false, so the first iteration of the first display call only flips it to
	 * true.
	 */
	boolean up;

	/**
	 * Current height above the player's feet, in blocks, changed in 0.05 steps. It is kept between
	 * calls, so the bob resumes where the previous call stopped.
	 */
	float height;

	/**
	 * Count of angle steps taken so far; each particle adds 4. The angle only feeds cos and sin,
	 * so once it passes a full turn the positions simply repeat around the circle.
	 */
	int step;

	// Spirals the effect around the player, bobbing between the feet and two blocks up.
	public void display(Player p, Effect effect) {
		// Ten particles per call. On each iteration height moves by 0.05 unless it has reached a
		// bound; in that case the iteration only reverses direction. Going from 0 to 2 therefore
		// takes about 40 iterations, roughly four calls.
		for (int in = 0; in < 10; in++) {
			if (up) {
				if (height < 2) {
					height = (float) (height + 0.05);
				} else {
					up = false;
				}
			} else {
				if (height > 0) {
					height = (float) (height - 0.05);
				} else {
					up = true;
				}
			}
			// One hundredth of a full turn. With step rising by 4 per particle, consecutive
			// particles sit 14.4 degrees apart, e.g. step 0 gives 0° and step 4 gives 14.4°. One
			// call of ten particles covers 0.4 of a turn.
			double inc = (2 * Math.PI) / 100;
			double angle = step * inc;
			Vector v = new Vector();
			// Places the point on a circle of radius 1.1 blocks around the player, in the
			// horizontal X–Z plane.
			v.setX(Math.cos(angle) * 1.1);
			v.setZ(Math.sin(angle) * 1.1);
			// The location is cloned before the offsets are added, because Location.add changes
			// the object it is called on. The final argument is the effect's data value.
			p.getWorld().playEffect(p.getLocation().clone().add(v).add(0, height, 0), effect, 100);
			step += 4;
		}

	}

	/**
	 * Fires for every entity that regains health but acts only on players: it shows the healed
	 * amount as a subtitle and, if enabled, the heart spiral.
	 */
	@EventHandler
	public void onHeal(EntityRegainHealthEvent e) {
		Entity p = e.getEntity();
		if (p instanceof Player) {
			try {
				try {
					if (plugin.getConfig().getBoolean("Title.enable")) {
						if (plugin.getConfig().getBoolean("Title.enable")) {
							// The arguments are fade-in, stay and fade-out in ticks, plus an empty
							// title. Title.sec is in seconds and is converted at 20 ticks per
							// second, so Title.sec 3 stays for 60 ticks between one-second fades.
							// §a§l makes the subtitle green and bold, e.g. "+4.0" for a 4-point
							// heal.
							TitleAPI.sendTitle(((Player) p), 20, plugin.getConfig().getInt("Title.sec") * 20, 20, "",
									"§a§l+" + e.getAmount());
						} else {
							System.out.println("Config title not set correctly!");
						}
					}
				} catch (Exception e1) {
					// A title failure is printed to standard output. It does not stop the particle
					// step below, because the title has its own catch.
					System.out.println("Cannot send Title to a mob!");
				}
				// Particles.enable is checked independently of Title.enable, so either feature can
				// be turned on alone.
				if (plugin.getConfig().getBoolean("Particles.enable")) {
					if (plugin.getConfig().getBoolean("Particles.enable")) {
						// The cast holds because the enclosing test has already confirmed the
						// entity is a Player.
						display((Player) p, Effect.HEART);
					} else {
						System.out.println("Config particle not set correctly!");
					}
				}
			} catch (Exception e1) {
				
			}
		}
	}

	/**
	 * Receives every damage event, including entity-against-entity hits, because
	 * EntityDamageByEntityEvent extends EntityDamageEvent. Cancelled events are skipped, so no
	 * feedback appears for damage that will not be applied.
	 */
	@EventHandler
	public void onEDamage(EntityDamageEvent e) {
		Entity p = e.getEntity();
		if (!e.isCancelled()) {
			if (p instanceof Player) {
				try {
					try {
						if (plugin.getConfig().getBoolean("Title.enable")) {
							if (plugin.getConfig().getBoolean("Title.enable")) {
								// Same timing as the heal subtitle, but red and bold (§c§l) with a
								// minus sign and the event's damage value as it stands when this
								// handler runs.
								TitleAPI.sendTitle(((Player) p), 20, plugin.getConfig().getInt("Title.sec") * 20, 20,
										"", "§c§l-" + e.getDamage());
							} else {
								System.out.println("Config title not set correctly!");
							}
						}
					} catch (Exception e1) {
						System.out.println("Cannot send Title to a mob!");
					}
					if (plugin.getConfig().getBoolean("Particles.enable")) {
						if (plugin.getConfig().getBoolean("Particles.enable")) {
							// Thundercloud particles mark damage, where the heal handler uses
							// hearts.
							display((Player) p, Effect.VILLAGER_THUNDERCLOUD);
						} else {
							System.out.println("Config particle not set correctly!");
						}
					}
				} catch (Exception e1) {
					// This outer catch covers the particle step and prints the same message as a
					// title failure.
					System.out.println("Cannot send Title to a mob!");
				}
			}
		}
	}

	/**
	 * Replaces the damage of hits made by a player holding one of fifteen tools: swords, axes and
	 * shovels in five materials each. The new value is the configured Damage.<material><tool>
	 * value plus 1.25 per Sharpness level from 1 to 5. Any other held item leaves the damage as
	 * the server computed it.
	 */
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		try {
			Entity p = e.getEntity();
			Entity d = e.getDamager();
			// Null when the damager is not a player; it is only read in branches that have already
			// cast the damager to Player.
			ItemStack weapon = d instanceof Player ? ((Player) d).getItemInHand() : null;
			// Either side being a player enters the tool branches, but those branches cast the
			// damager. When only the victim is a player, that cast throws and the catch at the end
			// leaves the event unchanged.
			if (p instanceof Player || d instanceof Player) {
				if (((Player) d).getItemInHand().getType() == Material.DIAMOND_SWORD) {
					// DAMAGE_ALL is Sharpness, and each level adds a fixed 1.25, e.g.
					// Damage.diamondsword 7 at level 2 gives 7 + 2.5 = 9.5. Level 0, or any level
					// above 5, falls to the final else and gets the configured base alone.
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondsword") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondsword") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondsword") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondsword") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondsword") + 6.25);
					} else {
						// Unenchanted weapon: the configured value alone replaces the server's
						// damage for this hit.
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondsword"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.GOLD_SWORD) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldsword") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldsword") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldsword") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldsword") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldsword") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldsword"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.IRON_SWORD) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironsword") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironsword") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironsword") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironsword") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironsword") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironsword"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.STONE_SWORD) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stonesword") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stonesword") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stonesword") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stonesword") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stonesword") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.stonesword"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.WOOD_SWORD) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodsword") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodsword") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodsword") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodsword") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodsword") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodsword"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.DIAMOND_AXE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondaxe") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondaxe") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondaxe") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondaxe") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondaxe") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondaxe"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.GOLD_AXE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldaxe") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldaxe") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldaxe") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldaxe") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldaxe") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldaxe"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.IRON_AXE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironaxe") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironaxe") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironaxe") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironaxe") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironaxe") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironaxe"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.STONE_AXE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneaxe") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneaxe") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneaxe") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneaxe") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneaxe") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneaxe"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.WOOD_AXE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodaxe") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodaxe") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodaxe") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodaxe") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodaxe") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodaxe"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.DIAMOND_SPADE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondshovel") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondshovel") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondshovel") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondshovel") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondshovel") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.diamondshovel"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.GOLD_SPADE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldshovel") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldshovel") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldshovel") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldshovel") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldshovel") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.goldshovel"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.IRON_SPADE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironshovel") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironshovel") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironshovel") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironshovel") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironshovel") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.ironshovel"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.STONE_SPADE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneshovel") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneshovel") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneshovel") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneshovel") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneshovel") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.stoneshovel"));
					}
				} else if (((Player) d).getItemInHand().getType() == Material.WOOD_SPADE) {
					if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodshovel") + 1.25);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 2) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodshovel") + 2.5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 3) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodshovel") + 3.75);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 4) {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodshovel") + 5);
					} else if (weapon.getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 5) {
						// Level 5 adds 6.25, the same top bonus as every other tool, so a wooden
						// shovel configured at 1 reaches 7.25.
						e.setDamage(plugin.getConfig().getDouble("Damage.woodshovel") + 6.25);
					} else {
						e.setDamage(plugin.getConfig().getDouble("Damage.woodshovel"));
					}
				}
			} else {
				// Reached only when neither side is a player, so armor stands are shielded from
				// non-player damagers. A player's hit on an armor stand takes the tool branches
				// instead.
				if (p instanceof ArmorStand) {
					// Cancelling the event keeps the hit from affecting the armor stand.
					e.setCancelled(true);
				}
			}
		} catch (Exception e1) {
			
		}
	}
}
