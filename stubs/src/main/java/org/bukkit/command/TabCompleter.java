// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.command;
import java.util.List;
public interface TabCompleter{List<String> onTabComplete(CommandSender sender,Command command,String alias,String[] args);}
