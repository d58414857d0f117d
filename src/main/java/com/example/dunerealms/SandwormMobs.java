/*
 * Once a second, moves each tagged worm in arrakis toward the nearest player within the hunt
 * radius who is in survival or adventure, and bites when close.
 */
package com.example.dunerealms;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.persistence.*;
import org.bukkit.scheduler.*;

/** Worms on Arrakis hunt and bite players in survival or adventure. */
final class SandwormMobs {
    /**
     * task is the repeating hunt timer, started in the constructor and stopped by close.
     */
    private final DuneCore core; private final NamespacedKey wormKey; private final BukkitTask task;

    SandwormMobs(DuneCore core, NamespacedKey wormKey) {this.core = core; this.wormKey = wormKey; task = Bukkit.getScheduler().runTaskTimer(core, this::hunt, 20L, 20L);}

    /**
     * Only sniffers tagged with wormKey hunt. best starts at radius squared, so only players
     * within the radius are picked. Within 3 blocks (9 squared) the worm bites and does not move.
     * Otherwise it steps toward the prey by at most speed and stops 2 blocks short. For example,
     * with prey 10 blocks away along x at the same height, step = min(3, 8) = 3 and the new x is
     * 3. The new Y is one above the highest block at that spot.
     */
    private void hunt() {World world = Bukkit.getWorld("arrakis"); if (world == null) return;double radius = core.getConfig().getDouble("sandworms.hunt-radius", 48.0), bite = core.getConfig().getDouble("sandworms.bite-damage", 8.0), speed = core.getConfig().getDouble("sandworms.speed", 3.0);for (Sniffer worm : world.getEntitiesByClass(Sniffer.class)) {if (worm.isDead() || !worm.getPersistentDataContainer().has(wormKey, PersistentDataType.BYTE)) continue;Player prey = null; double best = radius * radius;for (Player p : world.getPlayers()) {double d = p.getLocation().distanceSquared(worm.getLocation()); if ((p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) && !p.isDead() && d <= best) {prey = p; best = d;}}if (prey == null) continue;worm.setTarget(prey);if (best <= 9.0) {prey.damage(bite, worm); continue;}Location from = worm.getLocation(), to = prey.getLocation(); double distance = Math.sqrt(best), step = Math.min(speed, distance - 2.0);double x = from.getX() + (to.getX() - from.getX()) / distance * step, z = from.getZ() + (to.getZ() - from.getZ()) / distance * step;worm.teleport(new Location(world, x, world.getHighestBlockYAt((int) Math.floor(x), (int) Math.floor(z)) + 1, z));}}

    void close() {task.cancel();}
}
