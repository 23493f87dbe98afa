/*
 * Bukkit plugin entry point that builds a boss bar from config and registers join and tab
 * listeners plus the kvk, bossbar and item commands. Every handler receives this instance, so they
 * share its public fields.
 */
package me.TallaTro;

import commands.Bossbar;
import commands.Commands;
import commands.Kvk;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import listeners.PlayerJoin;
import listeners.PlayerOnTab;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public String message;

	public List<String> executed = new ArrayList<String>();

	/**
	 * Turns '&' colour codes into section-sign codes, so "&cHi" shows "Hi" in red.
	 */
	public String color(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	/**
	 * Built during construction, before onEnable copies config defaults; BarColor.valueOf throws
	 * if the stored colour is not an exact enum constant name.
	 */
	public BossBar bossBar = Bukkit.createBossBar(color(getConfig().getString("BossBarCurrentMessage")), BarColor.valueOf(getConfig().getString("BossBarCurrentColor")), BarStyle.SOLID);

	@Override
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig();

		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerOnTab(this), this);
		getCommand("kvk").setExecutor(new Kvk(this));
		getCommand("bossbar").setExecutor(new Bossbar(this));

		// Each of these four commands gets its own Commands instance, all bound to this plugin.
		getCommand("unbreakable").setExecutor(new Commands(this));
		getCommand("glow").setExecutor(new Commands(this));
		getCommand("rename").setExecutor(new Commands(this));
		getCommand("lore").setExecutor(new Commands(this));

		if(!bossBar.isVisible()) {
			// Sent only to holders of the minetopia.bossbar permission.
			Bukkit.broadcast(color(getConfig().getString("BossbarIsHiddenEnable")), "minetopia.bossbar");
		}
	}

	@Override
	public void onDisable() {
		saveConfig();

		if(!bossBar.isVisible()) {
			Bukkit.broadcast(this.color(getConfig().getString("BossbarShownOnDisable")), "minetopia.bossbar");
		}
	}

	public DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd-MM-yyyy");

	public DateFormat dtf2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
	/**
	 * Captured once at construction and never refreshed, like localDate below.
	 */
	public Date date = new Date();

	public LocalDate localDate = LocalDate.now();
}
