package com.example.dunerealms;

import java.sql.*;
import java.util.*;
import java.util.function.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

/**
 * The network's shared PostgreSQL store: player profiles (faction and inventory, one Base64 entry a
 * slot, empty slots empty), Arrakis permits, smuggling bounties and named state (politics, water
 * careers). Only profiles loaded on this server are saved, so a server outside the profile scope never
 * overwrites them.
 */
public final class SharedDatabase {
    private final Connection connection;
    private final Set<UUID> loaded = new HashSet<>();

    SharedDatabase(DuneCore core) throws Exception {
        Class.forName("org.postgresql.Driver");
        connection = DriverManager.getConnection(core.getConfig().getString("database.url", "jdbc:postgresql://localhost:5432/dunecore"), core.getConfig().getString("database.user", "dunecore"), core.getConfig().getString("database.password", ""));
        try (Statement s = connection.createStatement()) {
            s.execute("CREATE TABLE IF NOT EXISTS dune_profiles(uuid VARCHAR(36) PRIMARY KEY, faction VARCHAR(32) NOT NULL, inventory TEXT NOT NULL)");
            s.execute("CREATE TABLE IF NOT EXISTS dune_permits(uuid VARCHAR(36) PRIMARY KEY, expires_at BIGINT NOT NULL)");
            s.execute("CREATE TABLE IF NOT EXISTS dune_bounties(id SERIAL PRIMARY KEY, wanted VARCHAR(36) NOT NULL, world VARCHAR(64) NOT NULL, amount INT NOT NULL)");
            s.execute("CREATE TABLE IF NOT EXISTS dune_state(name VARCHAR(80) PRIMARY KEY, value TEXT NOT NULL)");
        }
    }

    private void update(String sql, Object... values) throws SQLException {try (PreparedStatement u = connection.prepareStatement(sql)) {for (int i = 0; i < values.length; i++) u.setObject(i + 1, values[i]); u.executeUpdate();}}

    /** A stored row replaces the player's inventory and faction; a missing row is created from the player as they are. */
    synchronized void loadPlayer(Player player, Map<UUID, String> selected) throws SQLException {
        try (PreparedStatement q = connection.prepareStatement("SELECT faction, inventory FROM dune_profiles WHERE uuid=?")) {
            q.setString(1, player.getUniqueId().toString());
            try (ResultSet r = q.executeQuery()) {
                if (!r.next()) write(player, selected);
                else {String[] slots = r.getString(2).split(",", -1); ItemStack[] contents = new ItemStack[player.getInventory().getContents().length];
                    for (int i = 0; i < contents.length && i < slots.length; i++) contents[i] = slots[i].isEmpty() ? null : ItemStack.deserializeBytes(Base64.getDecoder().decode(slots[i]));
                    player.getInventory().setContents(contents); selected.put(player.getUniqueId(), r.getString(1));}
            }
        }
        loaded.add(player.getUniqueId());
    }

    private void write(Player player, Map<UUID, String> selected) throws SQLException {
        StringJoiner slots = new StringJoiner(",");
        for (ItemStack item : player.getInventory().getContents()) slots.add(item == null || item.getType().isAir() ? "" : Base64.getEncoder().encodeToString(item.serializeAsBytes()));
        update("INSERT INTO dune_profiles(uuid, faction, inventory) VALUES(?,?,?) ON CONFLICT(uuid) DO UPDATE SET faction=EXCLUDED.faction, inventory=EXCLUDED.inventory", player.getUniqueId().toString(), selected.getOrDefault(player.getUniqueId(), ""), slots.toString());
    }

    synchronized void savePlayer(Player player, Map<UUID, String> selected) throws SQLException {if (loaded.contains(player.getUniqueId())) write(player, selected);}
    synchronized void releasePlayer(Player player, Map<UUID, String> selected) throws SQLException {savePlayer(player, selected); loaded.remove(player.getUniqueId());}
    boolean isLoaded(UUID id) {return loaded.contains(id);}

    /** Saves the profile, runs the operation and commits in one transaction, then loads what is stored back into the player. */
    synchronized void transaction(Player player, Map<UUID, String> selected, Consumer<Connection> operation) throws SQLException {
        connection.setAutoCommit(false);
        try {write(player, selected); operation.accept(connection); connection.commit();}
        catch (SQLException | RuntimeException ex) {connection.rollback(); throw ex;}
        finally {connection.setAutoCommit(true);}
        loadPlayer(player, selected);
    }

    synchronized void issueArrakisPermit(UUID id, long expiresAtMillis) throws SQLException {update("INSERT INTO dune_permits(uuid, expires_at) VALUES(?,?) ON CONFLICT(uuid) DO UPDATE SET expires_at=EXCLUDED.expires_at", id.toString(), expiresAtMillis);}

    /** A permit is used up by the first arrival and counts only before it expires. */
    synchronized boolean consumeArrakisPermit(UUID id) throws SQLException {
        try (PreparedStatement d = connection.prepareStatement("DELETE FROM dune_permits WHERE uuid=? RETURNING expires_at")) {d.setString(1, id.toString()); try (ResultSet r = d.executeQuery()) {return r.next() && r.getLong(1) > System.currentTimeMillis();}}
    }

    synchronized void issueBounty(UUID wanted, String world, int amount) throws SQLException {update("INSERT INTO dune_bounties(wanted, world, amount) VALUES(?,?,?)", wanted.toString(), world, amount);}

    /** Removes every bounty on the victim and returns their sum, 0 when there is none. */
    synchronized int claimBounty(UUID victim, UUID killer) throws SQLException {
        int sum = 0;
        try (PreparedStatement d = connection.prepareStatement("DELETE FROM dune_bounties WHERE wanted=? RETURNING amount")) {d.setString(1, victim.toString()); try (ResultSet r = d.executeQuery()) {while (r.next()) sum += r.getInt(1);}}
        return sum;
    }

    synchronized String loadState(String name) throws SQLException {
        try (PreparedStatement q = connection.prepareStatement("SELECT value FROM dune_state WHERE name=?")) {q.setString(1, name); try (ResultSet r = q.executeQuery()) {return r.next() ? r.getString(1) : null;}}
    }

    synchronized void saveState(String name, String value) throws SQLException {update("INSERT INTO dune_state(name, value) VALUES(?,?) ON CONFLICT(name) DO UPDATE SET value=EXCLUDED.value", name, value);}
    String loadWaterCareer(UUID id) throws SQLException {String career = loadState("water:" + id); return career == null ? "none" : career;}
    void saveWaterCareer(UUID id, String career) throws SQLException {saveState("water:" + id, career);}
    void close() {try {connection.close();} catch (SQLException ignored) {}}
}
