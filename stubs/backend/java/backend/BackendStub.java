/*
 * Stand-in for the app's backend server, which cannot be had here. A small HTTP server on
 * localhost that answers the GraphQL operations the app posts through Apollo 2 (path ending in
 * /graphql; see Operations) and the REST calls it makes through Retrofit (UserApi, PurchaseApi,
 * NotificationsApi), keeping all state in memory. The app finds it through its host setting, the
 * preference "pref_debug_api_url" read by HostManager: set it to baseUrl(). The token the app sends
 * in the X-Authentication header selects the account.
 *
 * Tests: BackendStub.start(0) (a free port), baseUrl(), stop(). Start command: main [port].
 */
package backend;

import backend.Operations.Account;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendStub {

    private static final byte[] PIXEL = pixel();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Operations ops;
    private final String baseUrl;
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private BackendStub(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.ops = new Operations(baseUrl);
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStub stub = new BackendStub(server);
        server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        System.out.println("Backend stand-in listening on " + stub.baseUrl() + " (GraphQL at " + stub.graphQlUrl() + ")");
    }

    /** The value for the app's host setting (pref_debug_api_url). */
    public String baseUrl() { return baseUrl; }

    public String graphQlUrl() { return baseUrl + "/graphql"; }

    public void stop() { server.stop(0); }

    /** Every operation name and REST path received, in order (e.g. "GraphQL GoogleAuth", "POST users"). */
    public List<String> calls() { synchronized (calls) { return new ArrayList<>(calls); } }

    // ---- hooks for tests: the same state the app's calls change ------------------------------

    /** Creates an account as the REST register call does and returns its token. */
    public synchronized String register(String email, String password, String name) {
        Account a = ops.createAccount(email);
        a.password = password;
        a.name = name;
        return ops.issueToken(a);
    }

    /** Grants paid workout (and diet) access for some days, as a completed payment would. */
    public synchronized void grantPaidAccess(String email, int days) {
        ops.grant(account(email), "test_grant", true, true, days, "GooglePlay");
    }

    /** A read-only view of one account's stored fields, for assertions. */
    public synchronized Map<String, Object> accountState(String email) {
        Account a = account(email);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("avatar", a.avatar);
        m.put("programId", a.programId);
        m.put("workoutDays", a.workoutDays);
        m.put("workoutsDone", a.done.size());
        m.put("weights", a.weights.size());
        m.put("hydrationDays", a.hydration.keySet());
        m.put("fastingCycles", a.cycles.values().stream().map(LinkedHashMap::new).toList());
        m.put("fastingSettings", new LinkedHashMap<>(a.fastingSettings));
        m.put("devices", a.devices.keySet());
        m.put("services", a.services.size());
        m.put("surveys", a.surveys.size());
        m.put("feedback", a.feedback.size());
        return m;
    }

    private volatile boolean unreachable;

    /** While set, every connection is dropped unanswered, as when the device has lost its network. */
    public void unreachable(boolean on) { unreachable = on; }

    private Account account(String email) {
        Account a = ops.accounts.get(email.toLowerCase());
        if (a == null) throw new IllegalArgumentException("No account " + email);
        return a;
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        if (unreachable) { ex.close(); return; }
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String token = ex.getRequestHeaders().getFirst("X-Authentication");
            Account me;
            Object[] answer;
            synchronized (this) {
                me = token == null ? null : ops.tokens.get(token);
                if (path.endsWith("/graphql")) answer = graphQl(ex, body, me);
                else if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                    byte[] file = files.get(path);
                    reply(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                    return;
                } else if (ex.getRequestMethod().equals("GET") && path.startsWith("/media/")) {
                    // Catalogue media: a 1x1 image for pictures, an empty body for audio and video.
                    reply(ex, 200, path.matches(".*\\.(jpg|png)") ? PIXEL : new byte[0], path.matches(".*\\.(jpg|png)") ? "image/png" : "application/octet-stream");
                    return;
                } else if (ex.getRequestMethod().equals("GET") && !path.contains("/user/")) {
                    // The web pages the app opens on its front host (settings, measurements, payment info...).
                    String html = "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
                    reply(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html");
                    return;
                } else answer = rest(ex.getRequestMethod(), path, form(ex, body), me);
            }
            String json = GSON.toJson(answer[1]).replace(Operations.MEDIA, baseUrl + "/media/");
            reply(ex, (Integer) answer[0], json.getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            reply(ex, 500, GSON.toJson(Map.of("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.contains("json") || type.startsWith("text") ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Apollo 2 posts {operationName, variables, query}; uploads come as multipart (operations, map, files). */
    private Object[] graphQl(HttpExchange ex, byte[] body, Account me) {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> request;
        if (contentType.startsWith("multipart/")) {
            Map<String, byte[]> parts = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            request = json(new String(parts.get("operations"), StandardCharsets.UTF_8));
            Map<String, Object> map = json(new String(parts.get("map"), StandardCharsets.UTF_8));
            map.forEach((part, targets) -> {
                String url = "/files/" + (me == null ? "anonymous" : me.id) + "/" + files.size() + "-" + part;
                files.put(url, parts.get(part));
                for (Object target : (List<?>) targets) {
                    String[] keys = String.valueOf(target).split("\\.");
                    @SuppressWarnings("unchecked") Map<String, Object> vars = (Map<String, Object>) request.get(keys[0]);
                    vars.put(keys[keys.length - 1], baseUrl + url);
                }
            });
        } else request = json(new String(body, StandardCharsets.UTF_8));
        String name = (String) request.get("operationName");
        calls.add("GraphQL " + name);
        @SuppressWarnings("unchecked") Map<String, Object> variables = (Map<String, Object>) request.get("variables");
        if (request.get("query") == null) {
            // An automatic persisted query without its text: Apollo resends it with the document.
            return new Object[] {200, Map.of("errors", List.of(Map.of("message", "PersistedQueryNotFound")))};
        }
        GraphQl.Document doc = null;
        try {
            doc = GraphQl.parse(String.valueOf(request.get("query")), name);
            Map<String, Object> data = ops.handle(name, new Operations.Call(variables == null ? Map.of() : variables, me));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", GraphQl.execute(doc, data, variables));
            return new Object[] {200, out};
        } catch (Operations.Unauthorized e) {
            // No token: the user's fields are null. A token the server does not know: 401, which logs the app out.
            if (ex.getRequestHeaders().getFirst("X-Authentication") != null) {
                return new Object[] {401, Map.of("errors", List.of(Map.of("message", "Unauthorized")))};
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", GraphQl.execute(doc, Map.of(), variables));
            out.put("errors", List.of(Map.of("message", "Not logged in")));
            return new Object[] {200, out};
        } catch (GraphQl.Error e) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", null);
            out.put("errors", List.of(Map.of("message", e.getMessage())));
            return new Object[] {200, out};
        }
    }

    /** The Retrofit calls: form-encoded POSTs answered with the JSON the app's wrappers read. */
    private Object[] rest(String method, String path, Map<String, String> f, Account me) {
        String route = method + " " + path.replaceAll("^.*?/(users|user/|payment/|auth/)", "$1");
        calls.add(route);
        if (route.equals("POST users")) {
            String email = f.getOrDefault("email", "").trim(), password = f.getOrDefault("plainPassword", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "email", "This value is not a valid email address.");
            if (password.length() < 6) return error(400, "plainPassword", "This value is too short. It should have 6 characters or more.");
            if (ops.accounts.containsKey(email.toLowerCase())) return error(400, "email", "This email is already used.");
            Account a = ops.createAccount(email);
            a.password = password;
            a.name = f.getOrDefault("name", "").trim();
            a.sex = "0".equals(f.get("isFemale")) ? "male" : "female";
            return new Object[] {200, Map.of("message", "OK", "authToken", ops.issueToken(a), "newUser", 1)};
        }
        if (route.equals("POST auth/login")) {
            Account a = ops.accounts.get(f.getOrDefault("email", "").trim().toLowerCase());
            String password = f.containsKey("password") ? f.get("password") : f.get("plainPassword");
            if (a == null || a.password == null || !a.password.equals(password)) return error(400, "password", "Invalid credentials.");
            return new Object[] {200, Map.of("message", "OK", "authToken", ops.issueToken(a), "newUser", 0)};
        }
        if (me == null) return new Object[] {401, Map.of("message", "Unauthorized")};
        switch (route) {
            case "POST user/video-workout/program" -> {
                Integer programId = integer(f.get("programId"));
                if (programId == null || !Operations.PROGRAMS.containsKey(programId)) return error(400, "programId", "Program not found.");
                // The app sends the training days as a bit mask (127 for every day); the plan takes as many days a week.
                Integer mask = integer(f.get("workoutDaysOfWeek"));
                int days = mask == null ? 3 : Integer.bitCount(mask);
                if (mask != null && (mask < 1 || mask > 127)) return error(400, "workoutDaysOfWeek", "Choose between 1 and 7 days.");
                me.programId = programId;
                me.programStart = f.get("startDate") == null ? LocalDate.now() : LocalDate.parse(f.get("startDate").substring(0, 10));
                me.daysPerWeek = days;
                me.workoutDays = mask;
                me.intensity = f.get("intensity");
                return new Object[] {200, Map.of("message", "OK")};
            }
            case "POST user/video-workout/intensity" -> {
                me.intensity = f.get("intensity");
                return new Object[] {200, Map.of("message", "OK")};
            }
            case "POST user/advertising" -> {
                me.advertising.put(f.getOrDefault("advertisingKey", ""), f.getOrDefault("advertisingId", ""));
                return new Object[] {200, Map.of("message", "OK")};
            }
            case "POST user/device" -> {
                boolean added = me.devices.put(f.getOrDefault("deviceToken", ""), f.getOrDefault("deviceName", "")) == null;
                return new Object[] {200, Map.of("message", "OK", "addDevice", added ? 1 : 0)};
            }
            case "POST user/device/remove" -> {
                boolean removed = me.devices.remove(f.getOrDefault("deviceToken", "")) != null;
                return new Object[] {200, Map.of("message", "OK", "removeDevice", removed ? 1 : 0)};
            }
            case "GET user/notifications" -> {
                List<Object> messages = new ArrayList<>();
                if (me.programId == null) messages.add(Map.of("id", 1, "title", "Welcome", "shortDescription", "Pick your first program.",
                        "url", "", "tabId", "trainings", "date", LocalDate.now().toString(), "isRead", 0));
                return new Object[] {200, messages};
            }
            case "POST payment/pay-by-mobile-app" -> {
                String receipt = f.getOrDefault("receipt", "");
                String sku = f.get("productId") != null ? f.get("productId") : f.get("subscriptionId");
                boolean known = Operations.PRODUCTS.stream().anyMatch(p -> p.get("purchaseId").equals(sku));
                if (receipt.isBlank() || !known) return error(400, "receipt", "The purchase could not be verified.");
                if (me.receipts.contains(receipt)) return new Object[] {200, Map.of("message", "OK", "status", "already_paid")};
                me.receipts.add(receipt);
                int months = sku.contains("monthly") ? 1 : 12;
                Operations.Service s = ops.grant(me, sku, false, true, months == 1 ? 31 : 366, "GooglePlay");
                return new Object[] {200, Map.of("message", "OK", "status", "paid", "subscriptionId", s.id(),
                        "accessTo", s.accessTo().toString(), "transactionId", f.getOrDefault("transactionId", ""))};
            }
            default -> { return new Object[] {404, Map.of("message", "No route " + route)}; }
        }
    }

    private static byte[] pixel() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // One opaque light pixel, so a picture shows as a plain placeholder under dark text.
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, 0xFFB0C4DE);
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] error(int status, String field, String message) {
        return new Object[] {status, Map.of("message", message, "details", Map.of(field, message))};
    }

    private static Integer integer(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static Map<String, Object> json(String text) {
        Map<String, Object> m = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
        return m == null ? new LinkedHashMap<>() : m;
    }

    /** Form fields of the body (x-www-form-urlencoded) and of the query string. */
    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String text = (query == null ? "" : query + "&") + new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
