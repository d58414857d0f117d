// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
public interface Item extends Entity{org.bukkit.inventory.ItemStack getItemStack();}
