// Bukkit stand-in; a block is its own head state.
package org.bukkit.block;

import org.bukkit.*;

public class Block extends Location implements Skull {
	public int type;
	public String owner;

	public Block(World world, int x, int y, int z) { super(world, x, y, z); }

	public int getX() { return (int) x; }
	public int getY() { return (int) y; }
	public int getZ() { return (int) z; }
	public Location getLocation() { return this; }
	public int getTypeId() { return type; }
	/**
	 * Returns the block itself, unlike Bukkit, where getState gives a snapshot.
	 */
	public BlockState getState() { return this; }
	public String getOwner() { return owner; }
	public void setType(Material material) { type = 0; }
}
