package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Needs the PostgreSQL server that .ci/run starts; DUNE_DB_URL points at it. */
class DatabaseTest extends DuneTest {
    static final String URL = System.getenv().getOrDefault("DUNE_DB_URL", "jdbc:postgresql://localhost:5432/dunecore");
    static final String CONFIG = "database:\n  enabled: true\n  url: " + URL + "\n  user: dunecore\n  password: dunecore\n";

    @BeforeEach void emptyDatabase() throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "dunecore", "dunecore")) {c.createStatement().execute("DROP TABLE IF EXISTS dune_profiles, dune_permits, dune_bounties, dune_state");}
        start(CONFIG);
    }

    @Test void aProfileSurvivesQuitAndJoinOnAnotherServer() throws Exception {
        run("Alice /dune choose atreides", "Alice give EMERALD 5", "quit Alice");
        stop();
        for (File f : dir.resolve("plugins/DuneCore").toFile().listFiles()) Files.delete(f.toPath());
        start(CONFIG);
        assertTrue(run("Alice /dune choose fremen").contains("Faction already selected."));
        assertEquals(5, count("Alice", Material.EMERALD));
        assertEquals(1, count("Alice", Material.NETHERITE_SHOVEL));
    }

    @Test void aPermitLetsOneArrivalThroughTheNextIsBountiedAndAKillPaysItOnce() {
        run("Bob /dune choose harkonnen", "Bob /dune politics emperorvote Bob", "Bob /dune politics steward harkonnen", "tick 10");
        assertTrue(core().authorizeArrakisTravel(player("Bob")));
        run("Bob /dune politics steward corrino");
        assertFalse(during(() -> core().enforceArrakisArrival(player("Bob"))).contains("wanted"));
        assertTrue(during(() -> core().enforceArrakisArrival(player("Bob"))).contains("Bob: UNSANCTIONED ARRIVAL ON ARRAKIS: Bob is wanted for smuggling! Bounty: 11 Solaris."));
        assertTrue(run("Carol /dune choose atreides", "Carol hit Bob 100").contains("Carol claimed 11 Solaris bounty on Bob!"));
        assertFalse(run("Carol hit Bob 100").contains("claimed"));
        assertEquals(11, balance("Carol"));
    }

    @Test void aSmugglersWaterSaleRaisesABounty() {
        String out = run("Dan /dune choose fremen", "Dan /dune water smuggler", "Dan give BUCKET", "Dan hold 6", "Dan fill", "Dan /dune water sell");
        assertTrue(out.contains("WATER SMUGGLING: Dan is wanted! Bounty: 70 Solaris."), out);
        assertEquals(70, balance("Dan"));
        assertEquals("smuggler", core().waterVialCraftingRole(player("Dan").getUniqueId()));
    }
}
