/*
 * Checks the plugin's start-up paths: a legacy config and player data carried across a restart,
 * the plugin turning itself off without an economy, and every login refused when the configured
 * database cannot be reached.
 */
package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import org.bukkit.configuration.file.*;
import org.junit.jupiter.api.*;
import standin.*;

class StartTest extends DuneTest {
    /**
     * Between stop and start, players.yml is edited to give Bob a harvested count of 3, the size
     * of his posted job, and the exchange must then list Alice's 5-spice job but not Bob's.
     */
    @Test void enableMigratesLegacyDataAndPlayersSurviveARestart() throws Exception {Files.writeString(Files.createDirectories(dir.resolve("plugins/DuneRealms")).resolve("config.yml"), "spice-respawn-seconds: 7\n");start("");assertEquals(7, core().getConfig().getInt("spice-respawn-seconds"));assertSame(core(), core().getCommand("dune").getExecutor());run("Alice /dune choose FREMEN", "Alice /dune job post 5", "Bob /dune job post 3");String bob = player("Bob").getUniqueId().toString();stop();File file = dir.resolve("plugins/DuneCore/players.yml").toFile();YamlConfiguration saved = YamlConfiguration.loadConfiguration(file);saved.set("jobs." + bob + ".harvested", 3);saved.save(file);start("");expect("Faction already selected.", "Alice /dune choose harkonnen");String exchange = run("Bob /dune job");assertTrue(exchange.contains("Alice: 5 spice remaining") && !exchange.contains("Bob: 3"), exchange);}

    @Test void withoutAnEconomyTheCoreDisablesItself() throws Exception {server = new Console(dir.resolve("DuneCore").toFile(), false);assertFalse(server.plugin.isEnabled());assertTrue(server.server.output.contains("[DuneCore] SEVERE: Install Vault and DuneEss before DuneCore."));}

    /**
     * Port 1 on localhost is chosen so the connection fails; the test then expects the login
     * refusal and no executor on the dune command.
     */
    @Test void anUnreachableDatabaseRefusesEveryLogin() throws Exception {start("database:\n  enabled: true\n  url: jdbc:postgresql://localhost:1/none\n");expect("Alice was refused: Network database is unavailable", "Alice /dune");assertNull(core().getCommand("dune").getExecutor());}
}
