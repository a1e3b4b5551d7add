/*
 * BackendServer: a small local stand-in for the app's backend, used by tests and manual runs on
 * this machine only. It listens on the loopback address and answers under /m/:
 *   POST api/queryConfigByKey  (form: key)                -> the config.json entry for that key
 *   POST api/getPolicyInfo     (form: umengid, channelId) -> the policy.json pageUrl for that umengid
 *   GET  <path>                                           -> static file www/<path>, else 404
 * config.json and policy.json are read from the root directory (default stubs/backend) at start.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final byte[] NOT_FOUND = "not found".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final File www;
    private final JsonObject config;
    private final JsonObject policy;

    private BackendServer(File root, int port) throws IOException {
        www = new File(root, "www").getCanonicalFile();
        config = readJson(new File(root, "config.json"));
        policy = readJson(new File(root, "policy.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/m/", this::handle);
        server.start();
    }

    public static BackendServer start(File root, int port) throws IOException {
        return new BackendServer(root, port);
    }

    public static BackendServer start() throws IOException {
        return start(new File("stubs/backend"), 18080);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/m/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static JsonObject readJson(File f) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring("/m/".length());
            System.out.println(method + " /m/" + path);
            if ("POST".equals(method) && path.equals("api/queryConfigByKey")) {
                String key = parseForm(ex.getRequestBody()).get("key");
                JsonObject cfg = key != null && config.has(key) ? config.getAsJsonObject(key) : null;
                sendJson(ex, cfg != null ? cfg : error("unknown key"));
            } else if ("POST".equals(method) && path.equals("api/getPolicyInfo")) {
                Map<String, String> form = parseForm(ex.getRequestBody());
                String id = form.get("umengid");
                if (id == null || !policy.has(id)) {
                    sendJson(ex, error("unknown umengid"));
                    return;
                }
                JsonObject obj = new JsonObject();
                obj.addProperty("pageUrl", policy.get(id).getAsString());
                obj.addProperty("channelId", form.containsKey("channelId") ? form.get("channelId") : "");
                JsonObject res = new JsonObject();
                res.addProperty("code", 200);
                res.addProperty("msg", "ok");
                res.add("obj", obj);
                sendJson(ex, res);
            } else {
                File f = new File(www, path).getCanonicalFile();
                boolean ok = "GET".equals(method) && f.isFile() && f.getPath().startsWith(www.getPath() + File.separator);
                if (ok) {
                    send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", NOT_FOUND);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 404);
        o.addProperty("msg", msg);
        return o;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Optional args: port (default 18080), root directory (default stubs/backend). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File root = new File(args.length > 1 ? args[1] : "stubs/backend");
        System.out.println("backend on " + start(root, port).baseUrl());
    }
}
