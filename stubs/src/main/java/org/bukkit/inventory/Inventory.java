// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class Inventory extends ArrayList<ItemStack> {
	/**
	 * Always appends, unlike Bukkit, which merges into matching stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) { add(item); }
}
