package com.example.dunerealms;

/**
 * Which servers share player profiles through the database: every planet server, and the lobby only
 * when network.share-lobby-inventory is set. A blank planet shares nothing.
 */
final class NetworkProfileScope {
    private NetworkProfileScope() {}

    static boolean allowed(String localPlanet, boolean shareLobbyInventory) {
        if (localPlanet == null || localPlanet.isBlank()) return false;
        return !localPlanet.trim().equalsIgnoreCase("lobby") || shareLobbyInventory;
    }
}
