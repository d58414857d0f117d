// Paper API stand-in.
package org.bukkit.event.player;
import org.bukkit.block.Block;import org.bukkit.entity.Player;import org.bukkit.event.Cancellable;import org.bukkit.inventory.ItemStack;
public class PlayerBucketFillEvent extends PlayerEvent implements Cancellable{private final Block block;private ItemStack result;public PlayerBucketFillEvent(Player player,Block block,ItemStack result){super(player);this.block=block;this.result=result;}
public Block getBlock(){return block;} public ItemStack getItemStack(){return result;} public void setItemStack(ItemStack result){this.result=result;}}
