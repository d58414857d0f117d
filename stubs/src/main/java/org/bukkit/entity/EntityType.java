// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
public enum EntityType{PLAYER,ZOMBIE,SNIFFER,TNT,WIND_CHARGE,ITEM,LIGHTNING_BOLT}
