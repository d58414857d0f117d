// Paper API stand-in.
package org.bukkit.attribute;
import java.util.Collection;
public interface AttributeInstance{void setBaseValue(double value);Collection<AttributeModifier> getModifiers();void addModifier(AttributeModifier modifier);void removeModifier(AttributeModifier modifier);double getValue();}
