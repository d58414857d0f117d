// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory.meta.trim;
public enum TrimMaterial{DIAMOND,REDSTONE,COPPER,GOLD,QUARTZ,LAPIS}
