/*
 * A small working replacement of the app's backend (a stand-in, not the real service): plain JDK
 * com.sun.net.httpserver plus Gson, in-memory state seeded at start from a data folder. It serves
 * the endpoints of the Retrofit interfaces in com.dranolia.maneno.backend under /api/, the
 * UNI-Login sign-in under /unilogin/ (a plain sign-in stand-in), and static files under /api/files/.
 * Payment, school subscription, NOTA membership and promo codes answer unpaid / not a member
 * unless a test's own call (setPaid, setSchoolSubscription, setNotaMember, addPromoCode) sets them.
 *
 * Usage: java -cp <classes>:gson.jar server.StubServer <dataFolder> <port>
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** An HTTP error answer: the status and a small JSON body. */
    static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A raw answer: bytes with their content type, extra headers and status. */
    static class Raw {
        int status = 200;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** One request as the handlers see it. */
    class Req {
        final HttpExchange ex;
        final String method;
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;

        Req(HttpExchange ex, Matcher path, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = body;
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        int p(int group) {
            return Integer.parseInt(path.group(group));
        }

        String q(String name) {
            return query.get(name);
        }

        Integer qi(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : Integer.valueOf(v);
        }

        Boolean qb(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : Boolean.valueOf(v);
        }

        JsonElement json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, String> form() {
            Map<String, String> m = new HashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), m);
            return m;
        }

        /** The signed-in user of the Authorization header; 401 without a valid token. */
        JsonObject user() {
            return store.userOfToken(header("Authorization"));
        }

        /** Pre-login calls carry the StaticToken header; 401 without it. */
        void staticToken() {
            String t = header("StaticToken");
            if (t == null || t.isEmpty()) {
                throw new HttpError(401, "missing StaticToken");
            }
        }

        /** This server's /api/ address as the client reached it. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/api/";
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Function<Req, Object> handler;

        Route(String method, String regex, Function<Req, Object> handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer(File dataFolder) {
        store = new Store(dataFolder);
        new Api(this).register();
    }

    void on(String method, String regex, Function<Req, Object> handler) {
        routes.add(new Route(method, regex, handler));
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        store.load(apiUrl());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the backend endpoints, e.g. http://127.0.0.1:8080/api/ */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Base URL of the UNI-Login sign-in stand-in. */
    public String uniloginUrl() {
        return "http://127.0.0.1:" + port() + "/unilogin/";
    }

    // Calls for a test's own use: the only way to set a payment, subscription or membership.

    public void setPaid(int userId, boolean paid) {
        store.set(store.paidUsers, userId, paid);
    }

    public void setSchoolSubscription(int schoolId, boolean subscribed) {
        store.set(store.subscribedSchools, schoolId, subscribed);
    }

    public void setNotaMember(String ssn, boolean member) {
        store.set(store.notaMembers, ssn, member);
    }

    public void addPromoCode(String code) {
        store.promoCodes.add(code);
    }

    /** The ids of the books a user likes. */
    public List<Integer> likedBy(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (String like : store.likes) {
            if (like.startsWith(userId + "|")) {
                ids.add(Integer.valueOf(like.substring(like.indexOf('|') + 1)));
            }
        }
        return ids;
    }

    /** A user's rating of a book, null if none. */
    public Integer ratingOf(int bookId, int userId) {
        return store.ratings.getOrDefault(bookId, new HashMap<>()).get(userId);
    }

    /** A user's stored record (user name or e-mail), null if none. */
    public JsonObject user(String nameOrEmail) {
        return store.findUser(nameOrEmail);
    }

    /** A user's status of a task (1 until answered). */
    public int taskStatus(int userId, int taskId) {
        return store.taskStatus.getOrDefault(userId, new HashMap<>()).getOrDefault(taskId, 1);
    }

    /** How many reading/listening reports a user has sent for a book. */
    public int readingReports(int userId, int bookId) {
        int count = 0;
        for (JsonObject session : store.sessions) {
            count += session.get("userId").getAsInt() == userId && session.get("bookId").getAsInt() == bookId ? 1 : 0;
        }
        return count;
    }

    /** How many narrations of a book a user may hear. */
    public int narrationsFor(int userId, int bookId) {
        int count = 0;
        for (JsonObject n : store.narrations) {
            boolean shared = n.get("userId").getAsInt() == userId;
            for (JsonElement u : n.getAsJsonArray("users")) {
                shared |= u.getAsInt() == userId;
            }
            count += shared && n.get("bookId").getAsInt() == bookId ? 1 : 0;
        }
        return count;
    }

    /** The push token registered for the user (POST notifications/register), or null. */
    public String pushToken(int userId) {
        return store.pushTokens.get(userId);
    }

    /** The mails the server has "sent" (signup links, password resets), oldest first. */
    public List<String> outbox() {
        return store.outbox;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getRawPath();
            path = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            result = null;
            boolean found = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    found = true;
                    synchronized (store) {
                        result = r.handler.apply(new Req(ex, m, body));
                    }
                    break;
                }
            }
            if (!found) {
                throw new HttpError(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject o = new JsonObject();
            o.addProperty("error", status == 400 ? "invalid_grant" : "error");
            o.addProperty("error_description", e.getMessage());
            result = o;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject o = new JsonObject();
            o.addProperty("error", "bad_request");
            o.addProperty("error_description", String.valueOf(e));
            result = o;
        }
        Raw raw;
        if (result instanceof Raw) {
            raw = (Raw) result;
        } else if (result == null) {
            raw = new Raw(new byte[0], "application/json");
        } else {
            String text = result instanceof JsonElement ? result.toString() : gson.toJson(result);
            raw = new Raw(text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            raw.status = status;
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 || head ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(raw.body);
            }
        }
    }

    /** Bytes answered with an ETag, honouring a "bytes=N-" or "bytes=N-M" Range header. */
    static Raw ranged(Req r, byte[] data, String type, String etag) {
        String range = r.header("Range");
        Raw raw;
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", -1);
            int start = Integer.parseInt(se[0].trim());
            int end = se.length > 1 && !se[1].trim().isEmpty() ? Integer.parseInt(se[1].trim()) : data.length - 1;
            if (start >= data.length || end < start) {
                raw = new Raw(new byte[0], type);
                raw.status = 416;
                raw.headers.put("Content-Range", "bytes */" + data.length);
                return raw;
            }
            end = Math.min(end, data.length - 1);
            byte[] part = new byte[end - start + 1];
            System.arraycopy(data, start, part, 0, part.length);
            raw = new Raw(part, type);
            raw.status = 206;
            raw.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        } else {
            raw = new Raw(data, type);
        }
        raw.headers.put("Accept-Ranges", "bytes");
        if (etag != null) {
            raw.headers.put("ETag", etag);
        }
        return raw;
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The parts of a multipart/form-data body by form name: [filename, bytes]. */
    static Map<String, Object[]> multipart(Req r) {
        String ct = r.header("Content-Type");
        Map<String, Object[]> parts = new HashMap<>();
        if (ct == null || !ct.contains("boundary=")) {
            throw new HttpError(400, "not multipart");
        }
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, sep, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(b, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(b, headersEnd + 4, data, 0, data.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, data});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static String decodeBase64(String s) {
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }

    static JsonElement literal(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(value.toString());
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StubServer <dataFolder> <port>");
            System.exit(2);
        }
        StubServer server = new StubServer(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("Backend stand-in listening on " + server.apiUrl() + " (UNI-Login stand-in: "
                + server.uniloginUrl() + ")");
    }
}
