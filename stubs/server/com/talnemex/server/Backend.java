// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP backend: one small in-memory server on 127.0.0.1, started
 * by the tests and StartApp, which reach it through the JVM proxy settings. It answers by path
 * alone (the host is ignored; leading slashes are dropped, so "/api/x", "api/x" and "//x" meet one
 * route) with the JSON envelope {code, mem, data, annex}. Its state is a set of generic tables
 * (name -> rows of String keys) seeded from stubs/server/seed.json and changed by the app's calls.
 * Routes are added per part by the *Routes classes; uploads (".../upload.do", ".../mulUpload.do")
 * are stored under a temp folder and served back by their relative path.
 */
public class Backend {

    /** Handles one request; returns null to let the next handler try (fallbacks only). */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private static final String SEED = System.getProperty("backend.seed", "stubs/server/seed.json");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Route> fallbacks = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path uploadDir;
    private int uploadCount;
    private HttpServer server;

    private Backend() throws IOException {
        uploadDir = Files.createTempDirectory("backend-uploads");
    }

    /** Starts a new stand-in on 127.0.0.1 on a free port, with the seed loaded and every route registered. */
    public static Backend start() {
        try {
            Backend b = new Backend();
            b.reset();
            AccountRoutes.register(b);
            ShopRoutes.register(b);
            SettingRoutes.register(b);
            ServiceRoutes.register(b);
            GoodsRoutes.register(b);
            WalletRoutes.register(b);
            OpenShopRoutes.register(b);
            OrderRoutes.register(b);
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            b.server.createContext("/", b::exchange);
            b.server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            b.server.start();
            log("listening on 127.0.0.1:" + b.port());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Runs the stand-in alone and prints its port. */
    public static void main(String[] args) {
        Backend b = start();
        System.out.println(b.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops all state: tables re-read from seed.json, SMS codes forgotten. */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        try (Reader in = new InputStreamReader(Files.newInputStream(Path.of(SEED)), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) plain(row);
                    rows.add(map);
                }
                tables.put(e.getKey(), rows);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + new File(SEED).getAbsolutePath(), e);
        }
    }

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First row of the table whose key equals value as text, or null. */
    public synchronized Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of the table whose key equals value as text. */
    public synchronized List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    /** A new id for the table: prefix + (highest number after prefix in column key, at least 1000) + 1. */
    public synchronized String newId(String table, String key, String prefix) {
        long max = 1000;
        for (Map<String, Object> row : table(table)) {
            Object id = row.get(key);
            if (id != null && id.toString().startsWith(prefix)) {
                try {
                    max = Math.max(max, Long.parseLong(id.toString().substring(prefix.length())));
                } catch (NumberFormatException ignored) {
                    // not one of ours
                }
            }
        }
        return prefix + (max + 1);
    }

    /** Makes, keeps and logs a new random 6-digit code for the phone. */
    public synchronized String sendSms(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        log("SMS code for " + tel + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** Whether code is the last one sent to the phone. */
    public synchronized boolean checkSms(String tel, String code) {
        return code != null && code.equals(smsCodes.get(tel));
    }

    /** Unix seconds, as the app's beans hold them. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** JSON text of a value: for the data-string endpoints, whose data is a JSON string holding JSON. */
    public String json(Object value) {
        return gson.toJson(value);
    }

    /** Serves path (no leading slash) with route. */
    public synchronized void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds a handler asked, in order, for paths no route names; it returns null to pass. */
    public synchronized void fallback(Route route) {
        fallbacks.add(route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Request request = new Request(ex);
            Reply reply;
            synchronized (this) {
                reply = dispatch(request);
            }
            byte[] body = reply.body != null ? reply.body
                    : gson.toJson(reply.envelope()).getBytes(StandardCharsets.UTF_8);
            log(request + (reply.body != null ? " -> " + body.length + " bytes"
                    : " -> code " + reply.code + (reply.code == 1 ? "" : " " + reply.mem)));
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Request request) throws Exception {
        Route route = routes.get(request.path);
        if (route != null) {
            return route.handle(request);
        }
        if (request.path.endsWith("mulUpload.do")) {
            return upload(request, "files");
        }
        if (request.path.endsWith("upload.do")) {
            return upload(request, "file");
        }
        Path stored = uploadDir.resolve(request.path).normalize();
        if (!Files.isRegularFile(stored)) {
            // the images of the seeded rows lie beside seed.json
            stored = uploadDir.resolve(new File(SEED).getAbsoluteFile().getParentFile().toPath().resolve(request.path)).normalize();
        }
        if (request.path.startsWith("upload/") && !request.path.contains("..") && Files.isRegularFile(stored)) {
            String type = URLConnection.guessContentTypeFromName(stored.getFileName().toString());
            return Reply.bytes(type != null ? type : "application/octet-stream", Files.readAllBytes(stored));
        }
        for (Route fallback : fallbacks) {
            Reply reply = fallback.handle(request);
            if (reply != null) {
                return reply;
            }
        }
        return Reply.fail("未知接口: " + request.path);
    }

    /** Stores each file part of the field; data = the relative paths, joined by ",". */
    private Reply upload(Request request, String field) throws IOException {
        StringBuilder paths = new StringBuilder();
        for (Request.Part part : request.files) {
            if (part.field != null && !part.field.equals(field)) {
                continue;
            }
            String path = "upload/" + System.currentTimeMillis() + "_" + (++uploadCount) + part.extension();
            Path file = uploadDir.resolve(path);
            Files.createDirectories(file.getParent());
            Files.write(file, part.data);
            paths.append(paths.length() == 0 ? "" : ",").append(path);
        }
        if (paths.length() == 0) {
            return Reply.fail("未收到文件");
        }
        return Reply.ok(paths.toString());
    }

    /** A seed value as plain Java: objects to LinkedHashMap, whole numbers to Integer/Long, strings stay strings. */
    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                map.put(f.getKey(), plain(f.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(plain(item));
            }
            return list;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.matches("-?\\d+")) {
                long n = Long.parseLong(text);
                return n == (int) n ? (Object) (int) n : (Object) n;
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
