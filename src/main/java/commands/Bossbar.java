/*
 * Handles /bossbar for in-game players with minetopia.bossbar against the plugin's shared bossBar.
 * "toggle" flips its visibility, "kleur <color>" sets one of seven colors and saves it under
 * BossBarCurrentColor, and any other arguments become the title, saved under
 * BossBarCurrentMessage. Checks run in a fixed order: player first, then permission, then argument
 * count, then subcommand. All replies come from config keys passed through plugin.color.
 */
package commands;

import me.TallaTro.Main;

import org.bukkit.boss.BarColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bossbar implements CommandExecutor {
	/**
	 * Set once by the constructor and used for config access, color translation and the shared
	 * bossBar.
	 */
	Main plugin;
	public Bossbar(Main instance) { this.plugin = instance; }
	

	@Override
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	        // Other command names fall through to return false, so Bukkit shows the usage; every
	        // "bossbar" path returns true.
	        if (cmd.getName().equalsIgnoreCase("bossbar")) {
	            
	        	//|-------------------------------------------|
	        	//|        Check of sender ingame is          |
	        	//|-------------------------------------------|
	        	
	        	if(!(sender instanceof Player)) {
	    			sender.sendMessage(plugin.color(plugin.getConfig().getString("IngameOnly")));
	    			return true;
	    		}
	        	
	        	// The cast relies on the instanceof check above.
	        	Player player = (Player) sender;
	        	
	        	//|-------------------------------------------|
	        	//|    Check of sender permissies heeft       |
	        	//|-------------------------------------------|
	        	
	        	if(!sender.hasPermission("minetopia.bossbar")) {
	        		sender.sendMessage(plugin.color(plugin.getConfig().getString("NoPerms")));
	        		return true;
	        	}
	        	
	        		//|-------------------------------------------|
					//|         Check of sender specifieerd       |
					//|                  arguments                |
					//|-------------------------------------------|
					
					if(args.length == 0) {
						sender.sendMessage(plugin.color(plugin.getConfig().getString("Bossbarargs0")));
						return true;
					}
					
					// Matching is case-sensitive here, unlike the color names below, so "Toggle"
					// reaches the title branch and becomes the title.
					if(args[0].equals("toggle")) {
						// Toggling changes visibility only and leaves the bar's player list as it
						// is.
						if(plugin.bossBar.isVisible()) {
							plugin.bossBar.hide();
							sender.sendMessage(plugin.color(plugin.getConfig().getString("BossbarUit")));
							return true;
						} else {
							plugin.bossBar.show();
							sender.sendMessage(plugin.color(plugin.getConfig().getString("BossbarAan")));
							return true;
						}
					}
					
					if(args[0].equals("kleur")) {
						// "/bossbar kleur" with no color gets the choose-color message instead of
						// an index error on args[1].
						if(args.length < 2) {
							sender.sendMessage(plugin.color(plugin.getConfig().getString("BossbarChooseColor")));
							return true;
						}
						
						// A color match updates the live bar, stores the name, writes the config
						// file at once and returns with no reply; any arguments after the color
						// are ignored.
						if(args[1].equalsIgnoreCase("PINK")) {
							plugin.bossBar.setColor(BarColor.PINK);
							plugin.getConfig().set("BossBarCurrentColor", "PINK");
							plugin.saveConfig();
							return true;
						}
						
						if(args[1].equalsIgnoreCase("BLUE")) {
							plugin.bossBar.setColor(BarColor.BLUE);
							plugin.getConfig().set("BossBarCurrentColor", "BLUE");
							plugin.saveConfig();
							return true;
						}
						
						if(args[1].equalsIgnoreCase("RED")) {
							plugin.bossBar.setColor(BarColor.RED);
							plugin.getConfig().set("BossBarCurrentColor", "RED");
							plugin.saveConfig();
							return true;
						}
						
						if(args[1].equalsIgnoreCase("GREEN")) {
							plugin.bossBar.setColor(BarColor.GREEN);
							plugin.getConfig().set("BossBarCurrentColor", "GREEN");
							plugin.saveConfig();
							return true;
						}
						
						if(args[1].equalsIgnoreCase("YELLOW")) {
							plugin.bossBar.setColor(BarColor.YELLOW);
							plugin.getConfig().set("BossBarCurrentColor", "YELLOW");
							plugin.saveConfig();
							return true;
						}
						
						if(args[1].equalsIgnoreCase("PURPLE")) {
							plugin.bossBar.setColor(BarColor.PURPLE);
							plugin.getConfig().set("BossBarCurrentColor", "PURPLE");
							plugin.saveConfig();
							return true;
						}
						
						if(args[1].equalsIgnoreCase("WHITE")) {
							plugin.bossBar.setColor(BarColor.WHITE);
							plugin.getConfig().set("BossBarCurrentColor", "WHITE");
							plugin.saveConfig();
							return true;
						}	
						
						// Reached for any name outside the seven listed, e.g. "orange".
						sender.sendMessage(plugin.color(plugin.getConfig().getString("BossbarChooseColor")));
						return true;
					}
					
					
					//|--------------------------------|
					//|       Change Bossbar Text      |
					//|--------------------------------|
					String message = "";
					
					// Each argument is followed by a space, so "/bossbar Hello world" stores
					// "Hello world " with a trailing space.
					int i;
			        for (i = 0; i < args.length; i++)
			            message = message + args[i] + " ";
			        
			        // The raw text is stored, and the title is then read back and translated, so
			        // the config keeps the untranslated form.
			        plugin.getConfig().set("BossBarCurrentMessage", message);
			        plugin.saveConfig();
			        
			        plugin.bossBar.setTitle(plugin.color(plugin.getConfig().getString("BossBarCurrentMessage")));
			        // Makes sure the sender is on the bar; other players are added by the join
			        // listener.
			        plugin.bossBar.addPlayer(player);
			        
			        // Setting a title also brings a hidden bar back into view.
			        if(!plugin.bossBar.isVisible()) plugin.bossBar.show();
			        
			        // %TITEL% in the BossbarMessage template is filled with the translated title
			        // just set.
			        sender.sendMessage(plugin.color(plugin.getConfig().getString("BossbarMessage").replaceAll("%TITEL%", plugin.bossBar.getTitle())));
		        	return true;  
	        }
	return false;
	}
	
}
