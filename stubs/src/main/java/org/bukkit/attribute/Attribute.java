// Paper API stand-in.
package org.bukkit.attribute;
public enum Attribute{MAX_HEALTH,ARMOR,ARMOR_TOUGHNESS,KNOCKBACK_RESISTANCE,ATTACK_DAMAGE,MOVEMENT_SPEED}
