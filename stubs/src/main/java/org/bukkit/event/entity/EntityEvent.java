// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;import org.bukkit.event.Event;
/**
 * Paper's EntityEvent carries no cancel flag of its own.
 */
public abstract class EntityEvent extends Event{protected final Entity entity;private boolean cancel;protected EntityEvent(Entity entity){this.entity=entity;}
public Entity getEntity(){return entity;} public boolean isCancelled(){return cancel;} public void setCancelled(boolean cancel){this.cancel=cancel;}}
