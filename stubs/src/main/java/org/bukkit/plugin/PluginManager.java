// Bukkit stand-in.
package org.bukkit.plugin;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { HandlerList.listeners.add(listener); }
}
