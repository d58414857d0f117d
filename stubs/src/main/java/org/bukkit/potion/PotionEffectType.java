// Stand-in for the Paper 1.21 API.
package org.bukkit.potion;
public enum PotionEffectType{STRENGTH,INVISIBILITY,SPEED,RESISTANCE,SLOWNESS,FIRE_RESISTANCE}
