/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that
 * serves only the endpoints the app calls, keeps its state in memory (State) and computes each
 * answer from the request and that state. Each area registers its endpoints in its own class
 * (Account, Home, Apps, Credit, HuShi, Myself, City, Misc).
 */
package com.caldanor.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final int DEFAULT_PORT = 18089;
    private static StandInServer running;

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An error answered with an HTTP status other than 200. */
    public static class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A raw reply: bytes with their content type (files, HTML pages). */
    public static class Raw {
        public final String type;
        public final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: path without the /city-credit-liaoyang/ prefix, merged query and form fields. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, String> cookies = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement json;
        public String setCookie;
        public StandInServer server;

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int intP(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The JSON object in the envelope's "data" field (RequestParamsUtil), or an empty one. */
        public JsonObject data() {
            try {
                JsonElement e = JsonParser.parseString(p("data"));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The token sent by header, cookie or field, or "" when there is none. */
        public String token() {
            for (String k : new String[]{"app_token", "token"}) {
                if (headers.containsKey(k)) return headers.get(k);
            }
            String auth = headers.get("authorization");
            if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7);
            if (cookies.containsKey("app_token")) return cookies.get("app_token");
            for (String k : new String[]{"app_token", "appToken", "token"}) {
                if (!p(k).isEmpty()) return p(k);
            }
            return "";
        }
    }

    public final State state = new State();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    public int port;

    public void route(String path, Handler h) {
        routes.put(strip(path), h);
    }

    static String strip(String path) {
        String p = path;
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("city-credit-liaoyang/")) p = p.substring("city-credit-liaoyang/".length());
        return p;
    }

    /** Starts the server once per JVM on the port of system property standin.port. */
    public static synchronized StandInServer ensureStarted() throws IOException {
        if (running == null) {
            StandInServer s = new StandInServer();
            s.start(Integer.getInteger("standin.port", DEFAULT_PORT));
            running = s;
        }
        return running;
    }

    public void start(int port) throws IOException {
        for (String area : new String[]{"Account", "Home", "Apps", "Credit", "HuShi", "Myself", "City", "Misc"}) {
            try {
                Class.forName("com.caldanor.standin." + area).getMethod("register", StandInServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        this.port = http.getAddress().getPort();
        System.out.println("[stand-in] listening on http://127.0.0.1:" + this.port + "/");
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.server = this;
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            req.method = ex.getRequestMethod();
            req.path = strip(ex.getRequestURI().getPath());
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            String cookie = req.headers.get("cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2) req.cookies.put(kv[0], kv[1]);
                }
            }
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = req.headers.getOrDefault("content-type", "");
            if (ct.startsWith("multipart/")) {
                Multipart.parse(body, ct, req);
            } else if (ct.contains("json")) {
                req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Handler h = routes.get(req.path);
            // a route ending in "/" serves every path under it (files/<id>)
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                if (h == null && r.getKey().endsWith("/") && req.path.startsWith(r.getKey())) h = r.getValue();
            }
            if (h == null) throw new HttpError(404, "no such endpoint: " + req.path);
            Object reply = h.handle(req);
            if (reply instanceof Raw) {
                type = ((Raw) reply).type;
                out = ((Raw) reply).body;
            } else {
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("[stand-in] " + req.method + " " + req.path + " " + req.params + " -> " + (out.length > 300 ? out.length + " bytes" : new String(out, StandardCharsets.UTF_8)));
        } catch (HttpError e) {
            status = e.status;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", e.status);
            err.put("msg", e.getMessage());
            err.put("success", false);
            out = gson.toJson(err).getBytes(StandardCharsets.UTF_8);
            System.out.println("[stand-in] " + req.method + " " + req.path + " -> " + status + " " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        if (req.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Standalone start: java ... com.caldanor.standin.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    /** Helper for list replies. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }
}
