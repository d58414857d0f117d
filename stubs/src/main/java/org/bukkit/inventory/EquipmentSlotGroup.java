// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory;
public enum EquipmentSlotGroup{ANY,MAINHAND,OFFHAND,HAND,FEET,LEGS,CHEST,HEAD,ARMOR}
