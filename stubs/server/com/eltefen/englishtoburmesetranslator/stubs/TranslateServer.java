// Stand-in for the online translation service (not reachable here): a loopback HTTP server that
// translates word by word from translate_words.txt beside this file; unknown words are kept as they are.
package com.eltefen.englishtoburmesetranslator.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TranslateServer {
    static final String WORDS = "stubs/server/com/eltefen/englishtoburmesetranslator/stubs/translate_words.txt";

    private final Map<String, String> toBurmese = new HashMap<>();
    private final Map<String, String> toEnglish = new HashMap<>();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    public void start() throws IOException {
        for (String line : Files.readAllLines(Paths.get(WORDS), StandardCharsets.UTF_8)) {
            String[] pair = line.split("\t");
            if (line.startsWith("#") || pair.length != 2) continue;
            toBurmese.put(pair[0], pair[1]);
            toEnglish.put(pair[1], pair[0]);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/translate", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                JsonObject answer = new JsonObject();
                answer.addProperty("translatedText", translate(query.get("sl"), query.get("tl"), query.get("q")));
                AdServer.reply(exchange, answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Number of translate requests received so far. */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    String translate(String sl, String tl, String text) {
        Map<String, String> words = "my".equals(tl) ? toBurmese : "my".equals(sl) ? toEnglish : new HashMap<String, String>();
        StringBuilder out = new StringBuilder();
        for (String token : text.trim().split("\\s+")) {
            String word = token.replaceAll("[.,!?]+$", "");
            String known = words.get(word.toLowerCase(Locale.ROOT));
            if (out.length() > 0) out.append(' ');
            out.append(known == null ? token : known + token.substring(word.length()));
        }
        return out.toString();
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String part : rawQuery.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
