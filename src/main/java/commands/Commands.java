/*
 * Implements four commands that edit the item in the player's hand: rename, glow, unbreakable and
 * lore. Each branch repeats the same gate in this order: in-game player, permission
 * minetopia.<command>, a non-air item, and for rename and lore at least one argument. Failures
 * reply with a config message passed through plugin.color. Each edit changes the ItemMeta, writes
 * it back to the stack, puts the stack back in hand and refreshes the inventory. glow and
 * unbreakable are toggles that read the current meta state to choose between adding and removing.
 */
package commands;

import java.util.ArrayList;
import java.util.List;

import me.TallaTro.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {
	/**
	 * Set once by the constructor; used for config messages and color translation.
	 */
	Main plugin;
	public Commands(Main instance) { this.plugin = instance; }
	

	@Override
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	        // Names are compared case-insensitively; a name matching none of the four branches
	        // reaches return false at the end.
	        if (cmd.getName().equalsIgnoreCase("rename")) {
	            
	        	//|-------------------------------------------|
	        	//|        Check of sender ingame is          |
	        	//|-------------------------------------------|
	        	
	        	if(!(sender instanceof Player)) {
	    			sender.sendMessage(plugin.color(plugin.getConfig().getString("IngameOnly")));
	    			return true;
	    		}
	        	
	        	Player player = (Player) sender;
	        	
	        	//|-------------------------------------------|
	        	//|    Check of sender permissies heeft       |
	        	//|-------------------------------------------|
	        	
	        	if(!sender.hasPermission("minetopia.rename")) {
	        		sender.sendMessage(plugin.color(plugin.getConfig().getString("NoPerms")));
	        		return true;
	        	}
				
				//|-------------------------------------------|
				//|          Check of player een Item         |
				//|              in zijn hand heeft           |
				//|-------------------------------------------|
				
				if(player.getItemInHand().getType() == Material.AIR) {
					sender.sendMessage(plugin.color(plugin.getConfig().getString("OngeldigItemInHand")));
					return true;
				}
				
				
				//|-------------------------------------------|
				//|         Check of sender specifieerd       |
				//|                  arguments                |
				//|-------------------------------------------|
				
				if(args.length == 0) {
					sender.sendMessage(plugin.color(plugin.getConfig().getString("RenameArgs0")));
					return true;
				}
				
				
				//|--------------------------------|
				//|   Het Item in de hand kleuren  |
				//|  en renamen naar opdracht en   |
				//|   een bericht sturen naar de   |
				//|    player die het commando     |
				//|           uitvoert             |
				//|--------------------------------|
				ItemStack item = player.getItemInHand();
				ItemMeta meta = item.getItemMeta();
				// Only args[0] is used, and underscores become spaces after color translation,
				// e.g. "Big_Sword" becomes "Big Sword"; further arguments are ignored.
				meta.setDisplayName(plugin.color(args[0]).replaceAll("_", " "));
				// getItemMeta hands out a copy, so the edited meta must be set back on the stack
				// to take effect.
				item.setItemMeta(meta);
				player.setItemInHand(item);
				// Forces the client to redraw the changed item.
				player.updateInventory();
				// %ITEMNAAM% is filled with the final display name, with colors applied and
				// underscores turned to spaces.
				sender.sendMessage(plugin.color(plugin.getConfig().getString("RenamedTo").replaceAll("%ITEMNAAM%", meta.getDisplayName())));
	        	return true;
	        	
	    	}
	        if (cmd.getName().equalsIgnoreCase("glow")) {
	        	//|-------------------------------------------|
	        	//|        Check of sender ingame is          |
	        	//|-------------------------------------------|
	        	
	        	if(!(sender instanceof Player)) {
	    			sender.sendMessage(plugin.color(plugin.getConfig().getString("IngameOnly")));
	    			return true;
	    		}
	        	
	        	Player player = (Player) sender;
	        	
	        	//|-------------------------------------------|
	        	//|    Check of sender permissies heeft       |
	        	//|-------------------------------------------|
	        	
	        	if(!sender.hasPermission("minetopia.glow")) {
	        		sender.sendMessage(plugin.color(plugin.getConfig().getString("NoPerms")));
	        		return true;
	        	}
				
				//|-------------------------------------------|
				//|          Check of player een Item         |
				//|              in zijn hand heeft           |
				//|-------------------------------------------|
				
				if(player.getItemInHand().getType() == Material.AIR) {
					sender.sendMessage(plugin.color(plugin.getConfig().getString("OngeldigItemInHand")));
					return true;
				}
				
				
				//|-------------------------------------------|
				//|      Glow effect toevoegen of weghalen    |
				//|-------------------------------------------|
				ItemStack item = player.getItemInHand();
				ItemMeta meta = item.getItemMeta();
				// HIDE_ENCHANTS marks an item as glowing; removing the glow clears the flag and
				// the Silk Touch enchantment together.
				if(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)) {
					meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
					meta.removeEnchant(Enchantment.SILK_TOUCH);
					item.setItemMeta(meta);
					player.setItemInHand(item);
					player.updateInventory();
					sender.sendMessage(plugin.color(plugin.getConfig().getString("GlowEffectRemoved")));
					return true;
				}
				
				meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				// Silk Touch at level 0 with the level-restriction override gives the enchanted
				// glint, and HIDE_ENCHANTS keeps it out of the tooltip.
				meta.addEnchant(Enchantment.SILK_TOUCH, 0, true);
				item.setItemMeta(meta);
				player.setItemInHand(item);
				player.updateInventory();
				sender.sendMessage(plugin.color(plugin.getConfig().getString("GlowEffectAdded")));
				return true;
	    	}
	        
	        if (cmd.getName().equalsIgnoreCase("unbreakable")) {
	        	//|-------------------------------------------|
	        	//|        Check of sender ingame is          |
	        	//|-------------------------------------------|
	        	
	        	if(!(sender instanceof Player)) {
	    			sender.sendMessage(plugin.color(plugin.getConfig().getString("IngameOnly")));
	    			return true;
	    		}
	        	
	        	Player player = (Player) sender;
	        	
	        	//|-------------------------------------------|
	        	//|    Check of sender permissies heeft       |
	        	//|-------------------------------------------|
	        	
	        	if(!sender.hasPermission("minetopia.unbreakable")) {
	        		sender.sendMessage(plugin.color(plugin.getConfig().getString("NoPerms")));
	        		return true;
	        	}
				
				//|-------------------------------------------|
				//|          Check of player een Item         |
				//|              in zijn hand heeft           |
				//|-------------------------------------------|
				
				if(player.getItemInHand().getType() == Material.AIR) {
					sender.sendMessage(plugin.color(plugin.getConfig().getString("OngeldigItemInHand")));
					return true;
				}
				
				
				//|-------------------------------------------|
				//|   Unbreakable tag toevoegen of weghalen   |
				//|-------------------------------------------|
				ItemStack item = player.getItemInHand();
				ItemMeta meta = item.getItemMeta();
				// Reads the unbreakable tag through the Spigot meta view, so a second /unbreakable
				// undoes the first.
				if(meta.spigot().isUnbreakable()) {
					meta.spigot().setUnbreakable(false);
					item.setItemMeta(meta);
					player.setItemInHand(item);
					player.updateInventory();
					sender.sendMessage(plugin.color(plugin.getConfig().getString("UnbreakableTagRemoved")));
					return true;
				}
				
				meta.spigot().setUnbreakable(true);
				item.setItemMeta(meta);
				player.setItemInHand(item);
				player.updateInventory();
				sender.sendMessage(plugin.color(plugin.getConfig().getString("UnbreakableTagAdded")));
				return true;
	    	}
	        if (cmd.getName().equalsIgnoreCase("lore")) {
	        	// Check of sender ingame is
	        	if(!(sender instanceof Player)) {
	    			sender.sendMessage(plugin.color(plugin.getConfig().getString("IngameOnly")));
	    			return true;
	    		}
	        	
	        	Player player = (Player) sender;
	        	
	        	// Check of sender permissies heeft
	        	if(!sender.hasPermission("minetopia.lore")) {
	        		sender.sendMessage(plugin.color(plugin.getConfig().getString("NoPerms")));
	        		return true;
	        	}
				
				// Check of player een Item in zijn hand heeft
				if(player.getItemInHand().getType() == Material.AIR) {
					sender.sendMessage(plugin.color(plugin.getConfig().getString("OngeldigItemInHand")));
					return true;
				}
				
				// Check of sender specifieerd arguments
				if(args.length == 0) {
					sender.sendMessage(plugin.color(plugin.getConfig().getString("LoreArgs0")));
					return true;
				}
				
				// Elk argument wordt een regel lore van het Item in de hand
				ItemStack item = player.getItemInHand();
				ItemMeta meta = item.getItemMeta();
				List<String> lore = new ArrayList<String>();
				// Each argument becomes one lore line with underscores turned to spaces, e.g.
				// "/lore Line_one Line_two" gives "Line one" and "Line two"; the new list replaces
				// any existing lore.
				for (String regel : args) lore.add(plugin.color(regel).replaceAll("_", " "));
				meta.setLore(lore);
				item.setItemMeta(meta);
				player.setItemInHand(item);
				player.updateInventory();
				sender.sendMessage(plugin.color(plugin.getConfig().getString("LoreSet")));
				return true;
	    	}
	        

		// Reached for command names other than the four handled here.
		return false;
	}
	
}
