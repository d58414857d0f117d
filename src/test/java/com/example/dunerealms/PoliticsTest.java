package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

class PoliticsTest extends DuneTest {
    @Test void electionsCountVotesOnlyTheEmperorAppointsAndTheLevyFillsTheTrust() throws Exception {
        start("");
        run("A /dune choose fremen", "B /dune choose fremen", "C /dune choose fremen", "H /dune choose harkonnen");
        expect("A: Fremen is led by B.", "A /dune politics vote B", "B /dune politics vote C", "C /dune politics vote B", "A /dune trust leader");
        expect("A: Fremen is led by C.", "A /dune politics vote C", "A /dune politics leader");
        expect("H: Vote for an online member of Harkonnen.", "H /dune politics vote A");
        expect("H: Your faction has no elected leader.", "H /dune politics leader");
        expect("A: Only the Emperor makes Landsraad appointments.", "H /dune politics emperorvote H", "A /dune politics steward fremen");
        expect("The Emperor appoints Fremen spice steward of Arrakis.", "H /dune politics steward FREMEN");
        assertTrue(core().politics().isSpiceSteward("Fremen") && !core().politics().isAuthorizedSpice("") && !core().politics().isAuthorizedWater("Fremen"));
        expect("Use /dune politics deposit <solaris>.", "H /dune politics deposit abc");
        expect("Deposit a positive amount you have.", "H /dune politics deposit 50");
        assertEquals(15, core().politics().levy(player("A").getUniqueId(), 159));
        String status = run("money H 100", "H /dune politics deposit 100", "H /dune politics status");
        assertTrue(status.contains("H: === Vaerkring Trust: 115 Solaris ===") && status.contains("H: Fremen leader: C") && status.contains("H: Emperor: H; spice steward: Fremen; house of water: none"), status);
    }

    @Test void anInvasionIsHeldByTheDefenceOrTakesTheAppointments() throws Exception {
        start("politics:\n  invasion-cost: 100\n  invasion-minutes: 0\n  defense-contribution: 100\n");
        run("F /dune choose fremen", "H /dune choose harkonnen", "F /dune politics vote F", "F /dune politics emperorvote F", "F /dune politics houseofwater harkonnen");
        expect("The Trust cannot fund an invasion of 100 Solaris.", "F /dune politics invasion harkonnen");
        expect("Only your faction's elected leader", "money F 200", "F /dune politics deposit 200", "H /dune politics invasion fremen");
        expect("Name another house to invade.", "F /dune politics invasion fremen");
        expect("Harkonnen repelled the invasion of Fremen!", "F /dune politics invasion HARKONNEN", "money H 100", "H /dune politics defend", "tick 20");
        expect("Fremen conquered Harkonnen and takes its appointments!", "F /dune politics invasion harkonnen", "tick 20");
        assertTrue(core().politics().isAuthorizedWater("Fremen"));
        expect("F: === Vaerkring Trust: 0 Solaris ===", "F /dune politics status");
    }
}
