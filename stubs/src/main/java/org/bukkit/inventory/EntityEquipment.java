// Paper API stand-in.
package org.bukkit.inventory;
public interface EntityEquipment{void setHelmet(ItemStack item);ItemStack getHelmet();void setHelmetDropChance(float chance);void setItemInMainHand(ItemStack item);ItemStack getItemInMainHand();void setItemInMainHandDropChance(float chance);}
