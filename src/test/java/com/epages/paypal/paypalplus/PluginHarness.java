/*
 * Shared by the HTTP tests. start must run before any call, because the static plugin, payPal and
 * ep6 base URLs it fills are what every helper builds its URIs from. Credentials are passed as
 * alternating header name and value strings. payPal first asks the plugin for a token with those
 * headers and only then reads PayPal directly.
 */
package com.epages.paypal.paypalplus;

import com.epages.plugin.PluginServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

import stubs.Ep6ShopStandIn;
import stubs.PayPalStandIn;

/**
 * Starts, once for all tests, the PayPal and ePages 6 stand-ins and the plugin as the runner serves it,
 * pointed at them, and calls them over HTTP.
 */
final class PluginHarness {

    /**
     * Holds header name, value pairs for providerClientId, providerClientSecret, isTestTransaction
     * and payPalPartnerAttributionId. Tests index into or copy these arrays, so the order matters.
     */
    static final String[] SHOP = {"providerClientId", "shop-client-id", "providerClientSecret", "shop-secret",
            "isTestTransaction", "true", "payPalPartnerAttributionId", "ePages_Cart"};
    /**
     * Same layout as SHOP, with the partner's id and secret.
     */
    static final String[] PARTNER = {"providerClientId", "partner-client-id", "providerClientSecret", "partner-secret",
            "isTestTransaction", "true", "payPalPartnerAttributionId", "ePages_Cart"};

    private static final HttpClient client = HttpClient.newHttpClient();
    /**
     * Each base URL ends in a slash, so paths are appended without one. All three stay null until
     * start has run.
     */
    private static String plugin;
    private static String payPal;
    private static String ep6;

    private PluginHarness() {
    }

    static synchronized void start() throws Exception {
        if (plugin != null) {
            return;
        }
        // Port 0 lets the system pick a free port; the actual ports are read back to build the
        // URLs.
        HttpServer payPalServer = PayPalStandIn.start(0, Path.of("stubs/paypal-accounts.json"));
        HttpServer ep6Server = Ep6ShopStandIn.start(0);
        payPal = "http://localhost:" + payPalServer.getAddress().getPort() + "/";
        ep6 = "http://localhost:" + ep6Server.getAddress().getPort() + "/";
        // These properties are set before PluginServer.start, so the plugin started there is
        // pointed at the local servers.
        System.setProperty("PayPalPlus.ServiceEndPoint", payPal);
        System.setProperty("PayPalPlus.IpnEndPoint", payPal + "cgi-bin/webscr");
        System.setProperty("Ep6.ServiceEndPoint", ep6);
        Server server = PluginServer.start(new PayPalPlusPlugin(), 0);
        // The first connector's local port is the port the server actually bound in place of 0.
        plugin = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
    }

    /** Calls the plugin; headers are name, value pairs. */
    static HttpResponse<String> call(String method, String path, String contentType, String body, String... headers)
            throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(plugin + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        // Headers are added only when some are given, and the array must hold an even number of
        // strings.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> callJson(String method, String path, String json, String... headers) throws Exception {
        return call(method, path, "application/json", json, headers);
    }

    /** Reads what the PayPal stand-in holds, with the token the plugin answers for these credentials. */
    static HttpResponse<String> payPal(String path, String... credentials) throws Exception {
        // The token comes from the plugin's own endpoint, so a test reads PayPal with the same
        // token the plugin uses for these credentials.
        String token = json(call("GET", "payments/paypalplus/accesstoken", null, null, credentials).body())
                .getAsJsonObject().get("accessToken").getAsString();
        return client.send(HttpRequest.newBuilder(URI.create(payPal + path)).header("Authorization", token).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** What the ePages 6 stand-in received for a shop. */
    static String ep6Notifications(String shopId) throws Exception {
        // Returns the raw body that the Ep6 server recorded for the shop; the caller parses it.
        return client.send(HttpRequest.newBuilder(URI.create(ep6 + "shops/" + shopId + "/payments/paypalplus/notification")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    static JsonElement json(String body) {
        return JsonParser.parseString(body);
    }
}
