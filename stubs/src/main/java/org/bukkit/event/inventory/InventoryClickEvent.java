// Stand-in for the Paper 1.21 API.
package org.bukkit.event.inventory;
import org.bukkit.inventory.*;
public class InventoryClickEvent extends InventoryEvent{private final int rawSlot;public InventoryClickEvent(InventoryView view,int rawSlot){super(view);this.rawSlot=rawSlot;}
public int getRawSlot(){return rawSlot;} public Inventory getClickedInventory(){return rawSlot<0?null:rawSlot<getInventory().getSize()?getInventory():view.getBottomInventory();}
public ItemStack getCurrentItem(){Inventory in=getClickedInventory();return in==null?null:in.getItem(in==getInventory()?rawSlot:rawSlot-getInventory().getSize());}}
