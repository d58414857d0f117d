// Paper API stand-in.
package org.bukkit.event.block;
import org.bukkit.block.Block;import org.bukkit.entity.Player;import org.bukkit.event.*;
public class BlockBreakEvent extends Event implements Cancellable{private final Block block;private final Player player;private boolean cancel,drop=true;
public BlockBreakEvent(Block block,Player player){this.block=block;this.player=player;} public Block getBlock(){return block;} public Player getPlayer(){return player;}
/**
 * setExpToDrop discards its value here; Bukkit keeps it for getExpToDrop.
 */
public boolean isCancelled(){return cancel;} public void setCancelled(boolean cancel){this.cancel=cancel;} public boolean isDropItems(){return drop;} public void setDropItems(boolean drop){this.drop=drop;} public void setExpToDrop(int exp){}}
