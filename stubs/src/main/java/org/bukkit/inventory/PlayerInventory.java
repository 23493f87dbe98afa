// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	public final List<ItemStack> contents = new ArrayList<ItemStack>();

	/**
	 * No slot limits, stacking or leftovers here.
	 */
	public void addItem(ItemStack... items) { contents.addAll(Arrays.asList(items)); }
}
