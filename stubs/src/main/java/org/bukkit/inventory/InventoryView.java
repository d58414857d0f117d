// Paper API stand-in.
package org.bukkit.inventory;
import org.bukkit.entity.HumanEntity;
public interface InventoryView{Inventory getTopInventory();HumanEntity getPlayer();String getTitle();}
