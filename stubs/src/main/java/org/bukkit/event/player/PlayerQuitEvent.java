// Paper API stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
/**
 * Quit message ignored.
 */
public class PlayerQuitEvent extends PlayerEvent{public PlayerQuitEvent(Player player,String message){super(player);}}
