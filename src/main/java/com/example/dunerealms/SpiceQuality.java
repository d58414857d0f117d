/*
 * Tags spice item meta with quality, licence and source location under persistent-data keys, and
 * judges density from the blocks around the harvest point.
 */
package com.example.dunerealms;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.*;

/** Spice quality (dense or common) and the Imperial licence. */
final class SpiceQuality {
    /**
     * All three keys use the dunerealms namespace. Quality is stored as a string, licensed as a
     * byte and source as a string.
     */
    private static final NamespacedKey QUALITY = new NamespacedKey("dunerealms", "quality"), LICENSED = new NamespacedKey("dunerealms", "licensed"), SOURCE = new NamespacedKey("dunerealms", "source");

    private SpiceQuality() {}

    /** Dense when at least 4 of the 8 blocks around the source at its height are spice deposits. */
    static boolean dense(Location source) {if (source == null || source.getWorld() == null) return false;int deposits = 0;for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if ((dx != 0 || dz != 0) && source.getWorld().getBlockAt(source.getBlockX() + dx, source.getBlockY(), source.getBlockZ() + dz).getType() == Material.SUSPICIOUS_SAND) deposits++;return deposits >= 4;}

    /**
     * Quality and licence are always set. The source, as "world,x,y,z", is set only when the
     * location and its world are known. Two lore lines are appended after any existing lore, so
     * each call adds two more; licensed common spice gets "Common" and then "Imperial licence".
     */
    static void decorate(ItemMeta meta, boolean licensed, boolean authenticatedDense, Location source) {PersistentDataContainer data = meta.getPersistentDataContainer();data.set(QUALITY, PersistentDataType.STRING, authenticatedDense ? "dense" : "common");data.set(LICENSED, PersistentDataType.BYTE, (byte) (licensed ? 1 : 0));if (source != null && source.getWorld() != null) data.set(SOURCE, PersistentDataType.STRING, source.getWorld().getName() + "," + source.getBlockX() + "," + source.getBlockY() + "," + source.getBlockZ());List<String> lore = new ArrayList<>(meta.hasLore() ? meta.getLore() : List.of());lore.add(authenticatedDense ? ChatColor.AQUA + "Dense" : ChatColor.WHITE + "Common");lore.add(licensed ? ChatColor.GREEN + "Imperial licence" : ChatColor.RED + "Unlicensed");meta.setLore(lore);}
}
