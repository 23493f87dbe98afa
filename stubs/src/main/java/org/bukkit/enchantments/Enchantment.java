// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.enchantments;

public enum Enchantment { SILK_TOUCH }
