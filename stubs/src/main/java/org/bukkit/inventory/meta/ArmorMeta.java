// Paper API stand-in.
package org.bukkit.inventory.meta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
public interface ArmorMeta extends ItemMeta{void setTrim(ArmorTrim trim);ArmorTrim getTrim();boolean hasTrim();}
