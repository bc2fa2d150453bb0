/*
 * Replacement for the app's own back end, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver with Jackson) that answers the calls of the app's ApiService from state held
 * in memory, seeded at start from stubs/seed.json. Every answer is computed from that state and the
 * request. It listens on loopback at the port of the app's api_base_url setting.
 *
 * Run by itself: mvn -q compile exec:java (see README). Tests start and stop it in-process.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String CONFIG_FILE = "src/main/res/values/config.xml";
    static final String STUBS_DIR = "stubs";
    static final String SUCCESS = "10001";
    static final String SESSION_EXPIRED = "10002";
    static final ObjectMapper MAPPER = new ObjectMapper();

    /** The server's whole state: the seed as loaded, changed by the calls since. */
    public final ObjectNode state;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    interface Route {
        Object handle(Map<String, String> params, HttpExchange exchange) throws Failure;
    }

    /** An answer with a code other than success, and the message the app shows. */
    static class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        state = (ObjectNode) MAPPER.readTree(new File(STUBS_DIR, "seed.json"));
        routes.put("/aunt/login", this::login);
        routes.put("/system/config", this::systemConfig);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server with a fresh state on the port that the app's setting names. */
    public static StubServer start() throws IOException {
        String config = new String(Files.readAllBytes(new File(CONFIG_FILE).toPath()), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"api_base_url\">http://[^:/]+:(\\d+)/").matcher(config);
        if (!matcher.find()) {
            throw new IOException("no api_base_url with a port in " + CONFIG_FILE);
        }
        StubServer server = new StubServer(Integer.parseInt(matcher.group(1)));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println("Replacement server listening on " + server.http.getAddress() + " (Ctrl-C stops it)");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/apk/")) {
                File apk = new File(STUBS_DIR, new File(path).getName());
                send(exchange, apk.isFile() ? 200 : 404, "application/vnd.android.package-archive",
                        apk.isFile() ? Files.readAllBytes(apk.toPath()) : new byte[0]);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            ObjectNode envelope = MAPPER.createObjectNode();
            try {
                Object data;
                synchronized (this) {
                    data = route.handle(readForm(exchange), exchange);
                }
                envelope.put("code", SUCCESS).put("message", "成功").set("data", MAPPER.valueToTree(data));
            } catch (Failure failure) {
                envelope.put("code", failure.code).put("message", failure.getMessage()).putNull("data");
            }
            send(exchange, 200, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(envelope));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The aunt with this id; an unknown or missing id means the session has expired. */
    ObjectNode aunt(String auntId) throws Failure {
        for (JsonNode aunt : state.withArray("aunts")) {
            if (aunt.path("auntId").asText().equals(auntId)) {
                return (ObjectNode) aunt;
            }
        }
        throw new Failure(SESSION_EXPIRED, "登录已失效，请重新登录");
    }

    ObjectNode auntByPhone(String phone) {
        for (JsonNode aunt : state.withArray("aunts")) {
            if (aunt.path("phone").asText().equals(phone)) {
                return (ObjectNode) aunt;
            }
        }
        return null;
    }

    private Object login(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = auntByPhone(params.get("phone"));
        if (aunt == null) {
            throw new Failure("10003", "该手机号未注册");
        }
        if (!aunt.path("password").asText().equals(params.get("password"))) {
            throw new Failure("10004", "手机号或密码错误");
        }
        aunt.put("registrationId", params.get("alias"));
        aunt.put("token", UUID.randomUUID().toString());
        ObjectNode login = MAPPER.createObjectNode();
        for (String field : new String[]{"auntId", "alias", "token", "accountStatus", "inviteCode", "explain", "link"}) {
            login.set(field, aunt.get(field));
        }
        return login;
    }

    private Object systemConfig(Map<String, String> params, HttpExchange exchange) {
        ObjectNode system = (ObjectNode) state.get("system");
        ObjectNode config = MAPPER.createObjectNode();
        config.put("customerServicePhone", system.path("customerServicePhone").asText());
        JsonNode latest = system.path("versions").path(String.valueOf(params.get("clientType")));
        int current;
        try {
            current = Integer.parseInt(params.get("versionCode"));
        } catch (NumberFormatException e) {
            current = 0;
        }
        if (latest.isObject() && latest.path("versionCode").asInt() > current) {
            config.put("versionNum", latest.path("versionNum").asText());
            config.put("updateLog", latest.path("updateLog").asText());
            config.put("auntAndroidMandatoryUpdate", latest.path("mandatory").asInt());
            config.put("downloadUrl", "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + "/apk/" + latest.path("apk").asText());
        }
        return config;
    }
}
