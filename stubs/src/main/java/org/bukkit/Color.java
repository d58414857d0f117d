// Stand-in for the Paper 1.21 API.
package org.bukkit;
public final class Color implements java.io.Serializable{private final int rgb;private Color(int rgb){this.rgb=rgb;}
public static Color fromRGB(int red,int green,int blue){return new Color(red<<16|green<<8|blue);} public int asRGB(){return rgb;}
@Override public boolean equals(Object o){return o instanceof Color c&&c.rgb==rgb;} @Override public int hashCode(){return rgb;} @Override public String toString(){return String.format("#%06X",rgb);}}
