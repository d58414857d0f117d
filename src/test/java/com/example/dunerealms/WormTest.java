package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Sniffer;
import org.junit.jupiter.api.Test;

class WormTest extends DuneTest {
    @Test void summonedWormsAreAnnouncedOnceHuntAndLeaveADenseSpiceField() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<>();
        HttpServer receiver = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        receiver.createContext("/", x -> {posted.add(x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes())); x.sendResponseHeaders(204, -1); x.close();});
        receiver.start();
        String url = "http://localhost:" + receiver.getAddress().getPort();
        start("web-feed:\n  discord-webhook-url: " + url + "/discord\n  website-url: " + url + "/site\n");
        assertTrue(run("A /dune summon sandworm").contains("A: Operators only."));
        run("op A", "A tp world 0 65 0");
        assertTrue(run("A /dune summon sandworm").contains("A: Stand on Arrakis or give x y z."));
        assertTrue(run("A /dune summon worm").contains("A: Use /dune summon sandworm [x y z]"));
        assertTrue(run("A /dune summon sandworm a b c").contains("A: Give three numbers: /dune summon sandworm [x y z]"));
        run("A tp arrakis 0 65 0");
        String out = run("console /dune summon sandworm 20 65 0");
        assertTrue(out.contains("A: Shai-Hulud sighted on arrakis at X 20, Y 65, Z 0!") && out.contains("console: Shai-Hulud surfaces on Arrakis at 20, 65, 0."), out);
        World arrakis = Bukkit.getWorld("arrakis");
        Sniffer worm = arrakis.getEntitiesByClass(Sniffer.class).iterator().next();
        assertEquals("", during(() -> core().announceArrakisEvent("sandworm", worm.getLocation(), "worm:" + worm.getUniqueId())));
        assertTrue(run("tick 200").contains("A took 8.0 damage from Shai-Hulud"));
        Location fall = worm.getLocation();
        assertTrue(run("A tp arrakis " + fall.getX() + " 65 " + fall.getZ(), "A hit sniffer 1000").contains("A: A spice bloom erupted on arrakis"));
        assertTrue(SpiceQuality.dense(new Location(arrakis, fall.getX() + 3, 64, fall.getZ())));
        assertFalse(SpiceQuality.dense(new Location(arrakis, 500, 64, 500)));
        assertFalse(SpiceQuality.dense(null));
        run("A /dune choose fremen");
        String dense = core().createMinedSpice(player("A"), 1, new Location(arrakis, fall.getX() + 3, 64, fall.getZ())).getItemMeta().getLore().toString();
        assertTrue(ChatColor.stripColor(dense).endsWith("Dense, Unlicensed]"), dense);
        for (int wait = 0; wait < 50 && posted.stream().noneMatch(p -> p.contains("dune_exchange")); wait++) Thread.sleep(100);
        receiver.stop(0);
        assertTrue(posted.contains("/discord {\"content\":\"Shai-Hulud sighted on arrakis at X 20, Y 65, Z 0!\"}"), posted.toString());
        assertTrue(posted.stream().anyMatch(p -> p.startsWith("/site") && p.contains("\"type\":\"dune_exchange\"")), posted.toString());
    }

    @Test void wormsSurfaceNaturallyNearPlayersOnArrakis() throws Exception {
        start("sandworms:\n  chance-per-player-check: 1.0\n");
        run("A /dune", "tick 200");
        Sniffer worm = Bukkit.getWorld("arrakis").getEntitiesByClass(Sniffer.class).iterator().next();
        double distance = Math.sqrt(worm.getLocation().distanceSquared(player("A").getLocation()));
        assertTrue(distance >= 17 && distance <= 45, "distance " + distance);
        assertEquals("Shai-Hulud", worm.getName());
    }
}
