// Stand-in for the Paper 1.21 API.
package org.bukkit.enchantments;
public enum Enchantment{EFFICIENCY,UNBREAKING,SWIFT_SNEAK,PROTECTION}
