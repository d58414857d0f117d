package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends DuneTest {
    @BeforeEach void startServer() throws Exception {start("");}

    @Test void chooseStoresTheCanonicalFactionGivesTheKitAndLocksIt() {
        assertTrue(run("Alice /dune choose fREMEN").contains("Alice: You joined Fremen!"));
        assertEquals("Fremen", core().factionOf(player("Alice")));
        assertTrue(server.economy.hasAccount(player("Alice")));
        assertEquals(1, count("Alice", Material.NETHERITE_SHOVEL));
        assertEquals(4, count("Alice", Material.LEATHER_BOOTS) + count("Alice", Material.LEATHER_HELMET) + count("Alice", Material.LEATHER_LEGGINGS) + count("Alice", Material.LEATHER_CHESTPLATE));
        assertTrue(run("Alice /dune choose ordos").contains("Faction already selected."));
        assertTrue(run("op Alice", "Alice /dune choose ordos").contains("You joined Ordos!"));
        assertTrue(run("Bob /dune choose nobody").contains("Bob: Unknown faction."));
        assertTrue(run("Bob /dune kit").contains("Choose a faction first."));
        run("Alice /dune kit");
        assertEquals(3, count("Alice", Material.NETHERITE_SHOVEL));
        assertEquals(2, count("Alice", Material.WIND_CHARGE));
    }

    @Test void elytraNeedsAMillionAWornStillsuitAndAnElytra() {
        assertTrue(run("Alice /dune choose corrino", "Alice /dune elytra").contains("You need 1,000,000 Solaris."));
        assertTrue(run("money Alice 1000000", "Alice /dune elytra").contains("Wear your faction stillsuit chestplate first."));
        assertTrue(run("Alice hold 2", "Alice use", "Alice /dune elytra").contains("Carry an Elytra in your inventory."));
        assertTrue(run("Alice give ELYTRA", "Alice /dune elytra").contains("Elytra merged with your stillsuit!"));
        assertEquals(0, balance("Alice"));
        assertEquals(Material.ELYTRA, player("Alice").getInventory().getChestplate().getType());
        assertEquals("Corrino Winged Stillsuit", org.bukkit.ChatColor.stripColor(player("Alice").getInventory().getChestplate().getItemMeta().getDisplayName()));
        assertEquals(0, count("Alice", Material.LEATHER_CHESTPLATE));
        assertEquals(1, count("Alice", Material.ELYTRA));
    }

    @Test void aPlayerJobPaysTheWorkerFifteenPercentAndTheSponsorTheRest() {
        run("Sponsor /dune choose fremen", "Worker /dune choose atreides", "tick 10");
        assertTrue(run("Sponsor /dune job post 4").contains("Exchange listing posted for 4 spice."));
        assertTrue(run("Sponsor /dune job accept Sponsor").contains("Invalid listing."));
        assertTrue(run("Worker /dune job accept sponsor").contains("Job accepted!"));
        assertTrue(run("Sponsor /dune job cancel").contains("A worker has accepted your job."));
        for (int x = 1; x <= 4; x++) run("place arrakis " + x + " 64 0 SUSPICIOUS_SAND", "Worker break " + x + " 64 0");
        assertEquals(9, balance("Worker"));
        assertEquals(51, balance("Sponsor"));
        assertTrue(run("Worker /dune job").contains("No jobs listed."));
        assertEquals(0, count("Worker", Material.ORANGE_DYE));
        assertTrue(run("Sponsor /dune job post abc").contains("Enter a number."));
        assertTrue(run("Sponsor /dune job post 100001").contains("Quota must be 1–100000."));
    }

    @Test void helpPointersForwardingAndGivespice() {
        String help = run("console /dune help");
        assertTrue(help.contains("console: === DuneCore command guide ===") && help.contains("console: /dune summon sandworm [x y z]"), help);
        assertTrue(run("Alice /dune help").contains("Alice: Unknown command."));
        assertTrue(run("console /dune balance").contains("console: Solaris, Vaerkring travel, and admin teleports are now in DuneEss. Use /duneess help."));
        assertTrue(run("Alice /dune smuggle status").contains("Install and enable DuneNPC for NPC controls and smuggling missions."));
        run("Alice /dune givespice");
        assertEquals(0, count("Alice", Material.ORANGE_DYE));
        run("op Alice", "Alice /dune givespice");
        assertEquals(1, count("Alice", Material.ORANGE_DYE));
    }

    @Test void tabCompletionOffersAdminWordsOnlyToAdmins() {
        run("Alice /dune", "Bob /dune choose ordos");
        assertEquals(List.of("gui", "guildnpc", "guireload"), server.server.complete(server.console, "dune gu"));
        assertEquals(List.of("gui"), server.server.complete(player("Alice"), "dune gu"));
        assertEquals(List.of("Ordos"), server.server.complete(player("Alice"), "dune choose o"));
        assertEquals(List.of("Bob"), server.server.complete(player("Alice"), "dune politics vote b"));
        assertEquals(List.of("K1", "K2", "K3"), server.server.complete(player("Alice"), "dune serverjobs accept "));
    }
}
