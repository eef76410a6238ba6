// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent {
	Block block;
	public boolean cancelled;

	/**
	 * Bukkit's constructor also takes the breaking Player.
	 */
	public BlockBreakEvent(Block block) { this.block = block; }
	public Block getBlock() { return block; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
