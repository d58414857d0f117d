// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;import org.bukkit.event.Cancellable;
public class EntityDamageEvent extends EntityEvent implements Cancellable{public enum DamageCause{ENTITY_ATTACK,FIRE_TICK,CUSTOM}
private final DamageCause cause;private double damage;public EntityDamageEvent(Entity entity,DamageCause cause,double damage){super(entity);this.cause=cause;this.damage=damage;}
/**
 * getFinalDamage here is the raw damage, without the armor and other modifiers Bukkit applies.
 */
public DamageCause getCause(){return cause;} public double getDamage(){return damage;} public void setDamage(double damage){this.damage=damage;} public double getFinalDamage(){return damage;}}
