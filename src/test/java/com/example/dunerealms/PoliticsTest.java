package com.example.dunerealms;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PoliticsTest extends DuneTest {
    @Test void electionsCountVotesOnlyTheEmperorAppointsAndTheLevyFillsTheTrust() throws Exception {
        start("");
        run("A /dune choose fremen", "B /dune choose fremen", "C /dune choose fremen", "H /dune choose harkonnen");
        run("A /dune politics vote B", "B /dune politics vote C", "C /dune politics vote B");
        assertTrue(run("A /dune trust leader").contains("A: Fremen is led by B."));
        run("A /dune politics vote C");
        assertTrue(run("A /dune politics leader").contains("A: Fremen is led by C."));
        assertTrue(run("H /dune politics vote A").contains("H: Vote for an online member of Harkonnen."));
        assertTrue(run("H /dune politics leader").contains("H: Your faction has no elected leader."));
        run("H /dune politics emperorvote H");
        assertTrue(run("A /dune politics steward fremen").contains("A: Only the Emperor makes Landsraad appointments."));
        assertTrue(run("H /dune politics steward FREMEN").contains("The Emperor appoints Fremen spice steward of Arrakis."));
        assertTrue(core().politics().isSpiceSteward("Fremen") && !core().politics().isAuthorizedSpice("") && !core().politics().isAuthorizedWater("Fremen"));
        assertTrue(run("H /dune politics deposit abc").contains("Use /dune politics deposit <solaris>."));
        assertTrue(run("H /dune politics deposit 50").contains("Deposit a positive amount you have."));
        assertEquals(15, core().politics().levy(player("A").getUniqueId(), 159));
        String status = run("money H 100", "H /dune politics deposit 100", "H /dune politics status");
        assertTrue(status.contains("H: === Vaerkring Trust: 115 Solaris ===") && status.contains("H: Fremen leader: C") && status.contains("H: Emperor: H; spice steward: Fremen; house of water: none"), status);
        assertEquals(0, balance("H"));
    }

    @Test void anInvasionIsHeldByTheDefenceOrTakesTheAppointments() throws Exception {
        start("politics:\n  invasion-cost: 100\n  invasion-minutes: 0\n  defense-contribution: 100\n");
        run("F /dune choose fremen", "H /dune choose harkonnen", "F /dune politics vote F", "F /dune politics emperorvote F", "F /dune politics houseofwater harkonnen");
        assertTrue(run("F /dune politics invasion harkonnen").contains("The Trust cannot fund an invasion of 100 Solaris."));
        run("money F 200", "F /dune politics deposit 200");
        assertTrue(run("H /dune politics invasion fremen").contains("Only your faction's elected leader can start an invasion."));
        assertTrue(run("F /dune politics invasion fremen").contains("Name another house to invade."));
        String held = run("F /dune politics invasion HARKONNEN", "money H 100", "H /dune politics defend", "tick 20");
        assertTrue(held.contains("Fremen invades Harkonnen!") && held.contains("Harkonnen repelled the invasion of Fremen!"), held);
        assertTrue(run("F /dune politics invasion harkonnen", "tick 20").contains("Fremen conquered Harkonnen and takes its appointments!"));
        assertTrue(core().politics().isAuthorizedWater("Fremen"));
        assertTrue(run("F /dune politics status").contains("F: === Vaerkring Trust: 0 Solaris ==="));
    }
}
