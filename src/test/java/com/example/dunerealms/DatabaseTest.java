/*
 * Runs scripted sessions against a plugin started with the network database switched on, and
 * checks what the database carries across a restart, between arrivals and inside inventory
 * transactions. Each test starts from dropped tables and a fresh plugin, drives players through
 * the run, expect and during helpers, then inspects inventories, balances and the core's return
 * values.
 */
package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.sql.*;
import java.util.Map;
import org.bukkit.*;
import org.junit.jupiter.api.*;

/** Needs the PostgreSQL server that .ci/run starts; DUNE_DB_URL points at it. */
class DatabaseTest extends DuneTest {
    static final String URL = System.getenv().getOrDefault("DUNE_DB_URL", "jdbc:postgresql://localhost:5432/dunecore");
    /**
     * YAML for config.yml: the two-space indentation puts enabled, url and password under the
     * database key, and the url reuses URL so the plugin and this class reach the same server.
     */
    static final String CONFIG = "database:\n  enabled: true\n  url: " + URL + "\n  password: dunecore\n";

    /**
     * The four plugin tables are dropped before start, so no profile, permit, bounty or state row
     * from an earlier test can leak in.
     */
    @BeforeEach void emptyDatabase() throws Exception {try (Connection c = DriverManager.getConnection(URL, "dunecore", "dunecore")) {c.createStatement().execute("DROP TABLE IF EXISTS dune_profiles, dune_permits, dune_bounties, dune_state");}start(CONFIG);}

    /**
     * The plugin is stopped and the files in its folder are deleted before the restart, so the
     * faction, the 5 emeralds and the single netherite shovel asserted afterwards can only come
     * back through the database.
     */
    @Test void aProfileSurvivesQuitAndJoinOnAnotherServer() throws Exception {run("Alice /dune choose atreides", "Alice give EMERALD 5", "quit Alice");stop();for (File f : dir.resolve("plugins/DuneCore").toFile().listFiles()) f.delete();start(CONFIG);expect("Faction already selected.", "Alice /dune choose fremen");assertEquals(5, count("Alice", Material.EMERALD));assertEquals(1, count("Alice", Material.NETHERITE_SHOVEL));}

    /**
     * The first arrival after the permit is granted must print nothing about being wanted, and the
     * second must announce an 11 Solaris bounty; Carol's repeat hit must print no claim and leave
     * her balance at exactly 11, so the bounty pays once.
     */
    @Test void aPermitLetsOneArrivalThroughTheNextIsBountiedAndAKillPaysItOnce() {run("Bob /dune choose harkonnen", "Bob /dune politics emperorvote Bob", "Bob /dune politics steward harkonnen", "tick 10");assertTrue(core().authorizeArrakisTravel(player("Bob")));run("Bob /dune politics steward corrino");assertFalse(during(() -> core().enforceArrakisArrival(player("Bob"))).contains("wanted"));assertTrue(during(() -> core().enforceArrakisArrival(player("Bob"))).contains("Bob is wanted for smuggling! Bounty: 11 Solaris."));expect("Carol claimed 11 Solaris", "Carol /dune choose atreides", "Carol hit Bob 100");assertFalse(run("Carol hit Bob 100").contains("claimed"));assertEquals(11, balance("Carol"));}

    @Test void aSmugglersWaterSaleRaisesABounty() {expect("WATER SMUGGLING: Dan is wanted! Bounty: 70", "Dan /dune choose fremen", "Dan /dune water smuggler", "Dan give BUCKET", "Dan hold 6", "Dan fill", "Dan /dune water sell");assertEquals(70, balance("Dan"));assertEquals("smuggler", core().waterVialCraftingRole(player("Dan").getUniqueId()));}

    /**
     * Map equality means Eve holds exactly these two offices. The callback blanks every stored
     * inventory, so a shovel count of 0 shows the change reached the live player, and a throwing
     * callback must surface as IllegalStateException rather than being swallowed.
     */
    @Test void aNetworkTradeReachesThePlayerAndOfficesAreReported() throws Exception {run("Eve /dune choose fremen", "Eve /dune politics vote Eve", "Eve /dune politics emperorvote Eve", "tick 10");assertEquals(Map.of("emperor", "Fremen", "leader", "Fremen"), core().currentPoliticalOffices(player("Eve").getUniqueId()));core().transactNetworkInventory(player("Eve"), c -> {try {c.createStatement().execute("UPDATE dune_profiles SET inventory = ''");} catch (SQLException ex) {throw new IllegalStateException(ex);}});assertEquals(0, count("Eve", Material.NETHERITE_SHOVEL));assertThrows(IllegalStateException.class, () -> core().transactNetworkInventory(player("Eve"), c -> {throw new IllegalStateException();}));}
}
