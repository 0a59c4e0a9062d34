// Stand-in for the OpenWeatherMap current-weather service (/data/2.5/weather): a localhost server answering from a readings file.
package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers GET /data/2.5/weather?lat=..&lon=..&appid=..[&units=metric|imperial] with the current
 * weather JSON of the place in the readings file nearest to lat/lon (401 without appid, 400
 * without lat/lon). Each line of the file, '#' starting a comment, is
 * name,country,lat,lon,temp_c,humidity,pressure,wind_speed_ms,wind_deg,rain_3h_mm,clouds,condition_id,main,description,icon.
 */
public class WeatherServer {
    public static final String DEFAULT_READINGS = "stubs/servers/weather-readings.csv";

    /** Starts the server on the port (0: any free one); its URL is http://127.0.0.1:PORT/data/2.5/weather. */
    public static HttpServer start(int port, String readingsFile) throws IOException {
        List<String[]> places = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(readingsFile), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && line.split(",").length == 15) places.add(line.split(","));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", exchange -> {
            Map<String, String> q = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) q.put(part.substring(0, eq), part.substring(eq + 1));
            }
            int status = 200;
            String body;
            // Any non-empty appid passes in this stub, while OpenWeatherMap answers 401 to a key
            // it does not recognise.
            if (q.getOrDefault("appid", "").isEmpty()) {
                status = 401;
                body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
            } else if (!q.containsKey("lat") || !q.containsKey("lon")) {
                status = 400;
                body = "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}";
            } else {
                double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
                String[] p = places.get(0);
                for (String[] c : places) if (distance(c, lat, lon) < distance(p, lat, lon)) p = c;
                double t = Double.parseDouble(p[4]);
                String units = q.getOrDefault("units", "standard");
                double temp = "metric".equals(units) ? t : "imperial".equals(units) ? t * 9 / 5 + 32 : t + 273.15;
                // feels_like, temp_min and temp_max all repeat temp here, while OpenWeatherMap
                // reports each one separately; query parameters such as lang and mode are never
                // read, whereas the real service applies them.
                body = String.format(Locale.US, "{\"coord\":{\"lon\":%s,\"lat\":%s},\"weather\":[{\"id\":%s,\"main\":\"%s\","
                        + "\"description\":\"%s\",\"icon\":\"%s\"}],\"main\":{\"temp\":%.2f,\"feels_like\":%.2f,\"temp_min\":%.2f,"
                        + "\"temp_max\":%.2f,\"pressure\":%s,\"humidity\":%s},\"wind\":{\"speed\":%s,\"deg\":%s},\"rain\":{\"3h\":%s},"
                        + "\"clouds\":{\"all\":%s},\"dt\":%d,\"sys\":{\"country\":\"%s\"},\"id\":%d,\"name\":\"%s\",\"cod\":200}",
                        p[3], p[2], p[11], p[12], p[13], p[14], temp, temp, temp, temp, p[6], p[5], p[7], p[8], p[9], p[10],
                        System.currentTimeMillis() / 1000, p[1], places.indexOf(p) + 1, p[0]);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static double distance(String[] place, double lat, double lon) {
        double dLat = Double.parseDouble(place[2]) - lat;
        double dLon = (Double.parseDouble(place[3]) - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }

    /** Arguments: [port] [readings file]. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DEFAULT_READINGS);
        System.out.println("-Dweather.url=http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/weather");
    }
}
