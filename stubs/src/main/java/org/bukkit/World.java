// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World extends ArrayList<ItemStack> {
	Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z)); }

	/**
	 * Returns nothing, unlike Bukkit's dropItem, which returns the spawned Item.
	 */
	public void dropItem(Location l, ItemStack item) {
		System.out.println("Dropped item " + item.getTypeId() + " at " + l.x + " " + l.y + " " + l.z);
		add(item);
	}
}
