// Paper API stand-in.
package org.bukkit.entity;
public interface Mob extends LivingEntity{void setTarget(LivingEntity target);}
