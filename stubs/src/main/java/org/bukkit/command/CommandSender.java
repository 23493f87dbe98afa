// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

/** The console, or a player; each message sent to it is printed with its name in front. */
public class CommandSender {
	private final String name;
	private boolean op;
	public final Set<String> permissions = new HashSet<String>();

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println(name + ": " + message); }

	/** An op holds every node. */
	public boolean hasPermission(String node) { return op || permissions.contains(node); }

	public boolean isOp() { return op; }

	public void setOp(boolean op) { this.op = op; }

	@Override
	public String toString() { return name; }
}
