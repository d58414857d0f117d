// Paper API stand-in.
package org.bukkit.attribute;
import org.bukkit.NamespacedKey;import org.bukkit.inventory.EquipmentSlotGroup;
public class AttributeModifier implements java.io.Serializable{public enum Operation{ADD_NUMBER}
private final NamespacedKey key;private final double amount;
/**
 * Bukkit keeps the operation and slot group; this stub drops both.
 */
public AttributeModifier(NamespacedKey key,double amount,Operation operation,EquipmentSlotGroup slot){this.key=key;this.amount=amount;}
public AttributeModifier(NamespacedKey key,double amount,Operation operation){this(key,amount,operation,null);}
public NamespacedKey getKey(){return key;} public double getAmount(){return amount;}}
