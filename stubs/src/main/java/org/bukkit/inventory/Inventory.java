// Paper API stand-in.
package org.bukkit.inventory;
import java.util.HashMap;
public interface Inventory{int getSize();ItemStack getItem(int index);void setItem(int index,ItemStack item);HashMap<Integer,ItemStack> addItem(ItemStack... items);ItemStack[] getContents();void setContents(ItemStack[] items);
ItemStack[] getStorageContents();int firstEmpty();InventoryHolder getHolder();}
