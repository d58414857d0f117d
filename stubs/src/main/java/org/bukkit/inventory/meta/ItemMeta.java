// Paper API stand-in.
package org.bukkit.inventory.meta;
import java.util.*;import org.bukkit.attribute.*;import org.bukkit.enchantments.Enchantment;import org.bukkit.persistence.PersistentDataContainer;
public interface ItemMeta{String getDisplayName();void setDisplayName(String name);boolean hasDisplayName();List<String> getLore();void setLore(List<String> lore);boolean hasLore();
boolean addEnchant(Enchantment enchantment,int level,boolean ignoreLevelRestriction);boolean addAttributeModifier(Attribute attribute,AttributeModifier modifier);PersistentDataContainer getPersistentDataContainer();}
