/*
 * Posts news lines, and on a timer the exchange snapshot, as JSON to URLs taken from the web-feed
 * config. A target is skipped when its URL is blank. Posts are asynchronous, and failures are only
 * logged.
 */
package com.example.dunerealms;

import java.net.*;
import java.net.http.*;
import java.util.*;
import com.google.gson.*;
import org.bukkit.*;

/** News and the exchange snapshot to Discord and the website. */
final class DiscordWebFeed {
    private final DuneCore core; private final Gson gson = new GsonBuilder().serializeNulls().create(); private final HttpClient http = HttpClient.newHttpClient();

    DiscordWebFeed(DuneCore core) {this.core = core;}

    /**
     * A missing or whitespace-only key gives "", which post treats as switched off.
     */
    private String url(String key) {return core.getConfig().getString("web-feed." + key, "").trim();}

    /**
     * The period is in ticks, seconds times 20 with at least one second, so the default 300 gives
     * 6000. The first snapshot goes 20 ticks after start. No timer starts if website-url is blank
     * at that moment.
     */
    void start() {long period = 20L * Math.max(1L, core.getConfig().getLong("web-feed.exchange-seconds", 300L));if (!url("website-url").isEmpty()) Bukkit.getScheduler().runTaskTimer(core, () -> post(url("website-url"), gson.toJson(core.websiteExchangeSnapshot())), 20L, period);}

    /**
     * Colour codes are stripped first. The webhook gets {"content": text} and the website gets an
     * object with "type" set to "news".
     */
    void news(String message) {String text = ChatColor.stripColor(message);post(url("discord-webhook-url"), gson.toJson(Map.of("content", text)));post(url("website-url"), gson.toJson(Map.of("type", "news", "content", text)));}

    /**
     * A status of 300 or more counts as a failure. An invalid URL throws IllegalArgumentException
     * while the request is built, and that is logged instead of thrown.
     */
    private void post(String url, String json) {if (url.isEmpty()) return;try {http.sendAsync(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.discarding()).whenComplete((response, ex) -> {if (ex != null || response.statusCode() >= 300) core.getLogger().warning("Web feed post to " + url + " failed: " + (ex != null ? ex.getMessage() : "HTTP " + response.statusCode()));});} catch (IllegalArgumentException ex) {core.getLogger().warning("Web feed URL " + url + " is invalid: " + ex.getMessage());}}
}
