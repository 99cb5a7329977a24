// Stands in for the app's HTTP backends (api.example, api.mall.example, apidata.charity.example, downloads.example).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        /** Returns the reply's data, a Reply, or byte[] for a raw file; throws Failure to refuse. */
        Object handle(Request r);
    }

    /** A failure reply: non-2xx HTTP with {"status":"<status>","info":"<info>"}. */
    public static class Failure extends RuntimeException {
        public final int http;
        public final String status;

        public Failure(int http, String status, String info) {
            super(info);
            this.http = http;
            this.status = status;
        }

        public Failure(int http, String info) {
            this(http, String.valueOf(http), info);
        }
    }

    /** An HTTP 200 reply with its own status and info, and room for keys such as data_total. */
    public static class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();

        Reply(int status, String info, Object data) {
            body.put("status", status);
            body.put("info", info);
            body.put("data", data);
        }

        public Reply with(String key, Object value) {
            body.put(key, value);
            return this;
        }
    }

    public static Reply ok(String info, Object data) {
        return new Reply(1, info, data);
    }

    /** A business refusal that the screens read on a success bean: HTTP 200, "status":404. */
    public static Reply refusal(String info) {
        return new Reply(404, info, null);
    }

    public static class Request {
        public final Map<String, String> form;
        public final Store store;

        Request(Map<String, String> form, Store store) {
            this.form = form;
            this.store = store;
        }

        public String param(String name) {
            return form.getOrDefault(name, "");
        }

        public String need(String name) {
            String value = param(name);
            if (value.isEmpty()) throw new Failure(400, "缺少参数：" + name);
            return value;
        }

        /** The whole number sent as name, or fallback when it is not sent. */
        public int num(String name, int fallback) {
            try {
                return param(name).isEmpty() ? fallback : Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                throw new Failure(400, "参数格式错误：" + name);
            }
        }

        /** Refuses with 401 unless the form's apptoken is one that was issued. */
        public void app() {
            if (!store.appTokens.contains(param("apptoken"))) throw new Failure(401, "apptoken无效");
        }

        /** The user of the form's usertoken[usertoken]; refuses with 401 otherwise. */
        public Store.User user() {
            Store.User u = store.userByToken(param("usertoken[usertoken]"));
            if (u == null) throw new Failure(401, "请先登录");
            return u;
        }
    }

    /** Page p (default 1) of limit rows (default 10); past the last page, a list screen that stops loading on a failure gets one. */
    public static <T> List<T> page(List<T> all, Request r, boolean failPastEnd) {
        int p = r.num("p", 1), limit = r.num("limit", 10);
        if (p < 1 || limit < 1) throw new Failure(400, "页码错误");
        List<T> rows = all.subList(Math.min(all.size(), (p - 1) * limit), Math.min(all.size(), p * limit));
        if (rows.isEmpty() && p > 1 && failPastEnd) throw new Failure(404, "没有更多数据了");
        return rows;
    }

    public final Store store;
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        String seed = Files.readString(Paths.get("stubs/server/seed.json"));
        StubServer s = new StubServer(port, new Store(JsonParser.parseString(seed).getAsJsonObject()));
        AccountApi.register(s);
        AddressApi.register(s);
        MallApi.register(s);
        HelperApi.register(s);
        MainApi.register(s);
        DonationApi.register(s);
        HomeApi.register(s);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String host, String path, Handler h) {
        routes.put(key(host, path), h);
    }

    private static String key(String host, String path) {
        return (host + "/" + path).replaceAll("/+", "/").toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int slash = raw.indexOf('/');
        String host = slash < 0 ? raw : raw.substring(0, slash), path = slash < 0 ? "" : raw.substring(slash + 1);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        int code = 200;
        Object body;
        String type = "application/json; charset=utf-8";
        try {
            Handler h = routes.get(key(host, path));
            if (h == null) throw new Failure(404, "接口不存在：" + host + "/" + path);
            Object result;
            synchronized (store) {
                result = h.handle(new Request(form, store));
            }
            body = result instanceof Reply ? ((Reply) result).body : result instanceof byte[] ? result : ok("成功", result).body;
            if (result instanceof byte[]) type = "application/octet-stream";
        } catch (Failure f) {
            code = f.http;
            body = Map.of("status", f.status, "info", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = Map.of("status", "500", "info", String.valueOf(e));
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println(s.url());
    }
}
