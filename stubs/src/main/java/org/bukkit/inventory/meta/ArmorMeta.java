// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.inventory.meta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
public interface ArmorMeta extends ItemMeta{void setTrim(ArmorTrim trim);ArmorTrim getTrim();boolean hasTrim();}
