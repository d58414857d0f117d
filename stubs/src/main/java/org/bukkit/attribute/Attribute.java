// Stand-in for the Paper 1.21 API.
package org.bukkit.attribute;
public enum Attribute{MAX_HEALTH,ARMOR,ARMOR_TOUGHNESS,KNOCKBACK_RESISTANCE,ATTACK_DAMAGE,MOVEMENT_SPEED}
