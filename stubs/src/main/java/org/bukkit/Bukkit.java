// Stand-in for the Spigot 1.12.2 API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;

import standin.StandInServer;

public final class Bukkit {
	private static StandInServer server;

	public static StandInServer getServer() { return server; }

	public static void setServer(StandInServer server) { Bukkit.server = server; }

	/**
	 * The style is ignored in this stub, unlike Spigot, which creates the bar in that style.
	 */
	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		BossBar bar = new BossBar(title, color);
		server.bossBars.add(bar);
		return bar;
	}

	/** Sends the message to the console and every player that holds the permission node. */
	public static void broadcast(String message, String permission) {
		List<CommandSender> senders = new ArrayList<CommandSender>(server.players.values());
		senders.add(server.console);
		for (CommandSender sender : senders) {
			if (sender.hasPermission(permission)) sender.sendMessage(message);
		}
	}
}
