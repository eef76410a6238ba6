// Bukkit server stand-in: one world; a player acts from standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public World world = new World();
	public Player player = new Player();
	public JavaPlugin plugin;

	public PluginManager getPluginManager() { return new PluginManager(); }

	public JavaPlugin enable() throws Exception {
		Map<String, String> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.name = yml.get("name");
		plugin.onLoad();
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Unlike Bukkit, slash lines call onCommand directly, place turns the player's first item into
	 * the block, and break fires BlockBreakEvent with no player.
	 */
	public void act(String line) throws Exception {
		String[] w = line.split(" ");
		String name = w[0].substring(1);
		if (line.startsWith("/")) {
			plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(w, 1, w.length));
			return;
		}
		Block block = world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
		if (w[0].equals("place")) {
			ItemStack item = player.getInventory().remove(0);
			block.type = item.getTypeId() == 397 ? 144 : item.getTypeId();
			block.owner = item.getItemMeta().owner;
		} else if (w[0].equals("break")) {
			BlockBreakEvent event = new BlockBreakEvent(block);
			HandlerList.call(event);
			if (!event.cancelled) block.setType(Material.AIR);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.act(in.nextLine());
		server.plugin.onDisable();
	}
}
