// Stand-in for the Paper 1.21 API.
package org.bukkit.event;
public enum EventPriority{LOWEST,LOW,NORMAL,HIGH,HIGHEST,MONITOR}
