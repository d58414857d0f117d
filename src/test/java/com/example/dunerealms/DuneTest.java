/*
 * Base for the plugin tests: start writes an optional config into a temporary plugin folder and
 * builds a Console on it, run and expect feed script lines through that console and gather its
 * replies, and the other helpers read the running plugin, players, balances and item counts.
 */
package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import standin.*;

abstract class DuneTest {
    @TempDir Path dir;
    Console server;

    /**
     * An empty config writes no config.yml and leaves the folder's existing one alone;
     * createDirectories accepts an existing folder, so start can follow stop within one test.
     */
    void start(String config) throws Exception {Path folder = Files.createDirectories(dir.resolve("plugins/DuneCore"));if (!config.isEmpty()) Files.writeString(folder.resolve("config.yml"), config);server = new Console(folder.toFile(), true);}
    void stop() {server.server.disablePlugin(server.plugin);}
    @AfterEach void stopServer() {if (server != null) stop();}
    String run(String... lines) {StringBuilder out = new StringBuilder(); for (String line : lines) out.append(server.run(line)).append('\n'); return out.toString();}
    void expect(String text, String... lines) {String out = run(lines); assertTrue(out.contains(text), out);}
    /**
     * Records the output size before the action and returns only the lines added while it ran,
     * joined with newlines.
     */
    String during(Runnable action) {int from = server.server.output.size(); action.run(); return String.join("\n", server.server.output.subList(from, server.server.output.size()));}
    DuneCore core() {return (DuneCore) server.plugin;}
    Player player(String name) {return Bukkit.getPlayerExact(name);}
    double balance(String name) {return server.economy.getBalance(player(name));}
    int count(String name, Material type) {return Arrays.stream(player(name).getInventory().getContents()).filter(i -> i != null && i.getType() == type).mapToInt(i -> i.getAmount()).sum();}
}
