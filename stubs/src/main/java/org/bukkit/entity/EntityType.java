// Paper API stand-in.
package org.bukkit.entity;
public enum EntityType{PLAYER,ZOMBIE,SNIFFER,TNT,WIND_CHARGE,ITEM}
