// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.command;
public interface CommandExecutor{boolean onCommand(CommandSender sender,Command command,String label,String[] args);}
