// Paper API stand-in.
package org.bukkit.event.inventory;
import org.bukkit.inventory.InventoryView;
public class InventoryClickEvent extends InventoryEvent{private final int rawSlot;public InventoryClickEvent(InventoryView view,int rawSlot){super(view);this.rawSlot=rawSlot;} public int getRawSlot(){return rawSlot;}}
