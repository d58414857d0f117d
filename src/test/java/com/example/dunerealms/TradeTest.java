package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class TradeTest extends DuneTest {
    static final String CONTRACTS = "server-jobs:\n  min-quota: 3\n  max-quota: 3\n";

    @Test void aServerContractHasOneHolderSurvivesARestartAndPaysOnce() throws Exception {
        start(CONTRACTS);
        run("A /dune choose fremen", "tick 10");
        assertTrue(run("A /dune serverjobs accept nosuch").contains("A: Unknown contract. See /dune serverjobs."));
        assertTrue(run("A /dune serverjobs accept k1").contains("A: Contract K1 accepted: 3 spice for 68 Solaris."));
        assertTrue(run("B /dune serverjobs accept K1").contains("B: That contract is already taken."));
        assertTrue(run("A /dune serverjobs accept K2").contains("A: Finish your contract K1 first."));
        run("place arrakis 1 64 1 SUSPICIOUS_SAND", "A break 1 64 1");
        stop();
        start(CONTRACTS);
        assertTrue(run("A /dune kit", "A /dune serverjobs").contains("A: Your contract K1: 2/3 spice."));
        assertTrue(run("place arrakis 2 64 1 SUSPICIOUS_SAND", "A break 2 64 1").contains("A: Koopkring contract K1 complete! Paid 68 Solaris."));
        run("place arrakis 3 64 1 SUSPICIOUS_SAND", "A break 3 64 1");
        assertEquals(68, balance("A"));
    }

    @Test void guildAndSmugglerWaterSalesPayTheirRates() throws Exception {
        start("");
        run("W /dune choose harkonnen", "W give BUCKET 3", "W hold 6", "W fill", "W fill");
        assertTrue(run("W /dune water sell").contains("W: Choose /dune water guild or /dune water smuggler first."));
        assertTrue(run("W /dune water guild", "W /dune water sell").contains("W: Sold 2 Arrakis water for 72 Solaris after the Trust levy."));
        assertEquals(3, count("W", Material.BUCKET));
        assertTrue(run("W /dune water sell").contains("W: You carry no Arrakis water."));
        assertTrue(run("W tp kaitain 0 65 0", "W fill", "W /dune water sell").contains("W: You carry no Arrakis water."));
        run("W tp arrakis 0 65 0", "W /dune water smuggler", "W hold 7", "W fill", "W /dune water sell");
        assertEquals(142, balance("W"));
        assertEquals("none", core().waterVialCraftingRole(player("W").getUniqueId()));
    }
}
