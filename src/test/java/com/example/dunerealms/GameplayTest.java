package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;

class GameplayTest extends DuneTest {
    void wear(String name, int first) {for (int slot = first; slot < first + 4; slot++) run(name + " hold " + slot, name + " use");}
    double distanceTo(Entity entity, String name) {return Math.sqrt(entity.getLocation().distanceSquared(player(name).getLocation()));}

    @Test void spiceNeedsTheKitShovelFremenGetTwoAndTheDepositReturns() throws Exception {
        start("spice-respawn-seconds: 2\n");
        expect("Only the Spice Harvest Shovel", "Alice /dune choose fremen", "place arrakis 1 64 1 SUSPICIOUS_SAND", "Alice hold 1", "Alice break 1 64 1");
        run("Alice hold 0", "Alice break 1 64 1");
        assertEquals(2, count("Alice", Material.ORANGE_DYE));
        Block deposit = Bukkit.getWorld("arrakis").getBlockAt(1, 64, 1);
        assertEquals(Material.AIR, deposit.getType());
        run("tick 40");
        assertEquals(Material.SUSPICIOUS_SAND, deposit.getType());
    }

    @Test void raidersSpawnNearPlayersOnArrakisAndNeverBurn() throws Exception {
        start("spice-raiders:\n  chance-per-player-check: 1.0\n");
        run("Alice /dune", "tick 200");
        Zombie raider = Bukkit.getWorld("arrakis").getEntitiesByClass(Zombie.class).iterator().next();
        assertTrue(distanceTo(raider, "Alice") >= 15 && distanceTo(raider, "Alice") <= 34 && raider.getHealth() == 36);
        run("tick 40");
        assertEquals(0, raider.getFireTicks());
    }

    @Test void theSunKillsTheExposedButNotInShadeOrAFullStillsuit() throws Exception {
        start("arrakis-sun:\n  lethal-seconds: 3\n  warning-interval-seconds: 2\n");
        expect("Alice: Arrakis sun exposure: 2 seconds until fatal heatstroke!", "Alice /dune choose atreides", "tick 20");
        expect("Alice died", "tick 60");
        run("Alice tp arrakis 0 65 0", "place arrakis 0 70 0 STONE");
        assertFalse(run("tick 100").contains("sun exposure"));
        run("place arrakis 0 70 0 AIR");
        wear("Alice", 1);
        assertFalse(run("tick 100").contains("sun exposure"));
    }

    @Test void factionPerks() throws Exception {
        start("");
        run("Hark /dune choose harkonnen", "Corr /dune choose corrino", "Atre /dune choose atreides", "Ordo /dune choose ordos", "Hark hit Corr 10");
        assertEquals(20 - 9.775, player("Corr").getHealth(), 1e-9);
        wear("Atre", 1);
        run("tick 60");
        assertEquals(28.0, player("Atre").getAttribute(Attribute.MAX_HEALTH).getValue());
        run("tick " + (99 - player("Atre").getTicksLived() % 100), "Atre tp arrakis 3 65 3");
        assertTrue(player("Atre").getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.SPEED));
        wear("Ordo", 2);
        run("Ordo give ENDER_PEARL", "Ordo hold 2", "Ordo use");
        assertNull(player("Ordo").getInventory().getChestplate());
        run("tick 100");
        assertNotNull(player("Ordo").getInventory().getChestplate());
        expect("TNT exploded at arrakis 0 65 0 (source Ordo)", "Ordo hold 1", "Ordo use", "tick 2");
        assertEquals(1, count("Ordo", Material.WIND_CHARGE));
    }

    @Test void joinGivesOneNavigatorLeavesWorldAndRespawnIsTheHomePlanet() throws Exception {
        start("network:\n  local-planet: kaitain\n");
        run("Alice /dune choose harkonnen", "Alice /dune menuitem");
        assertEquals(1, count("Alice", Material.NETHER_STAR));
        assertEquals("kaitain", player("Alice").getWorld().getName());
        expect("Alice respawned at giedi_prime", "Alice hit Alice 100");
    }

    @Test void publicCallsOtherPluginsMake() throws Exception {
        start("");
        run("Alice /dune choose harkonnen", "Bob /dune choose corrino", "Bob /dune politics emperorvote Bob", "Bob /dune politics steward harkonnen");
        assertEquals(120, core().processSpiceSale(player("Alice"), 100));
        assertTrue(during(() -> assertEquals(90, core().processSpiceSale(player("Bob"), 100))).contains("Smuggling bounty unavailable"));
        assertFalse(core().authorizeArrakisTravel(player("Alice")));
        assertTrue(core().authorizeArrakisTravel(player("Bob")) && core().hasFreeArrakisTravel(player("Alice")));
        assertThrows(IllegalArgumentException.class, () -> core().createMinedSpice(player("Alice"), 65, null));
        assertEquals(64, core().createMinedSpice(player("Alice"), 64, null).getAmount());
        assertTrue(core().createMinedSpice(player("Alice"), 1, null).getItemMeta().getLore().toString().endsWith("Common, §aImperial licence]"));
        assertTrue(core().createMinedSpice(player("Bob"), 1, null).getItemMeta().getLore().toString().endsWith("Common, §cUnlicensed]"));
    }
}
