// Paper API stand-in.
package org.bukkit.entity;
public interface TNTPrimed extends Entity{void setFuseTicks(int ticks);void setSource(Entity source);}
