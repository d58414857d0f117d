/*
 * Wraps one JDBC connection to PostgreSQL that holds player profiles, Arrakis permits, bounties
 * and named state values, and creates the tables on construction. A profile (faction plus
 * serialized inventory) is read by loadPlayer, which marks the player as loaded; savePlayer and
 * releasePlayer write only for loaded players. transaction writes the profile and runs a caller's
 * operation in one commit, then reloads the profile from the database. The profile, permit, bounty
 * and state methods are synchronized on this object.
 */
package com.example.dunerealms;

import java.sql.*;
import java.util.*;
import java.util.function.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

/** The network's PostgreSQL store; only profiles loaded here are saved. */
public final class SharedDatabase {
    /**
     * loaded is filled by loadPlayer and emptied by releasePlayer, and savePlayer checks it before
     * writing.
     */
    private final Connection connection; private final Set<UUID> loaded = new HashSet<>();

    /**
     * Connection settings come from database.url, database.user and database.password. CREATE
     * TABLE IF NOT EXISTS leaves existing tables and their data untouched. A failed driver load or
     * connection throws from the constructor.
     */
    SharedDatabase(DuneCore core) throws Exception {Class.forName("org.postgresql.Driver");connection = DriverManager.getConnection(core.getConfig().getString("database.url", "jdbc:postgresql://localhost:5432/dunecore"), core.getConfig().getString("database.user", "dunecore"), core.getConfig().getString("database.password", ""));try (Statement s = connection.createStatement()) {s.execute("CREATE TABLE IF NOT EXISTS dune_profiles(uuid VARCHAR(36) PRIMARY KEY, faction VARCHAR(32) NOT NULL, inventory TEXT NOT NULL)");s.execute("CREATE TABLE IF NOT EXISTS dune_permits(uuid VARCHAR(36) PRIMARY KEY, expires_at BIGINT NOT NULL)");s.execute("CREATE TABLE IF NOT EXISTS dune_bounties(id SERIAL PRIMARY KEY, wanted VARCHAR(36) NOT NULL, world VARCHAR(64) NOT NULL, amount INT NOT NULL)");s.execute("CREATE TABLE IF NOT EXISTS dune_state(name VARCHAR(80) PRIMARY KEY, value TEXT NOT NULL)");}}

    /**
     * Binds the values to parameters 1..n in order. When the statement returns a result set, as a
     * SELECT or a RETURNING clause does, each row is copied into an Object array; otherwise the
     * list is empty.
     */
    private List<Object[]> sql(String sql, Object... values) throws SQLException {List<Object[]> rows = new ArrayList<>();try (PreparedStatement s = connection.prepareStatement(sql)) {for (int i = 0; i < values.length; i++) s.setObject(i + 1, values[i]);if (s.execute()) try (ResultSet r = s.getResultSet()) {while (r.next()) {Object[] row = new Object[r.getMetaData().getColumnCount()]; for (int c = 0; c < row.length; c++) row[c] = r.getObject(c + 1); rows.add(row);}}}return rows;}

    /**
     * With no stored row, the current inventory and faction are written as the new profile.
     * Otherwise the comma list is split with limit -1 so trailing empty slots keep their places.
     * The array matches the live inventory's size: extra stored slots are ignored and missing ones
     * stay empty. The stored faction replaces the selected entry.
     */
    synchronized void loadPlayer(Player player, Map<UUID, String> selected) throws SQLException {List<Object[]> row = sql("SELECT faction, inventory FROM dune_profiles WHERE uuid=?", player.getUniqueId().toString());if (row.isEmpty()) write(player, selected);else {String[] slots = ((String) row.get(0)[1]).split(",", -1); ItemStack[] contents = new ItemStack[player.getInventory().getContents().length];for (int i = 0; i < contents.length && i < slots.length; i++) contents[i] = slots[i].isEmpty() ? null : ItemStack.deserializeBytes(Base64.getDecoder().decode(slots[i]));player.getInventory().setContents(contents); selected.put(player.getUniqueId(), (String) row.get(0)[0]);}loaded.add(player.getUniqueId());}

    /**
     * Each slot becomes Base64 of its serialized bytes, or "" when empty or air. Base64 contains
     * no commas, so the joined list splits back cleanly. The insert is an upsert on uuid.
     */
    private void write(Player player, Map<UUID, String> selected) throws SQLException {StringJoiner slots = new StringJoiner(",");for (ItemStack item : player.getInventory().getContents()) slots.add(item == null || item.getType().isAir() ? "" : Base64.getEncoder().encodeToString(item.serializeAsBytes()));sql("INSERT INTO dune_profiles(uuid, faction, inventory) VALUES(?,?,?) ON CONFLICT(uuid) DO UPDATE SET faction=EXCLUDED.faction, inventory=EXCLUDED.inventory", player.getUniqueId().toString(), selected.getOrDefault(player.getUniqueId(), ""), slots.toString());}

    synchronized void savePlayer(Player player, Map<UUID, String> selected) throws SQLException {if (loaded.contains(player.getUniqueId())) write(player, selected);}
    /**
     * Saves first and then forgets, so a later savePlayer writes nothing until loadPlayer runs
     * again.
     */
    synchronized void releasePlayer(Player player, Map<UUID, String> selected) throws SQLException {savePlayer(player, selected); loaded.remove(player.getUniqueId());}
    boolean isLoaded(UUID id) {return loaded.contains(id);}

    /**
     * Autocommit is switched off so the profile write and the operation commit or roll back
     * together. Either kind of failure rolls back and is rethrown, and autocommit is restored in
     * both cases. The reload that follows runs only on success.
     */
    synchronized void transaction(Player player, Map<UUID, String> selected, Consumer<Connection> operation) throws SQLException {connection.setAutoCommit(false);try {write(player, selected); operation.accept(connection); connection.commit();}catch (SQLException | RuntimeException ex) {connection.rollback(); throw ex;}finally {connection.setAutoCommit(true);}loadPlayer(player, selected);}

    /**
     * An upsert, so a new permit replaces the old expiry.
     */
    synchronized void issueArrakisPermit(UUID id, long expiresAtMillis) throws SQLException {sql("INSERT INTO dune_permits(uuid, expires_at) VALUES(?,?) ON CONFLICT(uuid) DO UPDATE SET expires_at=EXCLUDED.expires_at", id.toString(), expiresAtMillis);}
    /** A permit is used up by the first arrival and counts only before it expires. */
    synchronized boolean consumeArrakisPermit(UUID id) throws SQLException {return sql("DELETE FROM dune_permits WHERE uuid=? RETURNING expires_at", id.toString()).stream().anyMatch(r -> (Long) r[0] > System.currentTimeMillis());}
    /**
     * One player can have several bounties, each in its own row.
     */
    synchronized void issueBounty(UUID wanted, String world, int amount) throws SQLException {sql("INSERT INTO dune_bounties(wanted, world, amount) VALUES(?,?,?)", wanted.toString(), world, amount);}
    /**
     * Removes every bounty on the victim in any world and returns their sum, or 0 when there are
     * none; rows of 50 and 25 pay 75.
     */
    synchronized int claimBounty(UUID victim, UUID killer) throws SQLException {return sql("DELETE FROM dune_bounties WHERE wanted=? RETURNING amount", victim.toString()).stream().mapToInt(r -> (Integer) r[0]).sum();}
    /**
     * Returns null when there is no row.
     */
    synchronized String loadState(String name) throws SQLException {List<Object[]> row = sql("SELECT value FROM dune_state WHERE name=?", name); return row.isEmpty() ? null : (String) row.get(0)[0];}
    synchronized void saveState(String name, String value) throws SQLException {sql("INSERT INTO dune_state(name, value) VALUES(?,?) ON CONFLICT(name) DO UPDATE SET value=EXCLUDED.value", name, value);}
    /**
     * Careers are kept in dune_state under "water:" plus the UUID, with "none" when absent.
     */
    String loadWaterCareer(UUID id) throws SQLException {String career = loadState("water:" + id); return career == null ? "none" : career;}
    void saveWaterCareer(UUID id, String career) throws SQLException {saveState("water:" + id, career);}
    /**
     * Errors on close are ignored.
     */
    void close() {try {connection.close();} catch (SQLException ignored) {}}
}
