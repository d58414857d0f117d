// Paper API stand-in.
package org.bukkit.event.inventory;
import org.bukkit.entity.HumanEntity;import org.bukkit.event.*;import org.bukkit.inventory.*;
/**
 * Paper puts cancelling and getWhoClicked on InventoryInteractEvent instead.
 */
public abstract class InventoryEvent extends Event implements Cancellable{protected final InventoryView view;private boolean cancel;protected InventoryEvent(InventoryView view){this.view=view;}
public InventoryView getView(){return view;} public Inventory getInventory(){return view.getTopInventory();} public HumanEntity getWhoClicked(){return view.getPlayer();}
public boolean isCancelled(){return cancel;} public void setCancelled(boolean cancel){this.cancel=cancel;}}
