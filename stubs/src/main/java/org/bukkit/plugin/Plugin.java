// Stand-in for the Paper 1.21 API.
package org.bukkit.plugin;
public interface Plugin{String getName();boolean isEnabled();java.io.File getDataFolder();}
