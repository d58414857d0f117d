// Stand-in for the Paper 1.21 API.
package org.bukkit;
public enum GameMode{SURVIVAL,CREATIVE,ADVENTURE,SPECTATOR}
