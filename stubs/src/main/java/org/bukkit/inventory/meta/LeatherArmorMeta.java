// Paper API stand-in.
package org.bukkit.inventory.meta;
import org.bukkit.Color;
public interface LeatherArmorMeta extends ItemMeta{void setColor(Color color);Color getColor();}
