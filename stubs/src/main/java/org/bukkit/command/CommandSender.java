// Paper API stand-in.
package org.bukkit.command;
public interface CommandSender{void sendMessage(String message);String getName();boolean hasPermission(String name);boolean isOp();}
