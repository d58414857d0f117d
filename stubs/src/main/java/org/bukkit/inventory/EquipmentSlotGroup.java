// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.inventory;
public enum EquipmentSlotGroup{ANY,MAINHAND,OFFHAND,HAND,FEET,LEGS,CHEST,HEAD,ARMOR}
