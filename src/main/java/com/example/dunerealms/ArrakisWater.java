/*
 * Turns water buckets filled in the world named arrakis into tagged Arrakis Water and lets players
 * sell them under a chosen career. The career is stored in the shared database when one exists,
 * otherwise in water.yml, and both command and sell read it through career. Guild sales go through
 * the sanctioned gross and the Politics levy. Smuggler sales pay the flat smuggler price and are
 * reported to DuneCore as smuggling.
 */
package com.example.dunerealms;

import java.io.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.*;

/** Arrakis water and its trade by the guild or by smugglers. */
public final class ArrakisWater implements Listener {
    /**
     * careers is the water.yml fallback; it is loaded once at construction and saved to the file
     * after each career change.
     */
    private final DuneCore core; private final Economy economy; private final Politics politics; private final File file; private final YamlConfiguration careers;

    ArrakisWater(DuneCore core, Economy economy, Politics politics) {this.core = core; this.economy = economy; this.politics = politics; file = new File(core.getDataFolder(), "water.yml"); careers = YamlConfiguration.loadConfiguration(file);}

    /**
     * Runs only for uncancelled fills in the arrakis world that yield a water bucket. The clone is
     * tagged arrakis_water under itemKey, which is how sell recognises it later, and it replaces
     * the event's result.
     */
    @EventHandler(ignoreCancelled = true) public void onFill(PlayerBucketFillEvent e) {if (!e.getPlayer().getWorld().getName().equals("arrakis") || e.getItemStack() == null || e.getItemStack().getType() != Material.WATER_BUCKET) return;ItemStack water = e.getItemStack().clone(); ItemMeta meta = water.getItemMeta();meta.setDisplayName(ChatColor.AQUA + "Arrakis Water"); meta.setLore(List.of(ChatColor.GRAY + "Finite water drawn on Arrakis. Sell it with /dune water sell."));meta.getPersistentDataContainer().set(core.itemKey, PersistentDataType.STRING, "arrakis_water"); water.setItemMeta(meta); e.setItemStack(water);}

    /**
     * Reads from the shared database when there is one, otherwise from water.yml; a player with no
     * record gets "none".
     */
    private String career(UUID id) throws Exception {return core.sharedDatabase() != null ? core.sharedDatabase().loadWaterCareer(id) : careers.getString(id.toString(), "none");}

    /**
     * With no second argument the action is status. Prices come from water.guild-price (default
     * 40) and water.smuggler-price (default 70). Any exception from the database or the file save
     * is caught and shown to the player instead of being thrown.
     */
    void command(Player p, String[] args) {String action = args.length > 1 ? args[1].toLowerCase(Locale.ROOT) : "status";int guildPrice = core.getConfig().getInt("water.guild-price", 40), smugglerPrice = core.getConfig().getInt("water.smuggler-price", 70);try {switch (action) {case "guild", "smuggler" -> {if (core.sharedDatabase() != null) core.sharedDatabase().saveWaterCareer(p.getUniqueId(), action); else {careers.set(p.getUniqueId().toString(), action); careers.save(file);}p.sendMessage(ChatColor.GREEN + (action.equals("guild") ? "You are now a Vaerkring Welvaarder: water sells at the legal guild rate, less the Trust levy." : "You are now a water smuggler: a higher price, but every sale makes you wanted."));}case "sell" -> sell(p, career(p.getUniqueId()), guildPrice, smugglerPrice);case "status" -> {p.sendMessage(ChatColor.GOLD + "Water career: " + career(p.getUniqueId())); p.sendMessage(ChatColor.GRAY + "Fill buckets on Arrakis, then /dune water sell. Guild: " + guildPrice + " Solaris a bucket less the Trust levy. Smugglers: " + smugglerPrice + " a bucket and a bounty.");}default -> p.sendMessage("Use /dune water guild|smuggler|sell|status");}} catch (Exception ex) {p.sendMessage(ChatColor.RED + "The water trade is unavailable: " + ex.getMessage());}}

    /**
     * An unchosen career returns before any bucket is touched. Each tagged stack is swapped for
     * the same number of empty buckets and counted. For example, stacks of 2 and 1 give buckets 3,
     * so a smuggler is paid 3 * 70 = 210 and 210 is reported. A guild seller's gross comes from
     * sanctionedSpiceGross on buckets * guildPrice and the faction's water authorisation, and the
     * levy is subtracted before the deposit.
     */
    private void sell(Player p, String career, int guildPrice, int smugglerPrice) {boolean guild = career.equals("guild");if (!guild && !career.equals("smuggler")) {p.sendMessage(ChatColor.RED + "Choose /dune water guild or /dune water smuggler first."); return;}int buckets = 0; ItemStack[] contents = p.getInventory().getContents();for (int i = 0; i < contents.length; i++) if (core.is(contents[i], "arrakis_water")) {buckets += contents[i].getAmount(); p.getInventory().setItem(i, new ItemStack(Material.BUCKET, contents[i].getAmount()));}if (buckets == 0) {p.sendMessage(ChatColor.RED + "You carry no Arrakis water."); return;}int gross = guild ? DuneCore.sanctionedSpiceGross(buckets * guildPrice, politics.isAuthorizedWater(core.factionOf(p))) : buckets * smugglerPrice;int net = guild ? gross - politics.levy(p.getUniqueId(), gross) : gross;economy.depositPlayer(p, net);p.sendMessage(ChatColor.GREEN + "Sold " + buckets + " Arrakis water for " + net + " Solaris" + (guild ? " after the Trust levy." : "."));if (!guild) core.reportSmuggling(p, "WATER", gross);}
}
