// Stand-in for the app's ad server (not reachable here): a loopback HTTP server that answers
// POST Application/getAdsSettings with ad settings shaped like AdSettingsResponce (the cross-promotion
// apps read from ad_apps.json beside this file) and counts POST AP/incrementAppClick.
package com.eltefen.englishtoburmesetranslator.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {
    static final String APPS = "stubs/server/com/eltefen/englishtoburmesetranslator/stubs/ad_apps.json";

    private final AtomicInteger clicks = new AtomicInteger();
    private volatile int appVersion = 17;
    private HttpServer server;

    /** The app version the settings report (the app's own is 17). */
    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    /** Starts on the given port (0: a free one). */
    public void start(int port) throws IOException {
        final String apps = new String(Files.readAllBytes(Paths.get(APPS)), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Application/getAdsSettings", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject data = new JsonObject();
                data.addProperty("app_id", 40);
                data.addProperty("app_name", "English Burmese Dictionary");
                data.addProperty("app_version_code", String.valueOf(appVersion));
                data.addProperty("app_data", "3");
                data.addProperty("app_link", "https://play.google.com/store/apps/details?id=com.eltefen.englishtoburmesetranslator");
                data.addProperty("app_more_apps", "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                data.addProperty("app_privacy_policy", "https://privacy.example/privacy-policy.html");
                data.addProperty("GAN_ADS", true);
                data.addProperty("FB_ADS", false);
                data.addProperty("MO_ADS", true);
                data.addProperty("GAN_interstitial_ads", "stub-gan-interstitial");
                data.addProperty("GAN_banner_ads", "stub-gan-banner");
                data.addProperty("GAN_native_ads", "stub-gan-native");
                data.addProperty("GAN_id", "stub-gan-native-interstitial");
                data.addProperty("MO_rewareded_ads", "stub-gan-app-open");
                data.addProperty("MO_native_banner", "stub-ironsource-key");
                data.add("custom_ads_app_list", JsonParser.parseString(apps));
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "1");
                answer.addProperty("message", "Success");
                answer.add("data", data);
                reply(exchange, answer);
            }
        });
        server.createContext("/AP/incrementAppClick", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                clicks.incrementAndGet();
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "1");
                reply(exchange, answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Number of cross-promotion ad clicks reported so far. */
    public int clickCount() {
        return clicks.get();
    }

    public void stop() {
        server.stop(0);
    }

    static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
