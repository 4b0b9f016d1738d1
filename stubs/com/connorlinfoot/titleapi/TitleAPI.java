// Stand-in for the TitleAPI plug-in (see README): prints the title to the player's console line.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
		player.sendMessage("title \"" + title + "\" subtitle \"" + subtitle + "\" (fade in " + fadeIn + ", stay " + stay
				+ ", fade out " + fadeOut + " ticks)");
	}
}
