/*
 * Builds chest menus from sections of gui.yml and runs the command bound to a clicked slot. open
 * lays out the configured entries first, then fills the free slots with generated entries for the
 * factions, travel and exchange menus, recording each slot's command in a Menu holder. click finds
 * that holder, cancels the click and, on the next tick, either opens another menu or hands the
 * command to DuneCore. drag cancellation keeps items from moving into any Menu.
 */
package com.example.dunerealms;

import java.io.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.configuration.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;

/** The Navigator menus of gui.yml; an entry runs its command. */
public final class ConfigurableGui {
    /**
     * Holder that marks an inventory as one of these menus. commands maps a raw slot to its
     * command text, and a slot without an entry does nothing when clicked.
     */
    static final class Menu implements InventoryHolder {final Map<Integer, String> commands = new HashMap<>();Inventory inventory;@Override public Inventory getInventory() {return inventory;}}

    /**
     * jobs and selected are the maps handed in by the caller and are read at each use, so changes
     * made through them show in the next menu opened.
     */
    private final DuneCore core; private final ServerJobs serverJobs; private final Economy economy; private final Map<UUID, DuneCore.Job> jobs; private final String[] planets, factions; private final Map<UUID, String> selected; private YamlConfiguration config;

    ConfigurableGui(DuneCore core, ServerJobs serverJobs, Economy economy, Map<UUID, DuneCore.Job> jobs, String[] planets, String[] factions, Map<UUID, String> selected) {this.core = core; this.serverJobs = serverJobs; this.economy = economy; this.jobs = jobs; this.planets = planets; this.factions = factions; this.selected = selected; reload();}

    /**
     * Copies the bundled gui.yml into the data folder only when it is missing, so edits on disk
     * are kept and picked up by the next reload.
     */
    void reload() {File file = new File(core.getDataFolder(), "gui.yml"); if (!file.exists()) core.saveResource("gui.yml", false); config = YamlConfiguration.loadConfiguration(file);}

    /**
     * {balance} is cut to whole Solaris by the long cast, so 12.9 shows as 12. A player with no
     * faction, or an empty one, shows "none".
     */
    private String fill(Player p, String text) {String faction = selected.getOrDefault(p.getUniqueId(), ""); return text.replace("{balance}", String.valueOf((long) economy.getBalance(p))).replace("{faction}", faction.isEmpty() ? "none" : faction);}

    /**
     * Slots outside the inventory are skipped silently. An unknown material falls back to PAPER,
     * and an empty command leaves the slot inert.
     */
    private void put(Menu menu, Player p, int slot, String material, String name, List<String> lore, String command) {if (slot < 0 || slot >= menu.inventory.getSize()) return;Material type = Material.matchMaterial(material); ItemStack item = new ItemStack(type == null ? Material.PAPER : type); ItemMeta meta = item.getItemMeta();meta.setDisplayName(ChatColor.GOLD + fill(p, name)); meta.setLore(lore.stream().map(line -> ChatColor.GRAY + fill(p, line)).toList()); item.setItemMeta(meta);menu.inventory.setItem(slot, item); if (!command.isEmpty()) menu.commands.put(slot, command);}

    /**
     * The configured size is rounded up to a whole row and kept between 9 and 54: 20 becomes
     * (20+8)/9*9 = 27, 0 becomes 9 and 60 becomes 54. Generated entries take the first empty slots
     * after the configured ones, in list order; once slot reaches size, put ignores the rest.
     * Exchange entries show the job owner's name, or the UUID text when no name is known, with
     * quota minus harvested remaining. Every unheld server contract follows them.
     */
    void open(Player p, String name) {ConfigurationSection section = config.getConfigurationSection(name);if (section == null) {p.sendMessage(ChatColor.RED + "Unknown menu: " + name); return;}Menu menu = new Menu(); int size = Math.min(54, Math.max(9, (section.getInt("size", 27) + 8) / 9 * 9));menu.inventory = Bukkit.createInventory(menu, size, ChatColor.DARK_GRAY + fill(p, section.getString("title", name)));ConfigurationSection entries = section.getConfigurationSection("entries");if (entries != null) for (String key : entries.getKeys(false)) put(menu, p, entries.getInt(key + ".slot", -1), entries.getString(key + ".material", "PAPER"), entries.getString(key + ".name", key), entries.getStringList(key + ".lore"), entries.getString(key + ".command", ""));List<String[]> listed = new ArrayList<>();if (name.equals("factions")) for (String faction : factions) listed.add(new String[] {"WHITE_BANNER", faction, "Join " + faction + " and receive its kit", "choose " + faction});if (name.equals("travel")) for (String planet : planets) listed.add(new String[] {"ENDER_EYE", planet, "Vaerkring travel to " + planet, "travel " + planet});if (name.equals("exchange")) {for (DuneCore.Job job : jobs.values()) {String owner = Bukkit.getOfflinePlayer(job.owner()).getName(); owner = owner == null ? job.owner().toString() : owner; listed.add(new String[] {"ORANGE_DYE", owner + "'s spice job", (job.quota() - job.harvested()) + " spice remaining, 15% to you", "job accept " + owner});}for (String id : serverJobs.offerIds()) listed.add(new String[] {"CHEST", "Koopkring contract " + id, serverJobs.describe(id), "serverjobs accept " + id});}int slot = 0;for (String[] entry : listed) {while (slot < size && menu.inventory.getItem(slot) != null) slot++; put(menu, p, slot, entry[0], entry[1], List.of(entry[2]), entry[3]);}p.openInventory(menu.inventory);}

    /**
     * Every click is cancelled while a Menu is on top, including clicks in the player's own
     * inventory, whose raw slots lie past the menu and have no command. Closing the menu and
     * running the command happen a tick later through the scheduler, not inside the click event. A
     * command "menu <name>" opens that menu instead.
     */
    void click(InventoryClickEvent e) {if (!(e.getInventory().getHolder() instanceof Menu menu)) return;e.setCancelled(true);String command = menu.commands.get(e.getRawSlot());if (command == null || !(e.getWhoClicked() instanceof Player p)) return;Bukkit.getScheduler().runTask(core, () -> {p.closeInventory(); if (command.toLowerCase(Locale.ROOT).startsWith("menu ")) open(p, command.substring(5).trim()); else core.runGuiCommand(p, command);});}

    void drag(InventoryDragEvent e) {if (e.getInventory().getHolder() instanceof Menu) e.setCancelled(true);}
}
