// Stand-in for the app's backend server (not in this repository): every endpoint the app calls,
// over in-memory state. It signs in by WeChat auth code, keeps users, profiles, likes, views,
// gifts, coins and diamonds, settings, daily sign-in and tasks, invites, reports and uploads,
// and answers {"code","msg","data"} as the app expects. It starts the chat server's stand-in
// (RongCloudServer), whose chat token is each session's token, and sends a gift message through
// it. Payments are never confirmed, and the face SDK's licence check under /sdk/ always refuses.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import io.rong.imlib.RongCloudServer;

public class Backend {
    public static final int ACCOST_COINS = 10;
    public static final int RED_PACKAGE_COINS = 100;
    public static final int[] SIGN_COINS = {10, 20, 30, 40, 50, 60, 100};

    final Gson gson = new Gson();
    final Store store = new Store();
    final Map<String, Api> apis = new HashMap<>();
    HttpServer server;
    Path files;
    String url;
    /** The package that /app/upgrade offers: an empty zip stands for the newer app. */
    String upgradeUrl;

    interface Api {
        Object call(Store.User me, JsonObject params) throws ApiError;
    }

    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public Backend start(int port) throws IOException {
        files = Files.createTempDirectory("backend-files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] emptyZip = new byte[22];
        emptyZip[0] = 'P';
        emptyZip[1] = 'K';
        emptyZip[2] = 5;
        emptyZip[3] = 6;
        upgradeUrl = saveFile("upgrade.apk", emptyZip);
        holdBeautyResources();
        new Routes(this).register();
        RongCloudServer.start();
        return this;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's state, for a test to look at or set up. */
    public Store store() {
        return store;
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
                return;
            }
            if (path.startsWith("/sdk/")) {
                // The face SDK's licence server: no licence is ever granted here.
                send(exchange, 200, "application/json; charset=utf-8",
                        "{\"code\":\"403001\",\"message\":\"应用未授权\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject params = readParams(exchange);
            Api api = apis.get(path);
            JsonObject answer = new JsonObject();
            try {
                if (api == null) {
                    throw new ApiError(404, "no such endpoint: " + path);
                }
                Store.User me = store.byToken(exchange.getRequestHeaders().getFirst("im-token"));
                if (me == null && !Routes.OPEN.contains(path)) {
                    throw new ApiError(403, "登录已过期，请重新登录");
                }
                Object data;
                synchronized (store) {
                    if (me != null) {
                        me.activeAt = System.currentTimeMillis();
                    }
                    data = api.call(me, params);
                }
                answer.addProperty("code", 200);
                answer.addProperty("msg", data instanceof Message ? ((Message) data).text : "ok");
                answer.add("data", data instanceof Message || data == null ? new JsonObject() : gson.toJsonTree(data));
            } catch (ApiError error) {
                answer.addProperty("code", error.code);
                answer.addProperty("msg", error.getMessage());
                answer.add("data", new JsonObject());
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException error) {
            error.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(error).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A success whose msg the app shows. */
    static class Message {
        final String text;

        Message(String text) {
            this.text = text;
        }
    }

    JsonObject readParams(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject params = new JsonObject();
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), params, this);
        } else if (text.startsWith("{")) {
            params = JsonParser.parseString(text).getAsJsonObject();
        } else {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    params.addProperty(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        }
        return params;
    }

    /** The beauty SDK's downloadable resources that this server holds, by kind. */
    static final String[][] BEAUTY = {{"sticker", "rabbit", "glasses", "lantern", "kitten"},
            {"expression", "blink_heart", "open_mouth"}, {"mask", "opera", "fox"}, {"atmosphere", "snow", "petals"}};

    /** Each resource is a zip of its folder, served under /files/beauty/<kind>/<name>.zip. */
    void holdBeautyResources() throws IOException {
        for (String[] kind : BEAUTY) {
            Path dir = Files.createDirectories(files.resolve("beauty").resolve(kind[0]));
            for (int i = 1; i < kind.length; i++) {
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(
                        Files.newOutputStream(dir.resolve(kind[i] + ".zip")))) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(kind[i] + "/config.json"));
                    zip.write(("{\"name\":\"" + kind[i] + "\"}").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** Stores an uploaded file and gives back its URL. */
    String saveFile(String name, byte[] content) throws IOException {
        String stored = UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
        Files.write(files.resolve(stored), content);
        return url + "/files/" + stored;
    }

    void serveFile(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/protocol/apk_privacy")) {
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><h3>隐私条款</h3><p>我们只在提供服务所需的范围内使用您的信息。</p></body></html>"
                            .getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/v1/user/encrypt")) {
            // The beauty SDK's licence server: no licence is ever granted here.
            send(exchange, 403, "application/json; charset=utf-8",
                    "{\"code\":403,\"msg\":\"未授权\",\"data\":{\"key\":\"\",\"toast\":\"未授权\",\"url\":\"\"}}"
                            .getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = path.startsWith("/files/") ? files.resolve(path.substring(7)).normalize() : null;
        if (file == null || !file.startsWith(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] content = Files.readAllBytes(file);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.toLowerCase().startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", 2);
            int start = Integer.parseInt(bounds[0].trim());
            int end = bounds.length > 1 && !bounds[1].isBlank()
                    ? Math.min(Integer.parseInt(bounds[1].trim()), content.length - 1) : content.length - 1;
            byte[] part = java.util.Arrays.copyOfRange(content, Math.min(start, content.length), end + 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + content.length);
            send(exchange, 206, "application/octet-stream", part);
            return;
        }
        send(exchange, 200, "application/octet-stream", content);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Keeps the given page (from 1) of ten, or of page_size. */
    static <T> List<T> page(List<T> all, JsonObject params) {
        int page = Math.max(1, intOf(params, "page", 1));
        int size = Math.max(1, intOf(params, "page_size", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int intOf(JsonObject params, String key, int fallback) {
        JsonElement value = params.get(key);
        if (value == null || value.isJsonNull()) {
            return fallback;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException notNumber) {
            return fallback;
        }
    }

    static String stringOf(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
