// Stand-in for the Spigot 1.12.2 API.
package org.bukkit;

public enum Material { AIR, STONE, DIAMOND_SWORD, WRITTEN_BOOK }
