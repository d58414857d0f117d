// Paper API stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;import org.bukkit.event.Event;
/**
 * Paper's PlayerEvent carries no cancel flag.
 */
public abstract class PlayerEvent extends Event{protected final Player player;private boolean cancel;protected PlayerEvent(Player player){this.player=player;}
public final Player getPlayer(){return player;} public boolean isCancelled(){return cancel;} public void setCancelled(boolean cancel){this.cancel=cancel;}}
