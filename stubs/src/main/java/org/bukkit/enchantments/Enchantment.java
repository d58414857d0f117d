// Paper API stand-in.
package org.bukkit.enchantments;
public enum Enchantment{EFFICIENCY,UNBREAKING,SWIFT_SNEAK,PROTECTION}
