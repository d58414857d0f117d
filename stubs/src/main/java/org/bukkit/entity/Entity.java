// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
import java.util.UUID;import org.bukkit.*;import org.bukkit.persistence.PersistentDataContainer;
public interface Entity{UUID getUniqueId();String getName();EntityType getType();Location getLocation();World getWorld();boolean teleport(Location location);void remove();boolean isDead();boolean isValid();
PersistentDataContainer getPersistentDataContainer();int getTicksLived();int getFireTicks();void setFireTicks(int ticks);void setCustomName(String name);String getCustomName();void setCustomNameVisible(boolean visible);}
