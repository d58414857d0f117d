// Paper API stand-in.
package org.bukkit.event.inventory;
import java.util.Set;import org.bukkit.inventory.InventoryView;
/**
 * The dragged slots are ignored.
 */
public class InventoryDragEvent extends InventoryEvent{public InventoryDragEvent(InventoryView view,Set<Integer> rawSlots){super(view);}}
