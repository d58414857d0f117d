// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.scheduler;
public interface BukkitTask{int getTaskId();boolean isCancelled();void cancel();}
