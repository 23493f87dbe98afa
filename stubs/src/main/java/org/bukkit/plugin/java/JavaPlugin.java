// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
	private final StandInServer server = Bukkit.getServer();
	private final File configFile = new File(new File(server.pluginsFolder, server.description.get("name").toString()), "config.yml");
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	/** A command that plugin.yml declares, or null. */
	public PluginCommand getCommand(String name) { return server.commands.get(name.toLowerCase()); }

	/** plugins/<name>/config.yml, with the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				InputStream saved = configFile.exists() ? Files.newInputStream(configFile.toPath()) : null;
				config = new FileConfiguration(StandInServer.yaml(saved), StandInServer.yaml(getClass().getClassLoader().getResourceAsStream("config.yml")));
			} catch (IOException e) {
				// Here a read failure throws; Spigot logs it and goes on with an empty
				// configuration.
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// Spigot logs this through the plug-in logger at severe level instead.
			System.out.println("Could not save " + configFile + ": " + e);
		}
	}
}
