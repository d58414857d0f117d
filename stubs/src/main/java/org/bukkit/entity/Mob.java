// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
public interface Mob extends LivingEntity{void setTarget(LivingEntity target);LivingEntity getTarget();}
