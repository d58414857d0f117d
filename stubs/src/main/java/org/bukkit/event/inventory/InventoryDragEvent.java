// Stand-in for the Paper 1.21 API.
package org.bukkit.event.inventory;
import java.util.Set;import org.bukkit.inventory.InventoryView;
public class InventoryDragEvent extends InventoryEvent{private final Set<Integer> rawSlots;public InventoryDragEvent(InventoryView view,Set<Integer> rawSlots){super(view);this.rawSlots=rawSlots;} public Set<Integer> getRawSlots(){return rawSlots;}}
