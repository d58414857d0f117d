// Stand-in for the Paper 1.21 API.
package org.bukkit.command;
public interface CommandExecutor{boolean onCommand(CommandSender sender,Command command,String label,String[] args);}
