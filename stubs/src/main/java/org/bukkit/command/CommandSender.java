// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.command;
public interface CommandSender{void sendMessage(String message);String getName();boolean hasPermission(String name);boolean isOp();}
