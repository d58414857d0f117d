// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.enchantments;
public enum Enchantment{EFFICIENCY,UNBREAKING,SWIFT_SNEAK,PROTECTION}
