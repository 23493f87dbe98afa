/*
 * Cancels every tab-completion request unless the sender has minetopia.tabbypass or is an
 * operator, so other senders get no command suggestions.
 */
package listeners;

import me.TallaTro.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;

public class PlayerOnTab implements Listener {
	Main plugin;
	public PlayerOnTab(Main instance) { this.plugin = instance; }
	
	@EventHandler
	public void onTab(TabCompleteEvent e) {
		if(e.getSender().hasPermission("minetopia.tabbypass") || e.getSender().isOp()) {
			return;
		}
		e.setCancelled(true);
	}
}
