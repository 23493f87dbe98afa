// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type == Material.AIR ? null : type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
	}

	public Material getType() { return type; }

	/** A copy: changes count once it is set back, as on a server. */
	public ItemMeta getItemMeta() { return meta == null ? null : meta.clone(); }

	/**
	 * Null throws here; Bukkit clears the meta.
	 */
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	@Override
	public String toString() { return type + (meta == null ? "" : " " + meta); }
}
