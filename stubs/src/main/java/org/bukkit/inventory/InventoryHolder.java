// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory;
public interface InventoryHolder{Inventory getInventory();}
