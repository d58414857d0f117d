// Paper API stand-in.
package org.bukkit;
public final class Color implements java.io.Serializable{private final int rgb;private Color(int rgb){this.rgb=rgb;}
/**
 * Bukkit rejects components outside 0 to 255; this stub shifts them in unchecked.
 */
public static Color fromRGB(int red,int green,int blue){return new Color(red<<16|green<<8|blue);}}
