// Paper API stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
/**
 * Join message ignored.
 */
public class PlayerJoinEvent extends PlayerEvent{public PlayerJoinEvent(Player player,String message){super(player);}}
