// Paper API stand-in.
package org.bukkit.inventory;
public enum EquipmentSlotGroup{FEET,LEGS,CHEST,HEAD}
