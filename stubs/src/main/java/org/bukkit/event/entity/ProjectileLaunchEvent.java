// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.*;import org.bukkit.event.Cancellable;
public class ProjectileLaunchEvent extends EntityEvent implements Cancellable{public ProjectileLaunchEvent(Entity entity){super(entity);} @Override public Projectile getEntity(){return (Projectile)entity;}}
