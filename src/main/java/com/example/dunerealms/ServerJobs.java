/*
 * Keeps a rolling set of spice contracts in serverjobs.yml under contracts.<id>. Each has a quota
 * and a reward, and once taken a holder UUID and progress. load reads the file, posts offers if
 * none are open and starts the refresh timer; each refresh replaces every unheld offer and saves.
 * Held contracts survive refreshes until harvest pays them out. command lets a player list and
 * accept contracts, and an admin reload them.
 */
package com.example.dunerealms;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.configuration.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.scheduler.*;

/** Hourly Koopkring spice contracts, kept in serverjobs.yml. */
public final class ServerJobs {
    /**
     * data starts empty, so lookups before load see no contracts. refresh holds the current timer
     * and is replaced by schedule.
     */
    private final DuneCore core; private final Economy economy; private final File file; private YamlConfiguration data = new YamlConfiguration(); private BukkitTask refresh;

    ServerJobs(DuneCore core, Economy economy) {this.core = core; this.economy = economy; file = new File(core.getDataFolder(), "serverjobs.yml");}

    /**
     * Must run before contracts are listed. It posts only when no unheld offer exists, then
     * schedules the timer.
     */
    void load() {data = YamlConfiguration.loadConfiguration(file); if (offerIds().isEmpty()) post(); schedule();}
    /**
     * Save failures are logged, not thrown, so callers go on with the in-memory state.
     */
    void save() {try {data.save(file);} catch (IOException ex) {core.getLogger().warning("Cannot save server jobs: " + ex.getMessage());}}
    /**
     * Cancels any earlier timer first, so a reload never leaves two running. 1200 ticks is one
     * minute, so the default 60 gives 72000 ticks, and the first refresh comes one full period
     * after scheduling.
     */
    private void schedule() {if (refresh != null) refresh.cancel();long period = 1200L * Math.max(1L, core.getConfig().getLong("server-jobs.refresh-minutes", 60L));refresh = Bukkit.getScheduler().runTaskTimer(core, () -> {post(); save();}, period, period);}

    /**
     * Returns an empty set when the contracts section is missing.
     */
    private Set<String> contracts() {ConfigurationSection s = data.getConfigurationSection("contracts"); return s == null ? Set.of() : s.getKeys(false);}
    private String holder(String id) {return data.getString("contracts." + id + ".holder");}
    /**
     * A player holds at most one contract, because accept refuses while one is held. This returns
     * the first match, or null.
     */
    private String heldBy(UUID player) {return contracts().stream().filter(id -> player.toString().equals(holder(id))).findFirst().orElse(null);}
    /**
     * An offer is a contract with no holder.
     */
    List<String> offerIds() {return contracts().stream().filter(id -> holder(id) == null).toList();}
    String describe(String id) {return data.getInt("contracts." + id + ".quota") + " spice for " + data.getInt("contracts." + id + ".reward") + " Solaris";}

    /**
     * Unheld offers are deleted first. Then server-jobs.count new ones are added with ids
     * K<next-id>, so ids keep growing across refreshes and restarts. The quota is uniform in
     * min..max, with min at least 1. For example, quota 20, spiceSellPrice 2 and multiplier 1.5
     * give a reward of round(60) = 60.
     */
    private void post() {for (String id : offerIds()) data.set("contracts." + id, null);int min = Math.max(1, core.getConfig().getInt("server-jobs.min-quota", 16)), max = Math.max(min, core.getConfig().getInt("server-jobs.max-quota", 64));for (int i = 0; i < core.getConfig().getInt("server-jobs.count", 3); i++) {int next = data.getInt("next-id") + 1, quota = ThreadLocalRandom.current().nextInt(min, max + 1); data.set("next-id", next);data.set("contracts.K" + next + ".quota", quota);data.set("contracts.K" + next + ".reward", (int) Math.round(quota * core.spiceSellPrice() * core.getConfig().getDouble("server-jobs.reward-multiplier", 1.5)));}}

    /**
     * The id is matched case-insensitively but stored with its saved spelling. accept is refused
     * while another contract is held, for an unknown id, or when the contract is taken. Any other
     * action lists all contracts and the player's own progress.
     */
    void command(Player p, String[] args) {String action = args.length > 1 ? args[1].toLowerCase(Locale.ROOT) : "", held = heldBy(p.getUniqueId());if (action.equals("accept")) {String id = args.length > 2 ? contracts().stream().filter(c -> c.equalsIgnoreCase(args[2])).findFirst().orElse(null) : null;if (held != null) p.sendMessage(ChatColor.RED + "Finish your contract " + held + " first.");else if (id == null) p.sendMessage(ChatColor.RED + "Unknown contract. See /dune serverjobs.");else if (holder(id) != null) p.sendMessage(ChatColor.RED + "That contract is already taken.");else {data.set("contracts." + id + ".holder", p.getUniqueId().toString()); data.set("contracts." + id + ".progress", 0); save(); p.sendMessage(ChatColor.GREEN + "Contract " + id + " accepted: " + describe(id) + ". Harvest it on Arrakis.");}return;}if (action.equals("reload")) {if (!p.hasPermission("dune.admin")) {p.sendMessage("Admin only."); return;}core.reloadConfig(); post(); schedule(); save(); p.sendMessage("Server jobs reloaded and fresh contracts posted."); return;}p.sendMessage(ChatColor.GOLD + "=== Koopkring contracts (hourly) ===");for (String id : contracts()) p.sendMessage(ChatColor.YELLOW + id + ": " + describe(id) + (holder(id) == null ? " - /dune serverjobs accept " + id : " (taken)"));if (held != null) p.sendMessage(ChatColor.GREEN + "Your contract " + held + ": " + data.getInt("contracts." + held + ".progress") + "/" + data.getInt("contracts." + held + ".quota") + " spice.");}

    /**
     * Progress carries over between calls. Once it reaches the quota, the contract is deleted and
     * saved before the reward is paid, and any excess is dropped: quota 16, progress 10 and amount
     * 8 give 18, which completes it.
     */
    void harvest(Player p, int amount) {String id = heldBy(p.getUniqueId()); if (id == null) return;String path = "contracts." + id; int progress = data.getInt(path + ".progress") + amount;if (progress < data.getInt(path + ".quota")) {data.set(path + ".progress", progress); save(); return;}int reward = data.getInt(path + ".reward"); data.set(path, null); save(); economy.depositPlayer(p, reward);p.sendMessage(ChatColor.GREEN + "Koopkring contract " + id + " complete! Paid " + reward + " Solaris.");}
}
