// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.Location;import org.bukkit.entity.Entity;import org.bukkit.event.Cancellable;
/**
 * The from location is discarded; there is no getFrom.
 */
public class EntityTeleportEvent extends EntityEvent implements Cancellable{private final Location to;public EntityTeleportEvent(Entity entity,Location from,Location to){super(entity);this.to=to;} public Location getTo(){return to;}}
