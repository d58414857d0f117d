// Paper API stand-in.
package org.bukkit;
public enum ChatColor{DARK_GREEN(0x32),DARK_RED(0x34),GOLD(0x36),GRAY(0x37),DARK_GRAY(0x38),GREEN(0x61),AQUA(0x62),RED(0x63),LIGHT_PURPLE(0x64),YELLOW(0x65),WHITE(0x66);
private final char code;ChatColor(int code){this.code=(char)code;} @Override public String toString(){return "\u00a7"+code;}
public static String stripColor(String text){return text==null?null:text.replaceAll("(?i)\u00a7[0-9a-fk-or]","");}}
