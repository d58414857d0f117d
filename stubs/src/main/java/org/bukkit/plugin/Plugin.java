// Paper API stand-in.
package org.bukkit.plugin;
public interface Plugin{String getName();boolean isEnabled();java.io.File getDataFolder();}
