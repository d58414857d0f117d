// Stand-in for the Paper 1.21 API.
package org.bukkit.block;
import org.bukkit.*;
public interface Block{Material getType();void setType(Material type);World getWorld();int getX();int getY();int getZ();Location getLocation();Block getRelative(BlockFace face);boolean isEmpty();boolean isPassable();}
