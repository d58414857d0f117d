// Paper API stand-in.
package org.bukkit.command;
import org.bukkit.plugin.Plugin;
public final class PluginCommand extends Command{private CommandExecutor executor;private TabCompleter completer;
/**
 * Bukkit starts the executor as the owning plugin and never lets it become null; here the owner is
 * ignored and the executor stays null until set.
 */
public PluginCommand(String name,Plugin owner){super(name);}
public void setExecutor(CommandExecutor executor){this.executor=executor;} public CommandExecutor getExecutor(){return executor;}
public void setTabCompleter(TabCompleter completer){this.completer=completer;} public TabCompleter getTabCompleter(){return completer;}}
