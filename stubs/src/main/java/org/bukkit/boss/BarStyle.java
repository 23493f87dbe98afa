// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.boss;

public enum BarStyle { SOLID }
