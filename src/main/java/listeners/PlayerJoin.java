/*
 * Adds each joining player to the plugin's shared boss bar, so the bar set by /bossbar reaches
 * players after they join.
 */
package listeners;

import me.TallaTro.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	Main plugin;
	
	public PlayerJoin(Main instance) {	this.plugin = instance; }

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		plugin.bossBar.addPlayer(e.getPlayer());
	}
	
}
