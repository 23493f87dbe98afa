// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ENCHANTS }
