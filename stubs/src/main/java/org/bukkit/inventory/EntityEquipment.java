// Paper API stand-in.
package org.bukkit.inventory;
public interface EntityEquipment{void setHelmet(ItemStack item);void setHelmetDropChance(float chance);void setItemInMainHand(ItemStack item);void setItemInMainHandDropChance(float chance);}
