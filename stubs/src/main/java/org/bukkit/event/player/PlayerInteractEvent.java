// Stand-in for the Paper 1.21 API.
package org.bukkit.event.player;
import org.bukkit.block.*;import org.bukkit.entity.Player;import org.bukkit.event.Cancellable;import org.bukkit.event.block.Action;import org.bukkit.inventory.*;
public class PlayerInteractEvent extends PlayerEvent implements Cancellable{private final Action action;private final ItemStack item;private final Block block;private final BlockFace face;private final EquipmentSlot hand;
public PlayerInteractEvent(Player who,Action action,ItemStack item,Block block,BlockFace face,EquipmentSlot hand){super(who);this.action=action;this.item=item;this.block=block;this.face=face;this.hand=hand;}
public Action getAction(){return action;} public ItemStack getItem(){return item;} public Block getClickedBlock(){return block;} public BlockFace getBlockFace(){return face;} public EquipmentSlot getHand(){return hand;}}
