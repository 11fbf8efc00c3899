/*
 * Stand-in for the app's shop server (not served anywhere; see README): a small working server on
 * the JDK's HttpServer, with its state in memory, loaded from seed.json beside this file. It
 * answers the app's paths under /api/ with the app's envelope {"code":0,"msg":"…",…payload}.
 * Tests and the start run it in-process and point the app at it with the setting mall.server.
 */
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One endpoint: reads the call and returns the payload, or throws ApiError. */
    public interface Handler {
        JsonObject handle(Call call);
    }

    /** A refusal, answered as {"code":code,"msg":msg}. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form, query or JSON fields, its uploaded files and the caller's token. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, java.util.List<byte[]>> uploads = new HashMap<>();
        private final Store store;

        Call(String path, Store store) {
            this.path = path;
            this.store = store;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        public String required(String name, String msg) {
            if (param(name).isEmpty()) {
                throw new ApiError(-1, msg);
            }
            return param(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return param(name).isEmpty() ? fallback : (int) Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                throw new ApiError(-1, "参数错误: " + name);
            }
        }

        public double doubleParam(String name) {
            try {
                return Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                throw new ApiError(-1, "请输入正确的金额");
            }
        }

        /** How many files came under the field name. */
        public int fileCount(String name) {
            return uploads.containsKey(name) ? uploads.get(name).size() : 0;
        }

        /** The logged-in user, or a refusal. */
        public JsonObject user() {
            JsonObject user = store.userByToken(param("token"));
            if (user == null) {
                throw new ApiError(-1, "请先登录");
            }
            return user;
        }

        /** The logged-in user, or null. */
        public JsonObject userOrNull() {
            return store.userByToken(param("token"));
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    private final Store store;
    private HttpServer http;

    public ShopServer() throws IOException {
        store = new Store();
        Routes.register(this, store);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public Store store() {
        return store;
    }

    /** Starts on a free loopback port. */
    public ShopServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** How many requests came for the path (tests read it here). */
    public int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "").replaceFirst("^/", "");
        Handler handler = routes.get(path.trim());
        calls.merge(path.trim(), 1, Integer::sum);
        JsonObject answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = envelope(-1, "not found: " + path);
        } else {
            Call call = new Call(path, store);
            try {
                readQuery(exchange.getRequestURI().getRawQuery(), call);
                readBody(exchange, call);
                synchronized (store) {
                    answer = handler.handle(call);
                }
                if (answer == null) {
                    answer = new JsonObject();
                }
                if (!answer.has("code")) {
                    answer.addProperty("code", 0);
                }
                if (!answer.has("msg")) {
                    answer.addProperty("msg", "success");
                }
            } catch (ApiError e) {
                answer = envelope(e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = envelope(-1, "server error: " + e);
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject envelope(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json;
    }

    private static void readQuery(String query, Call call) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            call.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readBody(HttpExchange exchange, Call call) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), call);
        } else {
            readQuery(new String(body, StandardCharsets.UTF_8), call);
        }
    }

    /** Keeps the text fields, and the files under each field name. */
    private static void readMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String name = between(headers, "name=\"", "\"");
            if (name == null) {
                continue;
            }
            if (headers.contains("filename=\"")) {
                call.uploads.computeIfAbsent(name, k -> new java.util.ArrayList<>())
                        .add(part.substring(headerEnd + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String value = part.substring(headerEnd + 4).replaceAll("\r\n$", "");
                call.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
