// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.*;import org.bukkit.event.Cancellable;
/**
 * No target reason or setTarget here, unlike Paper.
 */
public class EntityTargetLivingEntityEvent extends EntityEvent implements Cancellable{private final LivingEntity target;public EntityTargetLivingEntityEvent(Entity entity,LivingEntity target){super(entity);this.target=target;} public LivingEntity getTarget(){return target;}}
