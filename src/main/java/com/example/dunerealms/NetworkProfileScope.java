/*
 * Decides from the planet name and the lobby-sharing flag whether a server takes part in shared
 * profiles.
 */
package com.example.dunerealms;

/** Which servers share player profiles. */
final class NetworkProfileScope {
    private NetworkProfileScope() {}

    /**
     * Null or blank gives false. " Lobby " counts as the lobby after trimming and case folding,
     * and is allowed only when sharing is on; any other planet is allowed.
     */
    static boolean allowed(String localPlanet, boolean shareLobbyInventory) {if (localPlanet == null || localPlanet.isBlank()) return false;return !localPlanet.trim().equalsIgnoreCase("lobby") || shareLobbyInventory;}
}
