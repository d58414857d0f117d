// Stand-in for the Paper 1.21 API.
package org.bukkit.plugin;
import org.bukkit.event.*;
public interface PluginManager{Plugin getPlugin(String name);boolean isPluginEnabled(String name);void registerEvents(Listener listener,Plugin plugin);void callEvent(Event event);void disablePlugin(Plugin plugin);}
