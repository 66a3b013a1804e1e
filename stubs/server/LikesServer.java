// Stand-in for the likes server that ControllerApi calls through Api.java, which cannot be had
// here. It counts likes in memory, per base (the type parameter), and listens on localhost.
// Start: java stubs/server/LikesServer.java [port]   (8080 by default)
//   GET /api/api.php?act=salikes&id=N&type=BASE  adds one like to id N, answers {"response":"ok"}
//   GET /api/api.php?act=getlist&type=BASE       answers [{"id":"N","likes":"COUNT"}, ...]
// A request without an Authorization header is refused with 401.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LikesServer {
    private static final Map<String, Map<Integer, Integer>> likes = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/api.php", LikesServer::handle);
        server.start();
        System.out.println("Likes server on http://localhost:" + port + "/");
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        Map<Integer, Integer> base = likes.computeIfAbsent(query.getOrDefault("type", ""), k -> new TreeMap<>());
        int status = 200;
        String body;
        if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            status = 401;
            body = "{\"response\":\"unauthorized\"}";
        } else if ("salikes".equals(query.get("act")) && query.getOrDefault("id", "").matches("\\d+")) {
            base.merge(Integer.valueOf(query.get("id")), 1, Integer::sum);
            body = "{\"response\":\"ok\"}";
        } else if ("getlist".equals(query.get("act"))) {
            StringBuilder list = new StringBuilder("[");
            for (Map.Entry<Integer, Integer> entry : base.entrySet()) {
                list.append(list.length() > 1 ? "," : "").append("{\"id\":\"").append(entry.getKey())
                        .append("\",\"likes\":\"").append(entry.getValue()).append("\"}");
            }
            body = list.append("]").toString();
        } else {
            status = 400;
            body = "{\"response\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
