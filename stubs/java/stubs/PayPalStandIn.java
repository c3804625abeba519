package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for PayPal's REST API and IPN validation, a payment service that can't be had here: a small HTTP
 * server that keeps what it is sent. Accounts (client id, secret, PayPal account id, and the merchants that
 * granted the account third-party access, each with its client id, merchant id and tracking id) come from a
 * JSON file. It issues tokens, keeps web profiles and payments (create, patch, execute), answers merchant
 * integrations, and validates IPN messages: VERIFIED only for a sale it made. Unknown credentials or tokens
 * answer 401, unknown ids 404.
 */
public final class PayPalStandIn implements HttpHandler {

    private static final Pattern PROFILE = Pattern.compile("/v1/payment-experience/web-profiles/([^/]+)");
    private static final Pattern PAYMENT = Pattern.compile("/v1/payments/payment/([^/]+)");
    private static final Pattern EXECUTE = Pattern.compile("/v1/payments/payment/([^/]+)/execute");
    private static final Pattern INTEGRATIONS = Pattern.compile("/v1/customer/partners/([^/]+)/merchant-integrations");
    private static final Pattern INTEGRATION = Pattern.compile("/v1/customer/partners/([^/]+)/merchant-integrations/([^/]+)");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonArray accounts;
    // token -> the account it was issued to, and for a third-party token the merchant
    private final Map<String, JsonObject[]> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    private final Set<String> sales = ConcurrentHashMap.newKeySet();

    private PayPalStandIn(JsonArray accounts) {
        this.accounts = accounts;
    }

    public static HttpServer start(int port, Path accountsFile) throws IOException {
        JsonArray accounts = JsonParser.parseString(Files.readString(accountsFile)).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new PayPalStandIn(accounts));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Answer answer;
        try {
            answer = answer(exchange, body);
        } catch (RuntimeException e) {
            answer = error(400, "MALFORMED_REQUEST", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.status == 204 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Answer answer(HttpExchange exchange, String body) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");

        if (path.equals("/cgi-bin/webscr")) {
            Map<String, String> ipn = form(body);
            // PayPal answers VERIFIED only if the whole posted-back message matches one it sent;
            // here only cmd is checked, plus that txn_id names a sale made by execute, and amount,
            // status and every other field are ignored.
            boolean verified = "_notify-validate".equals(ipn.get("cmd")) && sales.contains(ipn.get("txn_id"));
            return new Answer(200, "text/plain", verified ? "VERIFIED" : "INVALID");
        }
        if (path.equals("/v1/oauth2/token") && method.equals("POST")) {
            return issueToken(authorization, form(body));
        }
        JsonObject[] holder = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (holder == null) {
            return error(401, "invalid_token", "Token signature verification failed");
        }
        String owner = holder[holder.length - 1].get("clientId").getAsString();
        Matcher matcher;

        if (path.equals("/v1/payment-experience/web-profiles") && method.equals("POST")) {
            JsonObject profile = JsonParser.parseString(body).getAsJsonObject();
            if (!profile.has("name")) {
                return error(400, "VALIDATION_ERROR", "name is required");
            }
            String id = "XP-" + newId();
            profile.addProperty("id", id);
            profiles.put(owner + id, profile);
            JsonObject created = new JsonObject();
            created.addProperty("id", id);
            return json(201, created);
        }
        if ((matcher = PROFILE.matcher(path)).matches()) {
            String key = owner + matcher.group(1);
            if (!profiles.containsKey(key)) {
                return notFound();
            }
            if (method.equals("DELETE")) {
                profiles.remove(key);
                return new Answer(204, "application/json", "");
            }
            return json(200, profiles.get(key));
        }
        if (path.equals("/v1/payments/payment") && method.equals("POST")) {
            return createPayment(owner, JsonParser.parseString(body).getAsJsonObject(), exchange);
        }
        if ((matcher = EXECUTE.matcher(path)).matches() && method.equals("POST")) {
            JsonObject payment = payments.get(owner + matcher.group(1));
            return payment == null ? notFound() : execute(payment, JsonParser.parseString(body).getAsJsonObject());
        }
        if ((matcher = PAYMENT.matcher(path)).matches()) {
            JsonObject payment = payments.get(owner + matcher.group(1));
            if (payment == null) {
                return notFound();
            }
            if (method.equals("PATCH")) {
                for (JsonElement operation : JsonParser.parseString(body).getAsJsonArray()) {
                    patch(payment, operation.getAsJsonObject());
                }
            }
            return json(200, payment);
        }
        if ((matcher = INTEGRATION.matcher(path)).matches()) {
            JsonObject merchant = merchant(holder[0], matcher.group(1), "merchantId", matcher.group(2));
            return merchant == null ? notFound() : json(200, integration(holder[0], merchant));
        }
        if ((matcher = INTEGRATIONS.matcher(path)).matches()) {
            String trackingId = form(exchange.getRequestURI().getRawQuery()).get("tracking_id");
            JsonObject merchant = merchant(holder[0], matcher.group(1), "trackingId", trackingId);
            if (merchant == null) {
                return notFound();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("merchant_id", merchant.get("merchantId").getAsString());
            answer.addProperty("tracking_id", trackingId);
            return json(200, answer);
        }
        return notFound();
    }

    private Answer issueToken(String authorization, Map<String, String> form) {
        String[] clientAndSecret = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        JsonObject account = null;
        for (JsonElement candidate : accounts) {
            JsonObject object = candidate.getAsJsonObject();
            if (clientAndSecret.length == 2 && object.get("clientId").getAsString().equals(clientAndSecret[0])
                    && object.get("secret").getAsString().equals(clientAndSecret[1])) {
                account = object;
            }
        }
        if (account == null || !"client_credentials".equals(form.get("grant_type"))) {
            return error(401, "invalid_client", "Client Authentication failed");
        }
        JsonObject[] holder = {account};
        String target = form.get("target_client_id");
        if (target != null) {
            JsonObject merchant = merchant(account, account.get("accountId").getAsString(), "clientId", target);
            if (merchant == null) {
                return error(401, "invalid_subject", "Merchant has not granted third party access");
            }
            holder = new JsonObject[] {account, merchant};
        }
        String token = "A21" + newId();
        // Tokens are kept for the life of the server and never expire, although expires_in says
        // 32400 seconds; PayPal rejects a token once it has expired.
        tokens.put(token, holder);
        JsonObject answer = new JsonObject();
        answer.addProperty("scope", "https://uri.paypal.com/services/payments/payment");
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("app_id", "APP-" + account.get("clientId").getAsString());
        answer.addProperty("expires_in", 32400);
        return json(200, answer);
    }

    private Answer createPayment(String owner, JsonObject payment, HttpExchange exchange) {
        JsonObject amount = payment.getAsJsonArray("transactions").get(0).getAsJsonObject().getAsJsonObject("amount");
        if (amount == null || !amount.has("total") || !amount.has("currency")) {
            return error(400, "VALIDATION_ERROR", "transactions[0].amount needs total and currency");
        }
        String id = "PAY-" + newId();
        String host = exchange.getRequestHeaders().getFirst("Host");
        payment.addProperty("id", id);
        payment.addProperty("state", "created");
        JsonArray links = new JsonArray();
        // Links use plain http and the request's Host header, where PayPal returns https links on
        // its own hosts.
        links.add(link("http://" + host + "/v1/payments/payment/" + id, "self", "GET"));
        links.add(link("http://" + host + "/checkoutnow?token=EC-" + newId(), "approval_url", "REDIRECT"));
        links.add(link("http://" + host + "/v1/payments/payment/" + id + "/execute", "execute", "POST"));
        payment.add("links", links);
        payments.put(owner + id, payment);
        return json(201, payment);
    }

    private Answer execute(JsonObject payment, JsonObject request) {
        // PayPal executes a payment only after the buyer has approved it through approval_url;
        // here any created payment is executed for any payer_id, with no approval step.
        if (!payment.get("state").getAsString().equals("created") || !request.has("payer_id")) {
            return error(400, "PAYMENT_STATE_INVALID", "The payment is not in a state to be executed");
        }
        JsonObject payerInfo = new JsonObject();
        payerInfo.addProperty("payer_id", request.get("payer_id").getAsString());
        payment.getAsJsonObject("payer").add("payer_info", payerInfo);
        JsonObject transaction = payment.getAsJsonArray("transactions").get(0).getAsJsonObject();
        JsonObject sale = new JsonObject();
        String saleId = "SALE-" + newId();
        sale.addProperty("id", saleId);
        sale.addProperty("state", "completed");
        sale.add("amount", transaction.get("amount"));
        sale.addProperty("parent_payment", payment.get("id").getAsString());
        JsonObject related = new JsonObject();
        related.add("sale", sale);
        JsonArray relatedResources = new JsonArray();
        relatedResources.add(related);
        transaction.add("related_resources", relatedResources);
        payment.addProperty("state", "approved");
        sales.add(saleId);
        return json(200, payment);
    }

    // applies one JSON patch operation (add, replace, remove) at its path
    private static void patch(JsonObject payment, JsonObject operation) {
        String[] steps = operation.get("path").getAsString().substring(1).split("/");
        JsonElement parent = payment;
        for (int i = 0; i < steps.length - 1; i++) {
            JsonElement next = parent.isJsonArray() ? parent.getAsJsonArray().get(Integer.parseInt(steps[i]))
                    : parent.getAsJsonObject().get(steps[i]);
            if (next == null) {
                next = new JsonObject();
                parent.getAsJsonObject().add(steps[i], next);
            }
            parent = next;
        }
        String last = steps[steps.length - 1];
        if (operation.get("op").getAsString().equals("remove")) {
            parent.getAsJsonObject().remove(last);
        } else {
            parent.getAsJsonObject().add(last, operation.get("value"));
        }
    }

    private JsonObject merchant(JsonObject account, String accountId, String field, String value) {
        if (!account.get("accountId").getAsString().equals(accountId)) {
            return null;
        }
        for (JsonElement candidate : account.getAsJsonArray("merchants")) {
            if (candidate.getAsJsonObject().get(field).getAsString().equals(value)) {
                return candidate.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject integration(JsonObject account, JsonObject merchant) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("partner_client_id", account.get("clientId").getAsString());
        credentials.addProperty("merchant_client_id", merchant.get("clientId").getAsString());
        JsonArray thirdParty = new JsonArray();
        thirdParty.add(credentials);
        JsonObject oauthIntegration = new JsonObject();
        oauthIntegration.addProperty("integration_type", "OAUTH_THIRD_PARTY");
        oauthIntegration.add("oauth_third_party", thirdParty);
        JsonArray oauthIntegrations = new JsonArray();
        oauthIntegrations.add(oauthIntegration);
        JsonObject integration = new JsonObject();
        integration.addProperty("merchant_id", merchant.get("merchantId").getAsString());
        integration.addProperty("tracking_id", merchant.get("trackingId").getAsString());
        integration.add("oauth_integrations", oauthIntegrations);
        return integration;
    }

    private static JsonObject link(String href, String rel, String method) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        link.addProperty("rel", rel);
        link.addProperty("method", method);
        return link;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        if (body != null && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                form.put(nameAndValue[0], nameAndValue.length < 2 ? "" : URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
    }

    private Answer json(int status, JsonObject body) {
        return new Answer(status, "application/json", gson.toJson(body));
    }

    private Answer notFound() {
        return error(404, "INVALID_RESOURCE_ID", "The requested resource ID was not found");
    }

    private Answer error(int status, String name, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("name", name);
        error.addProperty("message", message);
        return json(status, error);
    }

    private static final class Answer {
        private final int status;
        private final String contentType;
        private final String body;

        private Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
