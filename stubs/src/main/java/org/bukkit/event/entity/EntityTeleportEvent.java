// Stand-in for the Paper 1.21 API.
package org.bukkit.event.entity;
import org.bukkit.Location;import org.bukkit.entity.Entity;import org.bukkit.event.Cancellable;
public class EntityTeleportEvent extends EntityEvent implements Cancellable{private final Location from,to;public EntityTeleportEvent(Entity entity,Location from,Location to){super(entity);this.from=from;this.to=to;} public Location getFrom(){return from;} public Location getTo(){return to;}}
