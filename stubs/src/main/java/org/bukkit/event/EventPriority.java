// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.event;
public enum EventPriority{LOWEST,LOW,NORMAL,HIGH,HIGHEST,MONITOR}
