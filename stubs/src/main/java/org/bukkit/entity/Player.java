// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private ItemStack hand = new ItemStack(Material.AIR);
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) { super(name); }

	public ItemStack getItemInHand() { return hand; }

	public void setItemInHand(ItemStack item) { hand = item; }

	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Empty here; Spigot resends the inventory to the client.
	 */
	public void updateInventory() {}
}
