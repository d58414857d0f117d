// Paper API stand-in.
package org.bukkit.entity;
import org.bukkit.GameMode;import org.bukkit.inventory.*;
public interface HumanEntity extends LivingEntity,InventoryHolder{String getName();PlayerInventory getInventory();InventoryView openInventory(Inventory inventory);void closeInventory();InventoryView getOpenInventory();GameMode getGameMode();}
