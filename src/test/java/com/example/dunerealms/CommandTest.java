/*
 * Drives a test server through scripts of player and console commands, checking messages,
 * balances, items, menus and tab completion for /dune. Each test begins by calling start with an
 * empty argument.
 */
package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

/** Commands and menus. */
class CommandTest extends DuneTest {
    @BeforeEach void startServer() throws Exception {start("");}

    /**
     * Faction names match case-insensitively but are stored in their canonical spelling. A second
     * choice is refused until the player is an operator. kit needs a faction, and running it after
     * choosing leaves two wind charges.
     */
    @Test void chooseStoresTheCanonicalFactionGivesTheKitAndLocksIt() {expect("Alice: You joined Fremen!", "Alice /dune choose fREMEN");assertEquals("Fremen", core().factionOf(player("Alice")));assertTrue(server.economy.hasAccount(player("Alice")) && count("Alice", Material.LEATHER_BOOTS) == 1);expect("Faction already selected.", "Alice /dune choose ordos");expect("You joined Ordos!", "op Alice", "Alice /dune choose ordos");expect("Bob: Unknown faction.", "Bob /dune choose nobody");expect("Choose a faction first.", "Bob /dune kit");run("Alice /dune kit");assertEquals(2, count("Alice", Material.WIND_CHARGE));}

    /**
     * Three answers come in order: too little money, the stillsuit not worn, then success once an
     * elytra is held. The whole million is spent and the worn chestplate is renamed. Leather
     * chestplates plus elytras in the count must add up to one.
     */
    @Test void elytraNeedsAMillionAWornStillsuitAndAnElytra() {expect("You need 1,000,000", "Alice /dune choose corrino", "Alice /dune elytra");expect("Wear your faction stillsuit", "money Alice 1000000", "Alice /dune elytra");expect("Elytra merged", "Alice hold 2", "Alice use", "Alice give ELYTRA", "Alice /dune elytra");assertEquals(0, balance("Alice"));assertTrue(player("Alice").getInventory().getChestplate().getItemMeta().getDisplayName().endsWith("Corrino Winged Stillsuit"));assertEquals(0, count("Alice", Material.LEATHER_CHESTPLATE) + count("Alice", Material.ELYTRA) - 1);}

    /**
     * A sponsor cannot accept their own job, the worker's accept matches the name
     * case-insensitively, and an accepted job cannot be cancelled. Breaking four spice deposits
     * fills quota 4, leaving the worker with 9 and the sponsor with 51; 9 is 15% of 60. The worker
     * keeps no spice.
     */
    @Test void aPlayerJobPaysTheWorkerFifteenPercentAndTheSponsorTheRest() {run("Sponsor /dune choose fremen", "Worker /dune choose atreides", "Sponsor /dune job post 4", "tick 10");expect("Invalid listing.", "Sponsor /dune job accept Sponsor");expect("Job accepted!", "Worker /dune job accept sponsor");expect("A worker has accepted", "Sponsor /dune job cancel");for (int x = 1; x <= 4; x++) run("place arrakis " + x + " 64 0 SUSPICIOUS_SAND", "Worker break " + x + " 64 0");assertEquals(9, balance("Worker"));assertEquals(51, balance("Sponsor"));assertEquals(0, count("Worker", Material.ORANGE_DYE));expect("No jobs listed.", "Worker /dune job");expect("Enter a number.", "Sponsor /dune job post abc");expect("Quota must be 1–100000.", "Sponsor /dune job post 100001");}

    /**
     * Console help lists the summon usage, while players get Unknown command. Commands moved
     * elsewhere answer with pointers. givespice gives nothing until the player is an operator,
     * then one orange dye.
     */
    @Test void helpPointersForwardingAndGivespice() {expect("console: /dune summon sandworm [x y z]", "console /dune help");expect("Alice: Unknown command.", "Alice /dune help");expect("console: Solaris, Vaerkring travel, and admin teleports are now in DuneEss", "console /dune balance");expect("Install and enable DuneNPC", "Alice /dune smuggle status");run("Alice /dune givespice", "op Alice", "Alice /dune givespice");assertEquals(1, count("Alice", Material.ORANGE_DYE));}

    /**
     * Both players run /dune first so their names are known. Admin words complete only for the
     * console here. job accept completes other players' names, and serverjobs accept completes the
     * three posted contract ids.
     */
    @Test void tabCompletionOffersAdminWordsOnlyToAdmins() {run("Alice /dune", "Bob /dune");assertEquals(List.of("gui", "guildnpc", "guireload"), server.server.complete(server.console, "dune gu"));assertEquals(List.of("gui"), server.server.complete(player("Alice"), "dune gu"));assertEquals(List.of("Bob"), server.server.complete(player("Alice"), "dune job accept b"));assertEquals(List.of("K1", "K2", "K3"), server.server.complete(player("Alice"), "dune serverjobs accept "));}

    /**
     * Drops the two-character colour code that the menus put before their titles.
     */
    String title(String name) {return player(name).getOpenInventory().getTitle().substring(2);}

    /**
     * The Navigator opens from a held item and its clicks run entries. A drag into the menu is
     * cancelled, and the faction entry opens a submenu without handing out a compass.
     */
    @Test void theNavigatorRunsItsEntriesAndNothingMovesInOrOut() {run("Alice /dune choose fremen", "Alice hold 5", "Alice use");assertEquals("Dune Navigator", title("Alice"));run("Alice click 11");assertEquals(2, count("Alice", Material.NETHERITE_SHOVEL));expect("Alice: === Vaerkring Trust: 0 Solaris ===", "Alice /dune menu", "Alice click 14");run("Alice /dune gui");InventoryDragEvent intoMenu = new InventoryDragEvent(player("Alice").getOpenInventory(), Set.of(0));server.server.callEvent(intoMenu);assertTrue(intoMenu.isCancelled());run("Alice click 10");assertEquals("Choose a faction", title("Alice"));assertEquals(0, count("Alice", Material.COMPASS));}

    /**
     * Generated exchange entries fill the first free slots in order, Bob's job at 0 and contract
     * K1 at 1; §6 is the gold colour code. A click accepts each one.
     */
    @Test void theExchangeListsJobsAndContractsAndAClickAccepts() {run("Bob /dune job post 5", "Alice /dune exchange");Inventory page = player("Alice").getOpenInventory().getTopInventory();assertEquals("§6Bob's spice job", page.getItem(0).getItemMeta().getDisplayName());assertEquals("§6Koopkring contract K1", page.getItem(1).getItemMeta().getDisplayName());expect("Alice: Job accepted!", "Alice click 0");expect("Alice: Contract K1 accepted", "Alice /dune exchange", "Alice click 1");}

    /**
     * The edited gui.yml shows only after guireload. Slot 26's command now points to a menu that
     * does not exist.
     */
    @Test void guireloadShowsAnEditedMenuAndAnUnknownMenuIsReported() throws Exception {expect("Alice: Admin only.", "Alice /dune guireload");Path gui = dir.resolve("plugins/DuneCore/gui.yml");Files.writeString(gui, Files.readString(gui).replace("title: Dune Navigator", "title: Desert Navigator").replace("command: help", "command: menu nowhere"));expect("GUI configuration reloaded.", "op Alice", "Alice /dune guireload");run("Alice /dune");assertEquals("Desert Navigator", title("Alice"));expect("Alice: Unknown menu: nowhere", "Alice click 26");}

    /**
     * Non-operators are refused both the menu and the rod. Slot 0 holds the first button,
     * guireload.
     */
    @Test void theAdminMenuIsForOperatorsAndTheRodOpensIt() {expect("Bob: Operators only.", "Bob /dune admin");expect("Bob: Operators only.", "Bob /dune adminitem");run("op Alice", "Alice /dune adminitem", "Alice hold 1", "Alice use");assertEquals("DuneCore admin", title("Alice"));expect("Alice: GUI configuration reloaded.", "Alice click 0");}
}
