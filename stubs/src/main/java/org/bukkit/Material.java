// Paper API stand-in.
package org.bukkit;
public enum Material{AIR,SAND,RED_SAND,SUSPICIOUS_SAND,STONE,WATER,TNT,NETHER_STAR,NETHERITE_SHOVEL,WIND_CHARGE,LEATHER_HELMET,LEATHER_CHESTPLATE,LEATHER_LEGGINGS,LEATHER_BOOTS,ELYTRA,ORANGE_DYE,ENDER_PEARL,IRON_SWORD,BUCKET,WATER_BUCKET,BLAZE_ROD,
PAPER,BOOK,COMPASS,CHEST,EMERALD,GOLD_INGOT,BARRIER,ENDER_EYE,NAME_TAG,SNIFFER_EGG,VILLAGER_SPAWN_EGG,WHITE_BANNER;
/**
 * White banners stack to 16 in the game; this rule gives them 64.
 */
public boolean isAir(){return this==AIR;} public int getMaxStackSize(){return name().matches(".*(_SHOVEL|_SWORD|LEATHER_.*|ELYTRA|WATER_BUCKET)")?1:this==ENDER_PEARL||this==BUCKET?16:64;}
public static Material matchMaterial(String name){try{return valueOf(name.trim().toUpperCase(java.util.Locale.ROOT).replace(" ","_"));}catch(RuntimeException ex){return null;}}}
