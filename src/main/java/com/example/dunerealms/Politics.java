package com.example.dunerealms;

import java.io.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.configuration.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;

/** The Vaerkring Trust, elections, Landsraad appointments and invasions, kept in politics.yml or one shared database row. */
public final class Politics {
    private final DuneCore core; private final Map<UUID, String> selected; private final Economy economy; private final SharedDatabase database; private final File file;
    private YamlConfiguration state = new YamlConfiguration();

    Politics(DuneCore core, Map<UUID, String> selected, Economy economy, SharedDatabase database) {
        this.core = core; this.selected = selected; this.economy = economy; this.database = database; file = new File(core.getDataFolder(), "politics.yml");
        refresh(); Bukkit.getScheduler().runTaskTimer(core, this::checkInvasion, 20L, 20L);
    }

    private void load() throws Exception {if (database == null) {state = YamlConfiguration.loadConfiguration(file); return;} YamlConfiguration read = new YamlConfiguration(); String text = database.loadState("politics"); if (text != null) read.loadFromString(text); state = read;}
    private void refresh() {try {load();} catch (Exception ex) {core.getLogger().warning("Politics state unavailable: " + ex.getMessage());}}
    private void save() {try {if (database == null) state.save(file); else database.saveState("politics", state.saveToString());} catch (Exception ex) {core.getLogger().warning("Could not save politics: " + ex.getMessage());}}
    private long trust() {return state.getLong("trust");}
    private long cost() {return core.getConfig().getLong("politics.invasion-cost", 50000L);}
    private String name(UUID id) {return state.getString("names." + id, String.valueOf(Bukkit.getOfflinePlayer(id).getName()));}
    private boolean holds(String office, String house) {return house != null && !house.isBlank() && house.equalsIgnoreCase(state.getString(office));}
    private UUID top(String path) {
        ConfigurationSection votes = state.getConfigurationSection(path); if (votes == null) return null;
        Map<String, Integer> count = new LinkedHashMap<>(); for (String voter : votes.getKeys(false)) count.merge(votes.getString(voter), 1, Integer::sum);
        return count.entrySet().stream().max(Map.Entry.comparingByValue()).map(e -> UUID.fromString(e.getKey())).orElse(null);
    }
    private UUID leader(String house) {return house.isEmpty() ? null : top("votes." + house);}
    private void announce(String message) {Bukkit.broadcastMessage(message); core.websiteNews(message);}

    void command(Player p, String[] args) {
        try {load();} catch (Exception ex) {p.sendMessage(ChatColor.RED + "Politics are unavailable: " + ex.getMessage()); return;}
        String action = args.length > 1 ? args[1].toLowerCase(Locale.ROOT) : "status", house = core.factionOf(p), target = args.length > 2 ? Arrays.stream(core.factions).filter(f -> f.equalsIgnoreCase(args[2])).findFirst().orElse(null) : null;
        UUID emperor = top("emperor-votes");
        switch (action) {
            case "status" -> {
                p.sendMessage(ChatColor.GOLD + "=== Vaerkring Trust: " + trust() + " Solaris ===");
                for (String f : core.factions) {UUID l = leader(f); p.sendMessage(ChatColor.YELLOW + f + " leader: " + (l == null ? "none" : name(l)));}
                p.sendMessage(ChatColor.YELLOW + "Emperor: " + (emperor == null ? "none" : name(emperor)) + "; spice steward: " + state.getString("steward", "none") + "; house of water: " + state.getString("house-of-water", "none"));
                if (state.contains("invasion.attacker")) p.sendMessage(ChatColor.RED + "Invasion: " + state.getString("invasion.attacker") + " against " + state.getString("invasion.defender") + ", defence " + state.getLong("invasion.defense") + "/" + cost() + " Solaris.");
            }
            case "deposit" -> {
                int amount; try {amount = Integer.parseInt(args[2]);} catch (RuntimeException ex) {p.sendMessage("Use /dune politics deposit <solaris>."); return;}
                if (amount < 1 || !economy.has(p, amount)) {p.sendMessage(ChatColor.RED + "Deposit a positive amount you have."); return;}
                economy.withdrawPlayer(p, amount); state.set("trust", trust() + amount); save(); p.sendMessage(ChatColor.GREEN + "Deposited " + amount + " Solaris into the Vaerkring Trust.");
            }
            case "vote", "emperorvote" -> {
                boolean forEmperor = action.equals("emperorvote"); Player candidate = args.length > 2 ? Bukkit.getPlayerExact(args[2]) : null;
                if (house.isEmpty()) {p.sendMessage("Choose a faction first."); return;}
                if (candidate == null || core.factionOf(candidate).isEmpty() || !forEmperor && !house.equals(core.factionOf(candidate))) {p.sendMessage(ChatColor.RED + (forEmperor ? "Vote for an online player of a faction." : "Vote for an online member of " + house + ".")); return;}
                state.set((forEmperor ? "emperor-votes." : "votes." + house + ".") + p.getUniqueId(), candidate.getUniqueId().toString()); state.set("names." + candidate.getUniqueId(), candidate.getName()); save();
                p.sendMessage(ChatColor.GREEN + "You voted for " + candidate.getName() + (forEmperor ? " as Emperor." : " to lead " + house + "."));
            }
            case "leader" -> {UUID l = leader(house); p.sendMessage(l == null ? "Your faction has no elected leader." : house + " is led by " + name(l) + ".");}
            case "invasion" -> {
                if (!p.getUniqueId().equals(leader(house))) p.sendMessage(ChatColor.RED + "Only your faction's elected leader can start an invasion.");
                else if (target == null || target.equals(house)) p.sendMessage(ChatColor.RED + "Name another house to invade.");
                else if (state.contains("invasion.attacker")) p.sendMessage(ChatColor.RED + "An invasion is already under way.");
                else if (trust() < cost()) p.sendMessage(ChatColor.RED + "The Trust cannot fund an invasion of " + cost() + " Solaris.");
                else {
                    state.set("trust", trust() - cost()); state.set("invasion.attacker", house); state.set("invasion.defender", target); state.set("invasion.defense", 0);
                    state.set("invasion.ends", System.currentTimeMillis() + 60_000L * core.getConfig().getLong("politics.invasion-minutes", 30L)); save();
                    announce(ChatColor.RED + house + " invades " + target + "! Members of " + target + ": /dune politics defend");
                }
            }
            case "defend" -> {
                int contribution = core.getConfig().getInt("politics.defense-contribution", 5000);
                if (house.isEmpty() || !house.equals(state.getString("invasion.defender"))) p.sendMessage(ChatColor.RED + "Your house is not under invasion.");
                else if (!economy.has(p, contribution)) p.sendMessage(ChatColor.RED + "You need " + contribution + " Solaris to defend.");
                else {economy.withdrawPlayer(p, contribution); state.set("invasion.defense", state.getLong("invasion.defense") + contribution); save(); p.sendMessage(ChatColor.GREEN + "You paid " + contribution + " Solaris into the defence of " + house + ".");}
            }
            case "steward", "houseofwater" -> {
                if (!p.getUniqueId().equals(emperor)) p.sendMessage(ChatColor.RED + "Only the Emperor makes Landsraad appointments.");
                else if (target == null) p.sendMessage(ChatColor.RED + "Unknown house.");
                else {boolean spice = action.equals("steward"); state.set(spice ? "steward" : "house-of-water", target); save(); announce(ChatColor.GOLD + "The Emperor appoints " + target + (spice ? " spice steward of Arrakis." : " house of water."));}
            }
            default -> p.sendMessage("Use /dune politics status|deposit|vote|emperorvote|leader|invasion|defend|steward|houseofwater");
        }
    }

    /** At the invasion's end the defence holds with at least its cost; else the invaders take the invaded house's appointments. */
    private void checkInvasion() {
        if (!state.contains("invasion.attacker") || System.currentTimeMillis() < state.getLong("invasion.ends")) return;
        refresh(); if (!state.contains("invasion.attacker")) return;
        String attacker = state.getString("invasion.attacker"), defender = state.getString("invasion.defender"); boolean held = state.getLong("invasion.defense") >= cost();
        if (!held) for (String office : List.of("steward", "house-of-water")) if (defender.equals(state.getString(office))) state.set(office, attacker);
        state.set("invasion", null); save();
        announce(held ? ChatColor.GREEN + defender + " repelled the invasion of " + attacker + "!" : ChatColor.RED + attacker + " conquered " + defender + " and takes its appointments!");
    }

    boolean isSpiceSteward(String faction) {return holds("steward", faction);}
    boolean isAuthorizedSpice(String house) {return holds("steward", house);}
    boolean isAuthorizedWater(String house) {return holds("house-of-water", house);}
    boolean isAuthorizedSpiceFresh(String house) throws Exception {if (database != null) load(); return isAuthorizedSpice(house);}
    boolean isAuthorizedWaterFresh(String house) throws Exception {if (database != null) load(); return isAuthorizedWater(house);}

    /** politics.levy-percent of the amount, rounded down, goes into the Trust. */
    int levy(UUID seller, int amount) {
        int levy = (int) (Math.max(0L, amount) * core.getConfig().getInt("politics.levy-percent", 10) / 100L);
        if (levy > 0) {if (database != null) refresh(); state.set("trust", trust() + levy); save();}
        return levy;
    }

    /** The appointments belong to the appointed house's elected leader. */
    Map<String, String> currentPoliticalOffices(UUID id) throws Exception {
        if (database != null) load();
        String house = selected.getOrDefault(id, ""); Map<String, String> offices = new LinkedHashMap<>(); if (house.isEmpty()) return offices;
        boolean leads = id.equals(leader(house));
        if (id.equals(top("emperor-votes"))) offices.put("emperor", house);
        if (leads) offices.put("leader", house);
        if (leads && holds("steward", house)) offices.put("spice_steward", house);
        if (leads && holds("house-of-water", house)) offices.put("house_of_water", house);
        return offices;
    }
}
