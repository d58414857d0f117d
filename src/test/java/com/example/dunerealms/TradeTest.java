package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.*;
import org.junit.jupiter.api.*;

class TradeTest extends DuneTest {
    static final String CONTRACTS = "server-jobs:\n  min-quota: 3\n  max-quota: 3\n";

    @Test void aServerContractHasOneHolderSurvivesARestartAndPaysOnce() throws Exception {
        start(CONTRACTS);
        expect("A: Unknown contract.", "A /dune choose fremen", "tick 10", "A /dune serverjobs accept nosuch");
        expect("A: Contract K1 accepted: 3 spice for 68 Solaris.", "A /dune serverjobs accept k1");
        expect("B: That contract is already taken.", "B /dune serverjobs accept K1");
        expect("A: Finish your contract K1 first.", "A /dune serverjobs accept K2");
        run("place arrakis 1 64 1 SUSPICIOUS_SAND", "A break 1 64 1");
        stop();
        start(CONTRACTS);
        expect("A: Your contract K1: 2/3 spice.", "A /dune kit", "A /dune serverjobs");
        expect("A: Koopkring contract K1 complete! Paid 68 Solaris.", "place arrakis 2 64 1 SUSPICIOUS_SAND", "A break 2 64 1");
        run("place arrakis 3 64 1 SUSPICIOUS_SAND", "A break 3 64 1");
        assertEquals(68, balance("A"));
    }

    @Test void guildAndSmugglerWaterSalesPayTheirRates() throws Exception {
        start("");
        expect("W: Choose /dune water guild or /dune water smuggler first.", "W /dune choose harkonnen", "W give BUCKET 3", "W hold 6", "W fill", "W fill", "W /dune water sell");
        expect("W: Sold 2 Arrakis water for 72 Solaris after the Trust levy.", "W /dune water guild", "W /dune water sell");
        assertEquals(3, count("W", Material.BUCKET));
        expect("W: You carry no Arrakis water.", "W tp kaitain 0 65 0", "W fill", "W /dune water sell");
        run("W tp arrakis 0 65 0", "W /dune water smuggler", "W hold 7", "W fill", "W /dune water sell");
        assertEquals(142, balance("W"));
    }
}
