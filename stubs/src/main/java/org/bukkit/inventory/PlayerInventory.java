// Paper API stand-in.
package org.bukkit.inventory;
public interface PlayerInventory extends Inventory{ItemStack[] getArmorContents();void setArmorContents(ItemStack[] items);ItemStack getItemInMainHand();void setItemInMainHand(ItemStack item);ItemStack getItemInOffHand();
ItemStack getChestplate();void setChestplate(ItemStack item);}
