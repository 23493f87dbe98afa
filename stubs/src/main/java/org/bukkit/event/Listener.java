// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.event;

public interface Listener {}
