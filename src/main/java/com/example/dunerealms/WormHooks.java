/*
 * Creates sandworms as tagged, named sniffers and decides when they appear: at random near players
 * in arrakis through natural, or on command through summon. Both go through spawn, which applies
 * the worm tag that the hunting and counting code looks for.
 */
package com.example.dunerealms;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.persistence.*;

/** Sandworms: the worm, natural surfacing and /dune summon sandworm. */
final class WormHooks {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private WormHooks() {}

    /**
     * Health is at least 1, with a default of 300. The callback sets max health before current
     * health, since health may not exceed the maximum. The worm is kept when far from players and
     * targets the given player, if there is one.
     */
    static Sniffer spawn(DuneCore core, Location location, Player player) {double health = Math.max(1.0, core.getConfig().getDouble("sandworms.health", 300.0));return location.getWorld().spawn(location, Sniffer.class, worm -> {worm.getPersistentDataContainer().set(core.wormKey, PersistentDataType.BYTE, (byte) 1);worm.setCustomName(ChatColor.GOLD + "Shai-Hulud"); worm.setCustomNameVisible(true); worm.setRemoveWhenFarAway(false);worm.getAttribute(Attribute.MAX_HEALTH).setBaseValue(health); worm.setHealth(health);if (player != null) worm.setTarget(player);});}

    /** Each player on Arrakis outside creative and spectator has sandworms.chance-per-player-check of a worm surfacing on sand 20 to 40 blocks away, up to sandworms.max-per-world. */
    static void natural(DuneCore core) {World world = Bukkit.getWorld("arrakis");if (!core.getConfig().getBoolean("sandworms.enabled", true) || world == null) return;long count = world.getEntitiesByClass(Sniffer.class).stream().filter(core::isWorm).count();Random random = ThreadLocalRandom.current();for (Player player : world.getPlayers()) {if (count >= core.getConfig().getInt("sandworms.max-per-world", 2)) return;if (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR || random.nextDouble() >= core.getConfig().getDouble("sandworms.chance-per-player-check", 0.02)) continue;double angle = random.nextDouble() * Math.PI * 2; int distance = 20 + random.nextInt(21);int x = player.getLocation().getBlockX() + (int) Math.round(Math.cos(angle) * distance), z = player.getLocation().getBlockZ() + (int) Math.round(Math.sin(angle) * distance), y = world.getHighestBlockYAt(x, z);Material top = world.getBlockAt(x, y, z).getType();if (top == Material.SAND || top == Material.RED_SAND) {spawn(core, new Location(world, x + .5, y + 1, z + .5), player); count++;}}}

    /**
     * Needs dune.admin and the word sandworm. Coordinates must be three numbers; giving fewer,
     * such as only x, overruns the array and gets the same usage message as a bad number. Without
     * coordinates, a player must be standing in arrakis and the console must give them. A summoned
     * worm starts with no target.
     */
    static void summon(DuneCore core, CommandSender sender, String[] args) {if (!sender.hasPermission("dune.admin")) {sender.sendMessage(ChatColor.RED + "Operators only."); return;}if (args.length < 2 || !args[1].equalsIgnoreCase("sandworm")) {sender.sendMessage("Use /dune summon sandworm [x y z]"); return;}World arrakis = Bukkit.getWorld("arrakis");if (arrakis == null) {sender.sendMessage(ChatColor.RED + "Arrakis is not loaded."); return;}Location at;if (args.length > 2) {try {at = new Location(arrakis, Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]));}catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {sender.sendMessage(ChatColor.RED + "Give three numbers: /dune summon sandworm [x y z]"); return;}} else if (sender instanceof Player player && player.getWorld().getName().equals("arrakis")) at = player.getLocation();else {sender.sendMessage(ChatColor.RED + "Stand on Arrakis or give x y z."); return;}spawn(core, at, null);sender.sendMessage(ChatColor.GOLD + "Shai-Hulud surfaces on Arrakis at " + at.getBlockX() + ", " + at.getBlockY() + ", " + at.getBlockZ() + ".");}
}
