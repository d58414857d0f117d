// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
public interface TNTPrimed extends Entity{void setFuseTicks(int ticks);int getFuseTicks();void setSource(Entity source);Entity getSource();}
