package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import com.sun.net.httpserver.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;

class WormTest extends DuneTest {
    @Test void summonedWormsAreAnnouncedOnceHuntAndLeaveADenseSpiceField() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<>();
        HttpServer receiver = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        receiver.createContext("/", x -> {posted.add(x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes())); x.sendResponseHeaders(204, -1); x.close();});
        receiver.start();
        String url = "http://localhost:" + receiver.getAddress().getPort(), sighting = "/discord {\"content\":\"Shai-Hulud sighted on arrakis at X 20, Y 65, Z 0!\"}";
        start("web-feed:\n  discord-webhook-url: " + url + "/discord\n  website-url: " + url + "/site\n");
        expect("A: Operators only.", "A /dune summon sandworm");
        expect("A: Stand on Arrakis or give x y z.", "op A", "A tp world 0 65 0", "A /dune summon sandworm");
        expect("A: Use /dune summon sandworm [x y z]", "A /dune summon worm");
        expect("A: Give three numbers", "A /dune summon sandworm a b c");
        String out = run("A tp arrakis 0 65 0", "console /dune summon sandworm 20 65 0");
        assertTrue(out.contains("A: Shai-Hulud sighted on arrakis at X 20, Y 65, Z 0!") && out.contains("console: Shai-Hulud surfaces on Arrakis at 20, 65, 0."), out);
        World arrakis = Bukkit.getWorld("arrakis");
        Sniffer worm = arrakis.getEntitiesByClass(Sniffer.class).iterator().next();
        assertEquals("", during(() -> core().announceArrakisEvent("sandworm", worm.getLocation(), "worm:" + worm.getUniqueId())));
        expect("A took 8.0 damage from Shai-Hulud", "tick 200");
        Location field = worm.getLocation().add(3, -1, 0);
        expect("A: A spice bloom erupted on arrakis", "A tp arrakis " + field.getX() + " 65 " + field.getZ(), "A hit sniffer 1000");
        assertTrue(SpiceQuality.dense(field));
        assertFalse(SpiceQuality.dense(new Location(arrakis, 500, 64, 500)) || SpiceQuality.dense(null));
        run("A /dune choose fremen");
        assertTrue(core().createMinedSpice(player("A"), 1, field).getItemMeta().getLore().toString().endsWith("Dense, §cUnlicensed]"));
        for (int wait = 0; wait < 50 && !(posted.contains(sighting) && posted.stream().anyMatch(p -> p.contains("dune_exchange"))); wait++) Thread.sleep(100);
        receiver.stop(0);
        assertTrue(posted.contains(sighting) && posted.stream().anyMatch(p -> p.contains("\"type\":\"dune_exchange\"")), posted.toString());
    }

    @Test void wormsSurfaceNaturallyNearPlayersOnArrakis() throws Exception {
        start("sandworms:\n  chance-per-player-check: 1.0\n");
        run("A /dune", "tick 200");
        Sniffer worm = Bukkit.getWorld("arrakis").getEntitiesByClass(Sniffer.class).iterator().next();
        double distance = Math.sqrt(worm.getLocation().distanceSquared(player("A").getLocation()));
        assertTrue(distance >= 17 && distance <= 45 && worm.getName().equals("Shai-Hulud"), "distance " + distance);
    }
}
