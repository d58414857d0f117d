// Stand-in for the Paper 1.21 API.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
public class PlayerQuitEvent extends PlayerEvent{public PlayerQuitEvent(Player player,String message){super(player);}}
