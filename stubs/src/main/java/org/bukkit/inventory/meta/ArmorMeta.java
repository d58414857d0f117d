// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory.meta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
public interface ArmorMeta extends ItemMeta{void setTrim(ArmorTrim trim);ArmorTrim getTrim();boolean hasTrim();}
