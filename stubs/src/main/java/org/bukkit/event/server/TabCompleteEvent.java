// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.event.server;

import org.bukkit.command.CommandSender;

/**
 * Holds no buffer or completions, unlike Spigot's event.
 */
public class TabCompleteEvent {
	private final CommandSender sender;
	private boolean cancelled;

	public TabCompleteEvent(CommandSender sender) { this.sender = sender; }

	public CommandSender getSender() { return sender; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
