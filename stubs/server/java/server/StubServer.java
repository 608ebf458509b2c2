// Stand-in for the app's backend (not to be had): a small HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver + Gson) that answers the app's API under /mobile/ with the app's envelope
// {"code":200,"msg":"成功","result":...}. Each part registers its endpoints in server.routes.<Area>Routes.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** The routes files, one per part; those that exist are loaded at start. */
    public static final String[] ROUTES = {"Start", "Account", "Goods", "Life", "Home", "Orders", "Money"};

    private static StubServer instance;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    private String baseUrl;

    /** Starts the server once per JVM and points the app at it (System properties api.base.url, merchant.base.url). */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            s.listen(Integer.getInteger("stub.port", 0));
            s.loadRoutes();
            instance = s;
        }
        System.setProperty("api.base.url", instance.baseUrl);
        System.setProperty("merchant.base.url", instance.baseUrl.replace("mobile/", ""));
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers an endpoint; path relative to /mobile/, e.g. "app/index.app"; a path ending in "*" takes any rest. */
    public void on(String path, Route r) {
        routes.put(normalise(path), r);
    }

    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("mobile/")) p = p.substring("mobile/".length());
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen: " + e, e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + port() + "/mobile/";
    }

    private void loadRoutes() {
        for (String area : ROUTES) {
            Class<?> c;
            try {
                c = Class.forName("server.routes." + area + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method m = c.getMethod("register", StubServer.class);
                m.invoke(null, this);
            } catch (Exception e) {
                throw new IllegalStateException("cannot register " + c.getName() + ": " + e, e);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalise(ex.getRequestURI().getPath());
            byte[] body = Req.readAll(ex.getRequestBody());
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            Req req = new Req(path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body, headers);
            JsonObject envelope = new JsonObject();
            Route route = routes.get(path);
            for (Map.Entry<String, Route> r : routes.entrySet()) {
                if (route == null && r.getKey().endsWith("*") && path.startsWith(r.getKey().substring(0, r.getKey().length() - 1))) route = r.getValue();
            }
            if (route == null) {
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "接口不存在: " + path);
                envelope.add("result", null);
            } else {
                try {
                    Object result;
                    synchronized (Db.get()) {
                        result = route.handle(req);
                    }
                    envelope.addProperty("code", 200);
                    envelope.addProperty("msg", "成功");
                    envelope.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                    envelope.add("result", null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    envelope.addProperty("code", 500);
                    envelope.addProperty("msg", "服务器错误: " + e);
                    envelope.add("result", null);
                }
            }
            byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** Runs the server alone: java -cp ... server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("stub.port", args[0]);
        StubServer s = start();
        System.out.println("stub server at " + s.baseUrl() + " (" + s.routes.size() + " endpoints)");
        Thread.currentThread().join();
    }
}
