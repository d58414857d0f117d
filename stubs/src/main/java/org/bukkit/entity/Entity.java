// Paper API stand-in.
package org.bukkit.entity;
import java.util.UUID;import org.bukkit.*;import org.bukkit.persistence.PersistentDataContainer;
public interface Entity{UUID getUniqueId();String getName();EntityType getType();Location getLocation();World getWorld();boolean teleport(Location location);void remove();boolean isDead();
PersistentDataContainer getPersistentDataContainer();int getTicksLived();int getFireTicks();void setFireTicks(int ticks);void setCustomName(String name);void setCustomNameVisible(boolean visible);}
