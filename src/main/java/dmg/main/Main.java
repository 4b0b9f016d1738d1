/*
 * Bukkit plugin entry point: at startup it registers an Events listener and logs usage
 * instructions, then it handles the dmg/damage admin command. That command rereads the config from
 * disk, writes a fixed set of default values into it, or reports one stored damage value. The
 * config is saved to disk on enable, on disable, and after reload or generate.
 */
package dmg.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Events(this), this);
		
		getLogger().info("===========================");
		getLogger().info("How To Use");
		getLogger().info("Type /dmg generate");
		getLogger().info("ONLY if first time use.");
		getLogger().info(" ");
		getLogger().info("Reload the config every time ");
		getLogger().info("With /dmg reload after editting");
		getLogger().info("The config.");
		getLogger().info(" ");
		getLogger().info("Enjoy!");
		getLogger().info("===========================");
		
		saveConfig();
	}
	public void onDisable() {
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 
		// Any other command name skips every branch and reaches the final return false.
		if(cmd.getName().equalsIgnoreCase("dmg") || cmd.getName().equalsIgnoreCase("damage")) {
			// Senders without dmgop.admin get no message here; the method returns false.
			if(sender.hasPermission("dmgop.admin")) {
			
				if(args.length == 0) {
					sender.sendMessage("§eCommands:");
					sender.sendMessage("§7/dmg reload");
					sender.sendMessage("§7/dmg generate");
					return true;
				} else if(args[0].equalsIgnoreCase("reload")) {
					// Rereads config.yml from disk first, so the save that follows writes back
					// what was just loaded and drops any unsaved in-memory changes.
					reloadConfig();
					saveConfig();
					
					sender.sendMessage("§eConfig has been reloaded.");
					return true;
				} else if(args[0].equalsIgnoreCase("generate")) {
					// Each listed key is overwritten with a fixed value, so running generate again
					// resets any edits made to those keys.
					getConfig().options().header("Information: \n " +
															   "Created By SampleMaker \n " + 
															   "These are all the default damage settings " +
															   "as of 1.8.");
					
					// default damage values
					getConfig().set("Damage.diamondsword", 7.0);
					getConfig().set("Damage.goldsword", 4.0);
					getConfig().set("Damage.ironsword", 6.0);
					getConfig().set("Damage.stonesword", 5.0);
					getConfig().set("Damage.woodsword", 4.0);
					
					getConfig().set("Damage.diamondaxe", 6.0);
					getConfig().set("Damage.goldaxe", 3.0);
					getConfig().set("Damage.ironaxe", 5.0);
					getConfig().set("Damage.stoneaxe", 4.0);
					getConfig().set("Damage.woodaxe", 3.0);
					
					getConfig().set("Damage.diamondshovel", 4.0);
					getConfig().set("Damage.goldshovel", 1.0);
					getConfig().set("Damage.ironshovel", 3.0);
					getConfig().set("Damage.stoneshovel", 2.0);
					getConfig().set("Damage.woodshovel", 1.0);
					
					
					getConfig().set("Title.sec", 3);
					getConfig().set("Title.enable", true);
					
					getConfig().set("Particles.enable", true);
					
					saveConfig();
					
					sender.sendMessage("§cConfig generated.");
					return true;
				} else if(args[0].equalsIgnoreCase("set")) {
					if(args.length == 1) {
						sender.sendMessage("§cThis feature is yet to be implemented.");
						return true;
					} else if(args[1].equalsIgnoreCase("diamondsword") && args.length == 2) {
						sender.sendMessage("§eThe current damage for a diamond sword is: " + getConfig().getDouble("Damage.diamondsword"));
						return true;
					}
				} else {
					sender.sendMessage("§eCommands:");
					sender.sendMessage("§7/dmg reload");
					sender.sendMessage("§7/dmg set <swordType> <damage>");
					sender.sendMessage("§7/dmg generate");
					return true;
				}
				
			}
		}
		// A false return makes Bukkit send the command's usage text from plugin.yml.
		return false;
	}
}
