// Stand-in for the Paper 1.21 API.
package org.bukkit.scheduler;
public interface BukkitTask{int getTaskId();boolean isCancelled();void cancel();}
