package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

class MenuTest extends DuneTest {
    @BeforeEach void startServer() throws Exception {start("");}
    String title(String name) {return player(name).getOpenInventory().getTitle().substring(2);}

    @Test void theNavigatorRunsItsEntriesAndNothingMovesInOrOut() {
        run("Alice /dune choose fremen", "Alice hold 5", "Alice use");
        assertEquals("Dune Navigator", title("Alice"));
        run("Alice click 11");
        assertEquals(2, count("Alice", Material.NETHERITE_SHOVEL));
        expect("Alice: === Vaerkring Trust: 0 Solaris ===", "Alice /dune menu", "Alice click 14");
        run("Alice /dune gui");
        InventoryDragEvent intoMenu = new InventoryDragEvent(player("Alice").getOpenInventory(), Set.of(0));
        server.server.callEvent(intoMenu);
        assertTrue(intoMenu.isCancelled());
        run("Alice click 10");
        assertEquals("Choose a faction", title("Alice"));
        assertEquals(0, count("Alice", Material.COMPASS));
    }

    @Test void theExchangeListsJobsAndContractsAndAClickAccepts() {
        run("Bob /dune job post 5", "Alice /dune exchange");
        Inventory page = player("Alice").getOpenInventory().getTopInventory();
        assertEquals("§6Bob's spice job", page.getItem(0).getItemMeta().getDisplayName());
        assertEquals("§6Koopkring contract K1", page.getItem(1).getItemMeta().getDisplayName());
        expect("Alice: Job accepted!", "Alice click 0");
        expect("Alice: Contract K1 accepted", "Alice /dune exchange", "Alice click 1");
    }

    @Test void guireloadShowsAnEditedMenuAndAnUnknownMenuIsReported() throws Exception {
        expect("Alice: Admin only.", "Alice /dune guireload");
        Path gui = dir.resolve("plugins/DuneCore/gui.yml");
        Files.writeString(gui, Files.readString(gui).replace("title: Dune Navigator", "title: Desert Navigator").replace("command: help", "command: menu nowhere"));
        expect("GUI configuration reloaded.", "op Alice", "Alice /dune guireload");
        run("Alice /dune");
        assertEquals("Desert Navigator", title("Alice"));
        expect("Alice: Unknown menu: nowhere", "Alice click 26");
    }

    @Test void theAdminMenuIsForOperatorsAndTheRodOpensIt() {
        expect("Bob: Operators only.", "Bob /dune admin");
        expect("Bob: Operators only.", "Bob /dune adminitem");
        run("op Alice", "Alice /dune adminitem", "Alice hold 1", "Alice use");
        assertEquals("DuneCore admin", title("Alice"));
        expect("Alice: GUI configuration reloaded.", "Alice click 0");
    }
}
