// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory;
public enum EquipmentSlot{HAND,OFF_HAND,FEET,LEGS,CHEST,HEAD}
