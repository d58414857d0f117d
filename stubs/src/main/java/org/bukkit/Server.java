// Stand-in for the Paper 1.21 API.
package org.bukkit;
import java.util.*;import org.bukkit.command.CommandSender;import org.bukkit.entity.Player;import org.bukkit.inventory.*;import org.bukkit.plugin.*;import org.bukkit.scheduler.BukkitScheduler;
public interface Server{Collection<? extends Player> getOnlinePlayers();Player getPlayer(UUID id);Player getPlayerExact(String name);OfflinePlayer getOfflinePlayer(UUID id);World getWorld(String name);
PluginManager getPluginManager();ServicesManager getServicesManager();BukkitScheduler getScheduler();boolean dispatchCommand(CommandSender sender,String line);int broadcastMessage(String message);Inventory createInventory(InventoryHolder holder,int size,String title);}
