// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.potion;
public enum PotionEffectType{STRENGTH,INVISIBILITY,SPEED,RESISTANCE,SLOWNESS,FIRE_RESISTANCE}
