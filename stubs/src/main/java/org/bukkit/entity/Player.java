// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.entity;
import org.bukkit.OfflinePlayer;import org.bukkit.command.CommandSender;
public interface Player extends HumanEntity,OfflinePlayer,CommandSender{String getName();void kickPlayer(String message);}
