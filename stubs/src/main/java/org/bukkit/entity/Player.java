// Paper API stand-in.
package org.bukkit.entity;
import org.bukkit.OfflinePlayer;import org.bukkit.command.CommandSender;
public interface Player extends HumanEntity,OfflinePlayer,CommandSender{String getName();void kickPlayer(String message);}
