// Paper API stand-in.
package org.bukkit.inventory;
public enum EquipmentSlot{HAND,OFF_HAND}
