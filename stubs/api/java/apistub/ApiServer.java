// Stand-in for the app's API server, which can't be had here: a small working server on
// 127.0.0.1 for the calls in HtdApiService and HtdLiveApiService and the files the screens load.
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every API answer is {"status": "200" or an error code, "message": text, "data": payload or null}.
 * A call that needs a login and comes without a known token ("Authorization: Bearer <token>", as
 * HeaderInterceptor sends it) gets HTTP 401 with status "401". Requests signed by
 * HTDGatewayInterceptor.signTopRequest (the "sign" field) are checked the same way.
 *
 * <pre>
 * ApiServer server = ApiServer.start(0, Paths.get("stubs/api/data.json"));
 * server.url();     // "http://127.0.0.1:PORT/" — the API base (Host.setUrl)
 * server.weexUrl(); // "http://127.0.0.1:PORT/weex" — Weex bundles (Host.setUrlWeex)
 * server.h5Url();   // "http://127.0.0.1:PORT/h5" — H5 pages (Host.setUrlH5)
 * server.state();   // what it keeps
 * server.stop();
 * </pre>
 */
public final class ApiServer {

    /** The salt HTDGatewayInterceptor.signTopRequest appends; the app sends it in the clear. */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    interface Handler {
        Object handle(Call call) throws ApiException;
    }

    /** An error answer: HTTP 200 with an envelope whose status is not "200". */
    static final class ApiException extends Exception {
        final String status;

        ApiException(String status, String message) {
            super(message);
            this.status = status;
        }

        ApiException(String message) {
            this("500", message);
        }
    }

    /** A success whose message the app shows (e.g. a permission check answered with false). */
    static final class Reply {
        final Object data;
        final String message;

        Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /** One API call: its parameters (query and body merged) and the caller's session. */
    static final class Call {
        final String method;
        final String path;
        final JSONObject params;
        final JSONObject session;
        final ApiState state;

        Call(String method, String path, JSONObject params, JSONObject session, ApiState state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.session = session;
            this.state = state;
        }

        String str(String key) {
            Object v = params.get(key);
            return v == null ? null : v.toString().trim();
        }

        String require(String key, String message) throws ApiException {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                throw new ApiException("400", message);
            }
            return v;
        }

        int integer(String key, int fallback) {
            try {
                String v = str(key);
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JSONObject account() { return state.account(session.getString("accountId")); }

        String orgId() { return session.getString("orgId"); }

        JSONObject org() { return state.org(orgId()); }

        String userId() { return session.getString("accountId"); }
    }

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final ApiState state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final StaticFiles files;

    private ApiServer(HttpServer http, ExecutorService executor, ApiState state) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.files = new StaticFiles(state);
        AccountApi.register(this);
        HomeApi.register(this);
        LiveApi.register(this);
        GoodsApi.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with the state from dataFile. */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        ApiServer server = new ApiServer(http, executor, new ApiState(dataFile, base));
        http.start();
        System.out.println("[api] API stand-in listening on " + server.url() + " (data: " + dataFile + ")");
        return server;
    }

    /** Starts a server on 127.0.0.1 with the state from the data file at this path (null: stubs/api/data.json). */
    public static ApiServer start(int port, String dataFile) throws IOException {
        return dataFile == null ? start(port) : start(port, Paths.get(dataFile));
    }

    /** Starts a server with the starting data beside it (stubs/api/data.json, from the project directory). */
    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/api/data.json"));
    }

    /** The API base URL, with a trailing slash. */
    public String url() { return state.base + "/"; }

    /** The base of the Weex bundles: the app appends "/dist/pages/.../entry.js". */
    public String weexUrl() { return state.base + "/weex"; }

    /** The base of the H5 pages. */
    public String h5Url() { return state.base + "/h5"; }

    public int port() { return http.getAddress().getPort(); }

    public ApiState state() { return state; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        state.stop();
    }

    /** A call that needs a login. */
    void secured(String path, Handler handler) { routes.put(path, new Route(handler, false)); }

    /** A call that is answered without a login (login, password recovery, update check, ...). */
    void open(String path, Handler handler) { routes.put(path, new Route(handler, true)); }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int code = 500;
        String note = "";
        try {
            String path = ex.getRequestURI().getRawPath();
            String key = path.startsWith("/") ? path.substring(1) : path;
            Route route = routes.get(key);
            if (route != null) {
                String[] result = api(ex, route);
                code = Integer.parseInt(result[0]);
                note = result[1];
            } else {
                code = files.serve(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            try {
                sendJson(ex, 500, envelope("500", "服务器开小差了，请稍后再试", null));
            } catch (IOException ignored) {
                // the answer had already begun
            }
        } finally {
            String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " " + code;
            synchronized (state) {
                state.requestLog.add(line);
            }
            System.out.println("[api] " + line + note);
            ex.close();
        }
    }

    /** Answers an API call; returns {HTTP status, log note}. */
    private String[] api(HttpExchange ex, Route route) throws IOException {
        JSONObject params = new JSONObject(true);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, Object> queryParams = parseForm(query);
        params.putAll(queryParams);
        JSONObject body = null;
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    body = JSON.parseObject(text);
                    params.putAll(body);
                } catch (JSONException e) {
                    sendJson(ex, 200, envelope("400", "请求参数格式错误", null));
                    return new String[]{"200", " (bad JSON)"};
                }
            } else if (text.contains("=")) {
                params.putAll(parseForm(text));
            }
        }
        // A signed request must carry the sign the app computes over what it sends.
        Map<String, Object> signed = body != null && body.containsKey("sign") ? body
                : queryParams.containsKey("sign") ? queryParams : null;
        if (signed != null) {
            String expected = sign(signed);
            if (!expected.equals(String.valueOf(signed.get("sign")))) {
                sendJson(ex, 200, envelope("403", "签名校验失败", null));
                return new String[]{"200", " (status 403: bad sign)"};
            }
        }
        JSONObject session = null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            synchronized (state) {
                session = state.sessions.get(auth.substring("Bearer ".length()).trim());
            }
        }
        if (session == null && !route.open) {
            sendJson(ex, 401, envelope("401", "登录过期，请重新登录", null));
            return new String[]{"401", ""};
        }
        String status;
        String message;
        Object data;
        try {
            synchronized (state) {
                data = route.handler.handle(new Call(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), params, session, state));
            }
            status = "200";
            message = "操作成功";
            if (data instanceof Reply) {
                message = ((Reply) data).message;
                data = ((Reply) data).data;
            }
        } catch (ApiException e) {
            status = e.status;
            message = e.getMessage();
            data = null;
        }
        sendJson(ex, 200, envelope(status, message, data));
        return new String[]{"200", "200".equals(status) ? "" : " (status " + status + ": " + message + ")"};
    }

    static String envelope(String status, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("message", message);
        o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, Object> parseForm(String raw) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.put(k, v);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * The app's signature (HTDGatewayInterceptor.signTopRequest): MD5 in hex of the sorted
     * "key=value" pairs joined by "&" (nested objects and arrays, empty values and "content"
     * left out) followed by "&salt=" and the salt. The "sign" field itself is not signed.
     */
    static String sign(Map<String, Object> params) {
        try {
            String[] keys = params.keySet().toArray(new String[0]);
            Arrays.sort(keys);
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                if ("sign".equals(key)) {
                    continue;
                }
                Object v = params.get(key);
                if (v instanceof JSONObject || v instanceof JSONArray) {
                    continue;
                }
                String s = v.toString();
                if (!key.isEmpty() && !s.isEmpty() && !"content".equals(key)) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(key).append("=").append(s);
                }
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append("salt=").append(SIGN_SALT);
            return hex(MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // The app signs "" when its signer fails; so does this.
            return "";
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Runs the stand-in alone: --port N (default 8080), --data FILE (default stubs/api/data.json). */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String data = "stubs/api/data.json";
        for (int i = 0; i < args.length - 1; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("--data".equals(args[i])) {
                data = args[++i];
            }
        }
        ApiServer server = start(port, Paths.get(data));
        System.out.println("[api] Weex pages: " + server.weexUrl() + "  H5 pages: " + server.h5Url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
