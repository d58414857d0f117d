// Stand-in for the Paper 1.21 API.
package org.bukkit.event.player;
import org.bukkit.Location;import org.bukkit.entity.Player;import org.bukkit.event.Cancellable;
public class PlayerMoveEvent extends PlayerEvent implements Cancellable{private final Location from,to;public PlayerMoveEvent(Player player,Location from,Location to){super(player);this.from=from;this.to=to;} public Location getFrom(){return from;} public Location getTo(){return to;}}
