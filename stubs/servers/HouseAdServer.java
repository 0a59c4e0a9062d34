// Stand-in for the DortaLor house-ad server (address not in the repo): a localhost server answering ad requests from an ads file and recording tracker hits.
package servers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /ads?unit=..&type=..&fallback=true|false answers {"message":"success","data":{...}} with the
 * ad the ads file holds for the unit (for a fallback request: under "fallback"), else
 * {"message":"no fill","data":null}. The ads file is a JSON object: unit id -> the "data" object
 * (id, network, typeads, content, price, format, impressiontracker[], clicktracker[], lurl);
 * "{server}" in it stands for http://127.0.0.1:PORT. GET /track/... answers 200 and is recorded
 * in {@link #hits}. GET /media/... (a video ad's media file) answers 200 with no body.
 */
public class HouseAdServer {
    public static final String DEFAULT_ADS = "stubs/servers/house-ads.json";

    public final HttpServer server;
    /** The paths (with query) of the tracker requests, in order. */
    public final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    private HouseAdServer(HttpServer server) {
        this.server = server;
    }

    /** The request address to give the engine as -Dhouseads.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    public static HouseAdServer start(int port, String adsFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        HouseAdServer self = new HouseAdServer(http);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject ads = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(adsFile)), StandardCharsets.UTF_8).replace("{server}", base)).getAsJsonObject();
        http.createContext("/ads", exchange -> {
            Map<String, String> q = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) q.put(part.substring(0, eq), part.substring(eq + 1));
            }
            String unit = "true".equals(q.get("fallback")) ? "fallback" : q.getOrDefault("unit", "");
            JsonObject body = new JsonObject();
            if (ads.has(unit)) {
                body.addProperty("message", "success");
                body.add("data", ads.get(unit));
            } else {
                body.addProperty("message", "no fill");
                body.add("data", null);
            }
            send(exchange, body.toString());
        });
        http.createContext("/media", exchange -> send(exchange, ""));
        http.createContext("/track", exchange -> {
            self.hits.add(exchange.getRequestURI().toString());
            send(exchange, "");
        });
        http.start();
        return self;
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port] [ads file]. */
    public static void main(String[] args) throws IOException {
        HouseAdServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DEFAULT_ADS);
        System.out.println("-Dhouseads.url=" + s.url());
    }
}
