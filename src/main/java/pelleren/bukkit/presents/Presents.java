/*
 * A Bukkit plugin that hands out decorated skull items as presents and turns such a skull block
 * into a random item when it is broken. The command builds a skull whose owner and display name
 * depend on the name field, and gives it to a sender who is a player. The block-break listener is
 * registered in onEnable and unregistered in onDisable. It recognizes the two owner names set by
 * the command, cancels the break, clears the block and drops one item whose type id is drawn at
 * random and filtered against a fixed list and the configured blacklist. onLoad writes a default
 * config when the file is missing, so the blacklist key exists on first run.
 */
package pelleren.bukkit.presents;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Presents extends JavaPlugin implements Listener {
	/**
	 * Picks the skull's look in onCommand, either "holiday" or "chest", and is also printed in the
	 * enable log line.
	 */
	public String name = "holiday";
	public String version = "1.0";
	/**
	 * Logged when registering or unregistering the listener throws IllegalArgumentException.
	 */
	public String errormsg = "An error occured, is the config right? Please look at your config and correct/reset it";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("present") || cmd.getName().equalsIgnoreCase("gift")){
			// A skull item with amount 1 and damage value 3; its meta is edited on a separate
			// object and only takes effect once setItemMeta applies it back.
			ItemStack skull = new ItemStack(397, 1, (short) 3);
		    SkullMeta meta = (SkullMeta) skull.getItemMeta();
		    if(this.name == "holiday"){
		    	meta.setOwner("GiftSkinUser");
			    meta.setDisplayName("Present");
		    }else if(this.name == "chest"){
		    	meta.setOwner("MHF_Chest");
			    meta.setDisplayName("Chest");
		    }
		    meta.setLore(Arrays.asList("Contains awesome loots!"));
		    // The final true lets the enchantment level ignore the enchantment's normal level
		    // restriction.
		    meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		    skull.setItemMeta(meta);
		  
		    // With no arguments only a player gets a present.
		    if (args.length == 0 && sender instanceof Player) {
		      Player p = (Player) sender;
		      p.getInventory().addItem(skull);
		      return true;
		    }else if(args.length == 1){
		    	sender.sendMessage("Giving gifts to other players is not yet supported");
		    }
		    sender.sendMessage(ChatColor.RED + "Player is not online");
		}
		return true;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
			Block b = event.getBlock();	
			int x = b.getX();
			int y = b.getY();
			int z = b.getZ();
			// The drop point is the block's center, so a block at (10, 64, -3) drops at (10.5,
			// 64.5, -2.5).
			double xdrop = b.getX() + 0.5;
			double ydrop = b.getY() + 0.5;
			double zdrop = b.getZ() + 0.5;
			Location loc = b.getLocation();
			World world = event.getBlock().getWorld();
			Location droploc = new Location(world, xdrop, ydrop, zdrop);
			int id = world.getBlockAt(x, y, z).getTypeId();		
			
			// The cast to Skull below depends on this type id check.
			if(id == 144){
		    	Skull skull = (Skull) b.getState();
		    	String pName = skull.getOwner();
		    	// A skull with no owner returns null here and is left to break normally.
		    	if(pName != null){
			    	if(pName.equals("GiftSkinUser") || pName.equals("MHF_Chest")){
		    		int itemdrop = 0;
			    	while(true){// don't place!!! or blacklisted
			    		// Math.random() lies in [0, 1), so the product lies in [1, 432) and the
			    		// cast gives an integer from 1 to 431 inclusive.
			    		itemdrop =(int)(Math.random() * 431.0 + 1.0);
	                                //define nonexist here
                             List<Integer> nonexist = Arrays.asList(7, 8, 9, 10, 11, 26, 34, 36, 43, 51, 52, 55, 59, 60, 62, 63, 64, 68, 71, 74, 75, 83, 90, 92, 93, 94, 97, 104, 105, 115, 117, 118, 119, 124, 125, 127, 132, 137, 140, 141, 142, 144, 149, 150, 166, 176, 177, 178, 181, 193, 194, 195, 196, 197, 242, 250, 383, 387, 422, 426, 432);
                             final String PRESENTS_BLACKLIST = "Presents.Item blacklist";
                             List blacklist = this.getConfig().getList(PRESENTS_BLACKLIST);
                             // Rejects ids in the fixed list, every id from 198 to 255, and id 1.
                             // The loop only ends once a drawn id passes both this check and the
                             // blacklist.
                             if(nonexist.contains(itemdrop) || (itemdrop > 197 && itemdrop < 256) || itemdrop == 1){
			            	continue;
			            }else if(blacklist != null && blacklist.contains(itemdrop)){
			            	continue;
			            }else{
			            	break;
			            }
			        }
			    	// Cancelling stops the normal break and its drop; the block is then cleared so
			    	// that only the random item appears.
			    	event.setCancelled(true);
			    	event.getBlock().setType(Material.AIR); // set block to air
			    	
			    	// The type passed here is replaced two lines later, so the dropped stack is
			    	// one item of the drawn id.
			    	ItemStack drop = new ItemStack(id);
			    	drop.setAmount(1);
			    	drop.setTypeId(itemdrop);
			    	loc.getWorld().dropItem(droploc, drop);
		    	}
	    	}
		}
	}
	@Override
	public void onLoad(){
		super.onLoad();
		// The path is relative to the server's working directory.
		File myfile = new File("plugins/Presents/config.yml");
		if (!myfile.exists()){ resetConfig(myfile);} 
	}

	@Override
	public void onDisable() {
		super.onDisable();
		try{
			HandlerList.unregisterAll(this);
		}catch(IllegalArgumentException e){
			getLogger().info(errormsg);
		}
	}
 
	@Override
	public void onEnable() {
		super.onEnable();
		try {
			getServer().getPluginManager().registerEvents(this, this);
			getLogger().info(this.name + " version v" + this.version + " enabled!");
		}catch(IllegalArgumentException e){
			getLogger().info(errormsg);
		}
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			getLogger().info("McStats failed to send data");
		}
		
	}
	
	private void resetConfig(File file){
		final String PRESENTS_EXAMPLE = "Presents.Example";
		final String PRESENTS_BLACKLIST = "Presents.Item blacklist";
		// The blacklist starts empty, and the example key shows the list format. Saving and then
		// reloading makes the in-memory config match the written file.
		getConfig().set(PRESENTS_BLACKLIST, Arrays.asList());
		List<Integer> example = Arrays.asList(1,2,3,4);
		getConfig().set(PRESENTS_EXAMPLE, example);
        saveConfig();
        reloadConfig();
	}
	
	/**
	 * Loads the given YAML file and, when the jar holds a resource with the same file name,
	 * attaches it as defaults for any missing keys.
	 */
	public FileConfiguration loadConfig(File file){
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
 
        // Look for defaults in the jar
        InputStream defConfigStream = this.getResource(file.getName());
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            fileConfiguration.setDefaults(defConfig);
        }
        return fileConfiguration;
    }
}
