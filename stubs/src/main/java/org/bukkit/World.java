// Paper API stand-in.
package org.bukkit;
import java.util.*;import java.util.function.Consumer;import org.bukkit.block.Block;import org.bukkit.entity.*;import org.bukkit.inventory.ItemStack;
public interface World{String getName();List<Player> getPlayers();List<Entity> getEntities();<T extends Entity> Collection<T> getEntitiesByClass(Class<T> type);
Collection<Entity> getNearbyEntities(Location location,double x,double y,double z);int getHighestBlockYAt(int x,int z);int getHighestBlockYAt(Location location);Block getBlockAt(int x,int y,int z);
long getTime();boolean isClearWeather();Location getSpawnLocation();<T extends Entity> T spawn(Location location,Class<T> type,Consumer<? super T> function);
Item dropItemNaturally(Location location,ItemStack item);LightningStrike strikeLightningEffect(Location location);
boolean isChunkLoaded(int x,int z);boolean unloadChunk(int x,int z);}
