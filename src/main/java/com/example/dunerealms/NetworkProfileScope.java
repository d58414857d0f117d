package com.example.dunerealms;

/** Planet servers share player profiles; the lobby only with network.share-lobby-inventory; a blank planet never. */
final class NetworkProfileScope {
    private NetworkProfileScope() {}

    static boolean allowed(String localPlanet, boolean shareLobbyInventory) {if (localPlanet == null || localPlanet.isBlank()) return false;return !localPlanet.trim().equalsIgnoreCase("lobby") || shareLobbyInventory;}
}
