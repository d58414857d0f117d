// Paper API stand-in.
package org.bukkit.event.player;
import org.bukkit.Location;import org.bukkit.entity.Player;import org.bukkit.event.Cancellable;
/**
 * From location discarded; no getFrom.
 */
public class PlayerMoveEvent extends PlayerEvent implements Cancellable{private final Location to;public PlayerMoveEvent(Player player,Location from,Location to){super(player);this.to=to;} public Location getTo(){return to;}}
