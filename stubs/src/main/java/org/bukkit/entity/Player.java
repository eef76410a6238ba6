// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	Inventory inventory = new Inventory();

	public Inventory getInventory() { return inventory; }
	/**
	 * Prints to standard output rather than to a game client.
	 */
	public void sendMessage(String message) { System.out.println(message); }
}
