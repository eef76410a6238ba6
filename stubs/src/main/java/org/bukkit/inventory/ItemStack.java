// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	int typeId, amount;
	SkullMeta meta = new SkullMeta();

	public ItemStack(int typeId) { this(typeId, 1, (short) 0); }
	/**
	 * The damage argument is ignored here; Bukkit keeps it as durability.
	 */
	public ItemStack(int typeId, int amount, short damage) { this.typeId = typeId; this.amount = amount; }

	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public void setAmount(int amount) { this.amount = amount; }
	public SkullMeta getItemMeta() { return meta; }
	public void setItemMeta(SkullMeta meta) { this.meta = meta; }
}
