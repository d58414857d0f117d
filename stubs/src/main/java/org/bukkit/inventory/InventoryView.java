// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory;
import org.bukkit.entity.HumanEntity;
public interface InventoryView{Inventory getTopInventory();Inventory getBottomInventory();HumanEntity getPlayer();String getTitle();}
