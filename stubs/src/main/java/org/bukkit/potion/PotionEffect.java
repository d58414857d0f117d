// Paper API stand-in.
package org.bukkit.potion;
public class PotionEffect{private final PotionEffectType type;private final int duration,amplifier;
/**
 * Ambient, particle and icon flags are dropped.
 */
public PotionEffect(PotionEffectType type,int duration,int amplifier,boolean ambient,boolean particles,boolean icon){this.type=type;this.duration=duration;this.amplifier=amplifier;}
public PotionEffect(PotionEffectType type,int duration,int amplifier,boolean ambient,boolean particles){this(type,duration,amplifier,ambient,particles,particles);}
public PotionEffectType getType(){return type;} public int getDuration(){return duration;} @Override public String toString(){return type+" "+(amplifier+1)+" ("+duration+"t)";}}
