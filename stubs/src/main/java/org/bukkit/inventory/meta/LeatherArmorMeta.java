// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory.meta;
import org.bukkit.Color;
public interface LeatherArmorMeta extends ItemMeta{void setColor(Color color);Color getColor();}
