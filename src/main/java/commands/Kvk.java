/*
 * Builds a written book recording a company registration from exactly seven arguments and adds it
 * to the sender's inventory. Player and minetopia.kvk permission checks come first. Unlike the
 * other commands, its replies are hard-coded strings rather than config keys. The date line
 * formats plugin.localDate with plugin.dtf.
 */
package commands;

import me.TallaTro.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Kvk implements CommandExecutor {
	Main plugin;
	public Kvk(Main instance) { this.plugin = instance; }
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kvk")) {
			//|--------------------------------|
			//|         Check sender           |
			//|--------------------------------|
			
			if(!(sender instanceof Player)) {
				sender.sendMessage("§4[§c✎§4] §cDit commando kan alleen ingame worden uitgevoerd");
				return true;
			}
			
			Player player = (Player) sender;
			
			//|--------------------------------|
			//|  Check permissies van sender   |
			//|--------------------------------|
			
			if(!sender.hasPermission("minetopia.kvk")) {
				sender.sendMessage("§4[§c✎§4] §cJe mag dit commando niet uitvoeren!");
				return true;
			}
			
			//|--------------------------------|
			//|   Check arguments van sender   |
			//|--------------------------------|
			
			if(args.length != 7) {
				sender.sendMessage("\n§6[§e✎§6] §eFoutief gebruik, volg dit formaat:\n /kvk <kvk-nummer> <stad> <plotnummer> <eigenaar> <bedrijf> <bedrijfnummer> <winkelsoort>\n§6[§e✎§6] §eBij <stad> en <bedrijf> kan je een _ als spatie gebruiken!\n");
				return true;
			}
			
			//|--------------------------------------------|
			//|     Geef de speler een master KvK          |
			//|                                            |
			//|  Eerst build je het boek, daarna voeg je   |
			//|         de inhoud onderaan toe             |
			//|  Daarna add je het boek aan de inventory   |
			//|                van de speler               |
			//|--------------------------------------------|
			
			ItemStack item = new ItemStack(Material.WRITTEN_BOOK);
			BookMeta meta = (BookMeta) item.getItemMeta();
			// The KvK number in args[0] becomes the book title and is repeated at the bottom of
			// the page.
			meta.setTitle(args[0]);
			// Argument order is number, city, plot, owner, company, company number, shop type;
			// only city and company have underscores turned into spaces, e.g. "Big_Shop" becomes
			// "Big Shop".
			meta.addPage(
			"§4§l             KVK\n" +
			"§4===================§r\n" +
			"§0§lStad: §0" + args[1].replace("_", " ") + "\n" +
			"§lPlot: §0" + args[2] + "\n" +
			"§lCEO:§r\n" +
			args[3] + "\n" +
			"§lDatum: §0" + plugin.dtf.format(plugin.localDate) + "\n" +
			"§lBedrijf:§r\n" +
			args[4].replace("_", " ") + "\n" +
			"§lBedrijfsnummer:§r\n" +
			args[5] + "\n" +
			"§lBedrijftype: §0" + args[6] + "\n" +
			"\n§lKVK NR: §0" + args[0])
			;
			meta.setAuthor("Kamer van Koophandel");
			// The filled meta has to be set back on the new stack before it is handed out.
			item.setItemMeta(meta);
			
			
			player.getInventory().addItem(item);
			player.updateInventory();
			sender.sendMessage("§2[§a✎§2] §aJe hebt een KvK ontvangen");
			return true;
		}
		return false;
	}

}
