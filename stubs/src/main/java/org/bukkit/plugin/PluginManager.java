// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.plugin;
import org.bukkit.event.*;
public interface PluginManager{Plugin getPlugin(String name);boolean isPluginEnabled(String name);void registerEvents(Listener listener,Plugin plugin);void callEvent(Event event);void disablePlugin(Plugin plugin);}
