// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;import org.bukkit.event.Cancellable;
/**
 * The duration is dropped; Bukkit keeps it for getDuration.
 */
public class EntityCombustEvent extends EntityEvent implements Cancellable{public EntityCombustEvent(Entity entity,float duration){super(entity);}}
