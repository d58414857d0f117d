// Paper API stand-in.
package org.bukkit.potion;
public enum PotionEffectType{STRENGTH,INVISIBILITY,SPEED,RESISTANCE}
