/*
 * Sends a worm or spice-bloom message to everyone in the location's world and passes it to the
 * website news feed, at most once per identity string for the life of this object.
 */
package com.example.dunerealms;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;

/** Worm sightings and spice blooms, told once per identity. */
final class ArrakisAnnouncements {
    /**
     * announced holds every identity already told; it lives only in memory and is never trimmed.
     */
    private final DuneCore core; private final Set<String> announced = new HashSet<>();

    ArrakisAnnouncements(DuneCore core) {this.core = core;}

    /**
     * Set.add returns false for a repeated identity, which ends the call. Any kind other than
     * "sandworm" is worded as a spice bloom.
     */
    void announce(String kind, Location location, String identity) {if (location == null || location.getWorld() == null || !announced.add(identity)) return;String message = ChatColor.GOLD + (kind.equals("sandworm") ? "Shai-Hulud sighted on " : "A spice bloom erupted on ") + location.getWorld().getName() + " at X " + location.getBlockX() + ", Y " + location.getBlockY() + ", Z " + location.getBlockZ() + "!";for (Player p : location.getWorld().getPlayers()) p.sendMessage(message);core.websiteNews(message);}
}
