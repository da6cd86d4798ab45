// Stand-in for the app's web service, which can't be had here: a small server on the JDK's own
// HTTP server. Members are kept in memory for the server's lifetime; bands come from bands.csv.
// Run it on its own: java stubs/server/standin/BandDollarServer.java PORT
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class BandDollarServer {
    private final HttpServer server;
    /** email to {siteUserID, userName, email, password} */
    private final Map<String, String[]> users = new HashMap<>();
    /** email to {email, password, bandID, name, price} */
    private final Map<String, String[]> bands = new HashMap<>();
    private final Map<String, BigDecimal> totals = new HashMap<>();

    public BandDollarServer(int port, Path bandsFile) throws IOException {
        for (String line : Files.readAllLines(bandsFile)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] band = line.split(",");
                bands.put(band[0], band);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/bandDollar.php", exchange -> answer(exchange, service(form(exchange))));
        server.createContext("/xadmin/bands-list/bandDollar.php", exchange -> answer(exchange, purchase(form(exchange))));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the band has been paid so far. */
    public synchronized BigDecimal total(String bandId) {
        return totals.getOrDefault(bandId, BigDecimal.ZERO);
    }

    private synchronized String service(Map<String, String> form) {
        String action = form.getOrDefault("xAction", "");
        if (action.equals("loginMember")) {
            String[] user = users.get(form.get("userEmail"));
            if (user != null && user[3].equals(form.get("userPass"))) {
                return "{\"success\":\"true\",\"user\":" + user(user) + "}";
            }
        } else if (action.equals("userRegistration")) {
            String email = form.get("userEmailID");
            String[] user = users.get(email);
            if (user == null && email != null) {
                user = new String[] {String.valueOf(users.size() + 1), form.get("userName"), email, form.get("userPassword")};
                users.put(email, user);
            } else if (user == null || form.get("fbID") == null) {
                return "{\"success\":\"false\"}";
            }
            return "{\"success\":\"true\",\"userRegister\":" + user(user) + "}";
        } else if (action.equals("bandLogin")) {
            String[] band = bands.get(form.get("userEmail"));
            if (band != null && band[1].equals(form.get("userPass"))) {
                return "{\"success\":\"true\",\"result\":{\"bandID\":" + text(band[2]) + ",\"name\":" + text(band[3])
                        + ",\"price\":" + text(band[4]) + "}}";
            }
        }
        return "{\"success\":\"false\"}";
    }

    private synchronized String purchase(Map<String, String> form) {
        String bandId = form.get("bandId");
        BigDecimal total = total(bandId).add(new BigDecimal(form.get("bandAmount")));
        totals.put(bandId, total);
        System.out.println("band " + bandId + " has been paid " + total);
        return "{\"success\":\"true\"}";
    }

    private static String user(String[] user) {
        return "{\"siteUserID\":" + text(user[0]) + ",\"userName\":" + text(user[1]) + ",\"userEmailID\":" + text(user[2]) + "}";
    }

    private static String text(String value) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < ' ') {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new BandDollarServer(port, Path.of(args.length > 1 ? args[1] : "stubs/server/standin/bands.csv"));
        System.out.println("Stand-in web service on http://127.0.0.1:" + port + "/");
    }
}
