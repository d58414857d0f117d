// Paper API stand-in.
package org.bukkit.block;
import org.bukkit.*;
public interface Block{Material getType();void setType(Material type);World getWorld();Location getLocation();Block getRelative(BlockFace face);boolean isEmpty();boolean isPassable();}
