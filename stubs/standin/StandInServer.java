// Stand-in for a Bukkit 1.8 server (see README), not the real one: it loads the plug-in that plugin.yml names,
// reads console lines, and plays players, mobs and armor stands in one world around it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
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
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, World {
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final Map<String, Entity> entities = new HashMap<>();
	private final Set<String> operators = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		new StandInServer().run(new File("."), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Enables the plug-in in folder, runs the console lines until "stop" or their end, then disables it. */
	@SuppressWarnings("unchecked")
	public void run(File folder, BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, logger, new File(folder, "plugins/" + name));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				console(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Cannot do that: " + e);
			}
		}
		plugin.onDisable();
	}

	private void console(String line) {
		String[] words = line.split(" +");
		switch (words[0]) {
		case "join":
			entities.put(words[1], new Human(words[1]));
			break;
		case "op":
			operators.add(words[1]);
			break;
		case "as":
			dispatch((Player) entity(words[1]), line.split(" +", 3)[2]);
			break;
		case "spawn":
			if (words[1].equals("zombie")) {
				entities.put(words[2], new Mob());
			} else if (words[1].equals("armorstand")) {
				entities.put(words[2], new Stand());
			} else {
				System.out.println("Unknown mob: " + words[1]);
			}
			break;
		case "hold":
			ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase(Locale.ROOT)));
			if (words.length > 3) {
				item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, Integer.parseInt(words[3]));
			}
			((Human) entity(words[1])).hand = item;
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(entity(words[1]), entity(words[2]), Double.parseDouble(words[3])), words[2],
					line.endsWith(" cancelled"));
			break;
		case "hurt":
			damage(new EntityDamageEvent(entity(words[1]), Double.parseDouble(words[2])), words[1], line.endsWith(" cancelled"));
			break;
		case "heal":
			EntityRegainHealthEvent heal = new EntityRegainHealthEvent(entity(words[1]), Double.parseDouble(words[2]));
			fire(heal);
			System.out.println(words[1] + " regains " + heal.getAmount() + " health");
			break;
		default:
			dispatch(console, line);
		}
	}

	private Entity entity(String name) {
		Entity entity = entities.get(name);
		if (entity == null) {
			throw new IllegalArgumentException("no one is called " + name);
		}
		return entity;
	}

	/** Runs a command line as the sender; the usage from plugin.yml answers a command that returns false. */
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		String label = words[0].toLowerCase(Locale.ROOT);
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			if (label.equals(command.getKey()) || ((List<?>) command.getValue().get("aliases")).contains(label)) {
				// Unlike Bukkit, the permission that plugin.yml gives a command is not tested
				// before onCommand runs.
				if (!plugin.onCommand(sender, new Command(command.getKey()) {}, label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(((String) command.getValue().get("usage")).replace("<command>", label));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"help\" for help.");
	}

	private void damage(EntityDamageEvent event, String victim, boolean cancelled) {
		event.setCancelled(cancelled);
		fire(event);
		System.out.println(event.isCancelled() ? victim + ": damage cancelled" : victim + " takes " + event.getDamage() + " damage");
	}

	/** Calls each @EventHandler method that takes the event, listener by listener, in the order of their names. */
	private void fire(Object event) {
		// Bukkit orders handlers by their EventPriority instead, and skips a cancelled event for
		// handlers marked ignoreCancelled; here each matching handler gets every event.
		for (Listener listener : listeners.keySet()) {
			Method[] methods = listener.getClass().getMethods();
			Arrays.sort(methods, Comparator.comparing(Method::getName));
			for (Method method : methods) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println(String.format(Locale.ROOT, "%s at %.2f, %.2f, %.2f", effect, location.getX(), location.getY(), location.getZ()));
	}

	private class Mob implements Entity {
		public World getWorld() {
			return StandInServer.this;
		}

		public Location getLocation() {
			// Every entity reports this one fixed spot, where Bukkit gives each entity's own
			// position.
			return new Location(StandInServer.this, 0, 64, 0);
		}
	}

	private class Stand extends Mob implements ArmorStand {
	}

	private class Human extends Mob implements Player {
		private final String name;
		private ItemStack hand = new ItemStack(Material.AIR);

		Human(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			// The permission name is ignored: an operator has every permission and anyone else has
			// none. Bukkit instead checks the named permission and its default.
			return operators.contains(name);
		}

		public ItemStack getItemInHand() {
			return hand;
		}
	}
}
