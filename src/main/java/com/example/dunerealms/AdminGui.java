/*
 * Builds the operators' one-row admin menu and the rod that opens it. Each BUTTONS row becomes an
 * item whose slot is mapped to a /dune subcommand in a ConfigurableGui.Menu, so clicks go through
 * the same Menu handling as the Navigator menus. The rod is a tagged blaze rod, and a right-click
 * listener opens the menu with it. The operator check sits in open, so both paths share it.
 */
package com.example.dunerealms;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;

/** The operators' admin menu and the admin rod. */
public final class AdminGui implements Listener {
    /**
     * Each row holds a subcommand, a Material constant name and lore text. Row i lands in slot
     * i*2, so the five rows use slots 0, 2, 4, 6 and 8 of the nine-slot row.
     */
    private static final String[][] BUTTONS = {{"guireload", "BOOK", "Reload the Navigator menu"}, {"givespice", "ORANGE_DYE", "Give yourself one spice"}, {"summon sandworm", "SNIFFER_EGG", "Summon Shai-Hulud where you stand on Arrakis"}, {"guildnpc", "VILLAGER_SPAWN_EGG", "Spawn a Vaerkring Navigator"}, {"npcadmin", "NAME_TAG", "DuneNPC controls"}};
    private final DuneCore core;

    /**
     * Registers itself as a listener at construction, so onRod is live as soon as the object
     * exists.
     */
    AdminGui(DuneCore core) {this.core = core; Bukkit.getPluginManager().registerEvents(this, core);}

    private ItemStack item(Material material, String name, String lore) {ItemStack item = new ItemStack(material); ItemMeta meta = item.getItemMeta(); meta.setDisplayName(ChatColor.GOLD + name); meta.setLore(List.of(ChatColor.GRAY + lore)); item.setItemMeta(meta); return item;}

    void open(Player p) {if (!p.hasPermission("dune.admin")) {p.sendMessage(ChatColor.RED + "Operators only."); return;}ConfigurableGui.Menu menu = new ConfigurableGui.Menu(); menu.inventory = Bukkit.createInventory(menu, 9, ChatColor.DARK_RED + "DuneCore admin");for (int i = 0; i < BUTTONS.length; i++) {menu.inventory.setItem(i * 2, item(Material.valueOf(BUTTONS[i][1]), "/dune " + BUTTONS[i][0], BUTTONS[i][2])); menu.commands.put(i * 2, BUTTONS[i][0]);}p.openInventory(menu.inventory);}

    /**
     * Gives nothing when firstEmpty returns -1 for a full inventory, so addItem never has to split
     * or drop the rod.
     */
    void giveRod(Player p) {if (p.getInventory().firstEmpty() < 0) return;ItemStack rod = core.custom(Material.BLAZE_ROD, "Admin Rod", "admin_rod"); ItemMeta meta = rod.getItemMeta(); meta.setLore(List.of(ChatColor.GRAY + "Right click to open the admin controls")); rod.setItemMeta(meta); p.getInventory().addItem(rod);}

    /**
     * Only main-hand right clicks on air or a block count, and only with an item tagged admin_rod.
     * Cancelling stops the rod's normal use, and open still refuses non-operators.
     */
    @EventHandler public void onRod(PlayerInteractEvent e) {if (e.getHand() != EquipmentSlot.HAND || e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK || !core.is(e.getItem(), "admin_rod")) return;e.setCancelled(true); open(e.getPlayer());}
}
