// Stand-in for the Paper 1.21 API.
package org.bukkit;
public interface OfflinePlayer{String getName();java.util.UUID getUniqueId();boolean isOnline();}
