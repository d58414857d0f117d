package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest extends DuneTest {
    @BeforeEach void startServer() throws Exception {start("");}
    String title(String name) {return ChatColor.stripColor(player(name).getOpenInventory().getTitle());}

    @Test void theNavigatorRunsItsEntriesAndNothingMovesInOrOut() {
        run("Alice /dune choose fremen", "Alice hold 5", "Alice use");
        assertEquals("Dune Navigator", title("Alice"));
        run("Alice click 11");
        assertEquals(2, count("Alice", Material.NETHERITE_SHOVEL));
        assertTrue(run("Alice /dune menu", "Alice click 14").contains("Alice: === Vaerkring Trust: 0 Solaris ==="));
        run("Alice /dune gui");
        InventoryDragEvent intoMenu = new InventoryDragEvent(player("Alice").getOpenInventory(), Set.of(0));
        server.server.callEvent(intoMenu);
        assertTrue(intoMenu.isCancelled());
        run("Alice click 10");
        assertEquals("Choose a faction", title("Alice"));
        assertEquals(0, count("Alice", Material.COMPASS));
        player("Alice").closeInventory();
        InventoryDragEvent own = new InventoryDragEvent(player("Alice").getOpenInventory(), Set.of(0));
        server.server.callEvent(own);
        assertFalse(own.isCancelled());
    }

    @Test void theExchangeListsJobsAndContractsAndAClickAccepts() {
        run("Bob /dune job post 5", "Alice /dune exchange");
        Inventory page = player("Alice").getOpenInventory().getTopInventory();
        assertEquals("Bob's spice job", ChatColor.stripColor(page.getItem(0).getItemMeta().getDisplayName()));
        assertEquals("Koopkring contract K1", ChatColor.stripColor(page.getItem(1).getItemMeta().getDisplayName()));
        assertTrue(run("Alice click 0").contains("Alice: Job accepted!"));
        assertTrue(run("Alice /dune exchange", "Alice click 1").contains("Alice: Contract K1 accepted"));
    }

    @Test void guireloadShowsAnEditedMenuAndAnUnknownMenuIsReported() throws Exception {
        assertTrue(run("Alice /dune guireload").contains("Alice: Admin only."));
        Path gui = dir.resolve("plugins/DuneCore/gui.yml");
        Files.writeString(gui, Files.readString(gui).replace("title: Dune Navigator", "title: Desert Navigator").replace("command: help", "command: menu nowhere"));
        assertTrue(run("op Alice", "Alice /dune guireload").contains("GUI configuration reloaded."));
        run("Alice /dune");
        assertEquals("Desert Navigator", title("Alice"));
        assertTrue(run("Alice click 26").contains("Alice: Unknown menu: nowhere"));
    }

    @Test void theAdminMenuIsForOperatorsAndTheRodOpensIt() {
        assertTrue(run("Bob /dune admin").contains("Bob: Operators only."));
        assertTrue(run("Bob /dune adminitem").contains("Bob: Operators only."));
        run("op Alice", "Alice /dune adminitem", "Alice hold 1", "Alice use");
        assertEquals("DuneCore admin", title("Alice"));
        assertTrue(run("Alice click 0").contains("Alice: GUI configuration reloaded."));
    }
}
