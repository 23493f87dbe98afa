// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public List<String> getLore() { return lore; }

	public void setLore(List<String> lore) { this.lore = lore; }

	public Map<Enchantment, Integer> getEnchants() { return enchants; }

	/**
	 * This stub ignores the restriction flag and returns true only for a new enchantment. Spigot
	 * checks the level range unless told to ignore it, and also returns true when the level
	 * changes.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { return enchants.put(enchantment, level) == null; }

	public boolean removeEnchant(Enchantment enchantment) { return enchants.remove(enchantment) != null; }

	public boolean hasItemFlag(ItemFlag flag) { return flags.contains(flag); }

	public void addItemFlags(ItemFlag... add) { for (ItemFlag flag : add) flags.add(flag); }

	public void removeItemFlags(ItemFlag... remove) { for (ItemFlag flag : remove) flags.remove(flag); }

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public boolean isUnbreakable() { return unbreakable; }

		public void setUnbreakable(boolean value) { unbreakable = value; }
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			copy.enchants = new HashMap<Enchantment, Integer>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "name=" + displayName + " lore=" + lore + " enchants=" + enchants + " flags=" + flags + " unbreakable=" + unbreakable;
	}
}
