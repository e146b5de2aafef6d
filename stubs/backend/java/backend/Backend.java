/*
 * Stand-in for the merchant backend (a server that can't be had here): a small HTTP server on a
 * loopback address, port 80 (the app swaps only the host of each request, so the port is the
 * scheme's default), with in-memory state. Each service interface of the app has its own Routes
 * file in this package; a route computes its answer from the request and what the server holds.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** The Routes classes of this package; each adds the paths of one service of the app. */
    private static final String[] ROUTES = {
            "backend.OperatorRoutes", "backend.EnvironmentRoutes", "backend.MessageRoutes", "backend.ShopRoutes", "backend.AccountRoutes",
            "backend.UserRoutes", "backend.InitRoutes", "backend.RechargeRoutes", "backend.MemberRoutes", "backend.CouponRoutes", "backend.NotifyRoutes", "backend.SpecialSaleRoutes", "backend.LogRoutes", "backend.PrinterRoutes", "backend.TradeRoutes", "backend.GoodsRoutes", "backend.TakeOutRoutes", "backend.CardRoutes", "backend.TelnoraRoutes", "backend.PushRoutes", "backend.ReceiptRoutes", "backend.CryptoRoutes", "backend.IconRoutes",
    };

    public interface Route {
        /** Returns the reply's "data" (wrapped with respcd 0000), or throws {@link Fail}. */
        Object handle(Request request) throws Exception;
    }

    public interface Routes {
        void register(Backend backend);
    }

    /** A refused request: its respcd and message. */
    public static class Fail extends RuntimeException {
        public final String respcd;

        public Fail(String respcd, String message) {
            super(message);
            this.respcd = respcd;
        }
    }

    public static class Request {
        public String method;
        public String path;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public Map<String, String> cookies = new HashMap<>();
        public byte[] body = new byte[0];

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Fail("1001", "missing " + name);
            }
            return v;
        }
    }

    public static final Gson GSON = new Gson();

    /** Every request, in the order it came, for runs that check what the app sent. */
    public final List<Request> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Shared state the routes keep: accounts, sessions, trades, created items. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;
    private String host;

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered for path (so a later Routes class can extend it), or null. */
    public Route route(String path) {
        return routes.get(path);
    }

    /** Starts on port 80 of a free address in 127.0.0.0/8, so that runs side by side don't meet. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        for (String name : ROUTES) {
            try {
                ((Routes) Class.forName(name).getDeclaredConstructor().newInstance()).register(backend);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        IOException last = null;
        for (int i = 0; i < 20; i++) {
            // An address the push host's certificate names: the login reply gives it as the push host.
            String host = TlsFront.nextHost();
            try {
                backend.server = HttpServer.create(new InetSocketAddress(host, 80), 0);
                backend.host = host;
                break;
            } catch (IOException e) {
                last = e;
            }
        }
        if (backend.server == null) {
            throw last;
        }
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.x.y.z": the value the app's URL settings take. */
    public String url() {
        return "http://" + host;
    }

    public String host() {
        return host;
    }

    @SuppressWarnings("unchecked")
    public <T> T state(String key, java.util.function.Supplier<T> init) {
        return (T) state.computeIfAbsent(key, k -> init.get());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        String cookie = request.headers.get("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                request.cookies.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        request.body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        synchronized (requests) {
            requests.add(request);
        }
        Route route = routes.get(request.path);
        int status = 200;
        String reply;
        if (route == null) {
            status = 404;
            reply = "{\"respcd\":\"404\",\"resperr\":\"no such path " + request.path + "\",\"respmsg\":\"\"}";
        } else {
            Map<String, Object> wrapper = new LinkedHashMap<>();
            try {
                Object data = route.handle(request);
                if (data instanceof byte[]) {
                    // An image or an H5 page: its bytes as they are.
                    exchange.getResponseHeaders().add("Content-Type", request.path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png");
                    exchange.sendResponseHeaders(status, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                if (data instanceof JsonElement || data instanceof String && ((String) data).startsWith("{")) {
                    reply = String.valueOf(data);
                    send(exchange, status, reply);
                    return;
                }
                if (data instanceof Map && ((Map<?, ?>) data).get("sessionid") != null) {
                    // As the real server does, a login also sets the session cookie.
                    exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + ((Map<?, ?>) data).get("sessionid") + "; Path=/");
                }
                wrapper.put("respcd", "0000");
                wrapper.put("respmsg", "");
                wrapper.put("resperr", "");
                wrapper.put("data", data);
            } catch (Fail f) {
                wrapper.put("respcd", f.respcd);
                wrapper.put("respmsg", f.getMessage());
                wrapper.put("resperr", f.getMessage());
                wrapper.put("data", new HashMap<>());
            } catch (Exception e) {
                wrapper.put("respcd", "1000");
                wrapper.put("respmsg", String.valueOf(e));
                wrapper.put("resperr", String.valueOf(e));
            }
            reply = GSON.toJson(wrapper);
        }
        send(exchange, status, reply);
    }

    private static void send(HttpExchange exchange, int status, String reply) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}
