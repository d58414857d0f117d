// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.attribute;
public enum Attribute{MAX_HEALTH,ARMOR,ARMOR_TOUGHNESS,KNOCKBACK_RESISTANCE,ATTACK_DAMAGE,MOVEMENT_SPEED}
