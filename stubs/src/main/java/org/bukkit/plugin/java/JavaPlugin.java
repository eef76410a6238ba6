// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
	public Server server;
	public String name;
	FileConfiguration config;

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	public String getName() { return name; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public InputStream getResource(String file) { return getClass().getResourceAsStream("/" + file); }
	File configFile() { return new File("plugins/" + name + "/config.yml"); }
	/**
	 * Unlike Bukkit, no defaults from the jar's config.yml are attached here.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile()); }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }

	public void saveConfig() { try { getConfig().save(configFile()); } catch (IOException e) { getLogger().severe(e.toString()); } }
}
