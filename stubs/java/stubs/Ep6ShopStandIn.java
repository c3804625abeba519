package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an ePages 6 shop's REST API: receives the notifications that the plugin forwards to
 * {@code POST /shops/<shopId>/payments/paypalplus/notification}, prints each one and answers 204;
 * {@code GET} on the same path shows, as a JSON array, what that shop got.
 */
public final class Ep6ShopStandIn {

    private static final String NOTIFICATION = "/payments/paypalplus/notification";

    private Ep6ShopStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        Map<String, List<String>> received = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/shops/", exchange -> answer(exchange, received));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Map<String, List<String>> received) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String shopId = path.substring("/shops/".length()).split("/")[0];
        if (!path.equals("/shops/" + shopId + NOTIFICATION)) {
            exchange.sendResponseHeaders(404, -1);
        } else if (exchange.getRequestMethod().equals("POST")) {
            String notification = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("ePages 6 shop " + shopId + " got notification: " + notification);
            received.computeIfAbsent(shopId, id -> new CopyOnWriteArrayList<>()).add(notification);
            exchange.sendResponseHeaders(204, -1);
        } else {
            byte[] body = ("[" + String.join(",", received.getOrDefault(shopId, List.of())) + "]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
