// Stand-in for a Minecraft server (Spigot 1.12.2): loads the plug-in that plugin.yml names, enables it,
// reads console lines until "stop" or the end of input, then disables it. The lines are listed in README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public final File pluginsFolder;
	public Map<String, Object> description;
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public final CommandSender console = new CommandSender("CONSOLE");
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final List<BossBar> bossBars = new ArrayList<BossBar>();
	private final PluginManager pluginManager = new PluginManager();
	public JavaPlugin plugin;

	public StandInServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		console.setOp(true);
	}

	public PluginManager getPluginManager() { return pluginManager; }

	/** A YAML map, empty when there is no input or it is empty. */
	public static Map<String, Object> yaml(InputStream in) throws IOException {
		if (in == null) return new LinkedHashMap<String, Object>();
		try (InputStream input = in) {
			Map<String, Object> map = new Yaml().load(input);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}

	/** Reads plugin.yml from the classpath, makes its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Bukkit.setServer(this);
		description = yaml(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(name.toLowerCase(), new PluginCommand(name));
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public void stop() {
		plugin.onDisable();
		System.out.println("Disabled " + description.get("name"));
	}

	/** One console line: "NAME /command args" (NAME is a player, or console), or a line of README.md's list. */
	public void handle(String line) throws Exception {
		String[] words = line.trim().split(" ", 3);
		if (words.length > 1 && words[1].startsWith("/")) {
			// Any unseen name becomes a player at once, without a PlayerJoinEvent, unlike a real
			// server, where a player exists only after joining.
			CommandSender sender = words[0].equalsIgnoreCase("console") ? console : players.computeIfAbsent(words[0], Player::new);
			String[] typed = line.trim().substring(words[0].length() + 2).split(" ");
			PluginCommand command = commands.get(typed[0].toLowerCase());
			// Printed to the console here; Spigot sends its own unknown-command reply to the
			// sender.
			if (command == null) System.out.println("Unknown command: /" + typed[0]);
			else command.execute(sender, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
			return;
		}
		Player player = words.length > 1 ? players.computeIfAbsent(words[1], Player::new) : null;
		String rest = words.length > 2 ? words[2] : "";
		switch (words[0]) {
		case "bars": for (BossBar bar : bossBars) System.out.println("bar: " + bar); break;
		case "join": pluginManager.callEvent(new PlayerJoinEvent(player)); break;
		case "op": player.setOp(true); break;
		case "perm": player.permissions.add(rest); break;
		case "hold": player.setItemInHand(new ItemStack(Material.valueOf(rest.toUpperCase()))); break;
		case "inv": System.out.println("hand: " + player.getItemInHand() + "\ninventory: " + player.getInventory().contents); break;
		case "tab":
			// The typed text is only echoed here; Spigot's event carries the buffer and the
			// completion list.
			TabCompleteEvent event = new TabCompleteEvent(player);
			pluginManager.callEvent(event);
			System.out.println("tab " + rest + ": " + (event.isCancelled() ? "cancelled" : "completed"));
			break;
		default: System.out.println("Unknown line: " + line);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.handle(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}
}
