// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class SkullMeta {
	public String owner, displayName;
	public List<String> lore;
	public Map<Enchantment, Integer> enchants = new HashMap<>();

	public void setOwner(String owner) { this.owner = owner; }
	public void setDisplayName(String name) { displayName = name; }
	public void setLore(List<String> lore) { this.lore = lore; }
	/**
	 * The unsafe flag is ignored; Bukkit enforces level limits when it is false.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean unsafe) { enchants.put(enchantment, level); }
}
