// Paper API stand-in.
package org.bukkit;
import java.util.*;import org.bukkit.command.CommandSender;import org.bukkit.entity.Player;import org.bukkit.inventory.*;import org.bukkit.plugin.*;import org.bukkit.scheduler.BukkitScheduler;import standin.StandInServer;
public final class Bukkit{private static StandInServer server;
/**
 * Bukkit throws when the server is set a second time; this stub replaces it on every call.
 */
public static Server getServer(){return server;} public static void setServer(Server s){server=(StandInServer)s;}
public static Collection<? extends Player> getOnlinePlayers(){return server.getOnlinePlayers();} public static Player getPlayer(UUID id){return server.getPlayer(id);} public static Player getPlayerExact(String name){return server.getPlayerExact(name);}
public static OfflinePlayer getOfflinePlayer(UUID id){return server.getOfflinePlayer(id);} public static World getWorld(String name){return server.worlds.get(name);}
public static PluginManager getPluginManager(){return server;} public static ServicesManager getServicesManager(){return server;} public static BukkitScheduler getScheduler(){return server;}
public static boolean dispatchCommand(CommandSender sender,String line){return server.dispatchCommand(sender,line);} public static int broadcastMessage(String message){return server.broadcastMessage(message);}
public static Inventory createInventory(InventoryHolder holder,int size,String title){return new standin.StandInInventory(size,holder,title,false);}}
