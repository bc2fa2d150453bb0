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
import com.fasterxml.jackson.databind.node.ArrayNode;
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
import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String CONFIG_FILE = "src/main/res/values/config.xml";
    static final String STUBS_DIR = "stubs";
    static final String SUCCESS = "10001";
    static final String SESSION_EXPIRED = "10002";
    static final String REFUSED = "10005";
    static final int PAGE_SIZE = 10;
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
        routes.put("/system/cities", (params, exchange) -> state.path("system").path("cities"));
        routes.put("/system/auntConfig", (params, exchange) -> state.path("system").path("auntConfig"));
        routes.put("/sms/code", this::smsCode);
        routes.put("/aunt/register", this::register);
        routes.put("/aunt/forgetPassword", this::forgetPassword);
        routes.put("/aunt/changePassword", this::changePassword);
        routes.put("/aunt/first", this::first);
        routes.put("/aunt/switchGrab", this::switchGrab);
        routes.put("/aunt/switchWorkStatus", this::switchWorkStatus);
        routes.put("/aunt/myInfo", this::myInfo);
        routes.put("/aunt/detailInfo", this::detailInfo);
        routes.put("/aunt/video", (params, exchange) -> object("videoUrl", aunt(params.get("auntId")).get("videoUrl")));
        routes.put("/aunt/certificates", this::certificates);
        routes.put("/aunt/lifePictures", (params, exchange) -> firstNine(aunt(params.get("auntId")).withArray("lifePictures")));
        routes.put("/msg/list", this::messages);
        routes.put("/msg/detail", this::message);
        routes.put("/account/balance", this::balance);
        routes.put("/account/incomeList", this::incomeList);
        routes.put("/account/incomeDetail", this::incomeDetail);
        routes.put("/account/bankCard", (params, exchange) -> aunt(params.get("auntId")).get("bankCard"));
        routes.put("/account/withdraw", this::withdraw);
        routes.put("/account/withdrawHistory", this::withdrawHistory);
        routes.put("/invite/total", this::inviteTotal);
        routes.put("/invite/list", this::inviteList);
        routes.put("/order/list", this::orderList);
        routes.put("/order/detail", this::orderDetail);
        routes.put("/grab/workTypes", this::workTypes);
        routes.put("/grab/list", this::grabList);
        routes.put("/grab/grab", this::grab);
        routes.put("/grab/ignore", this::ignore);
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
            if (path.startsWith("/apk/") || path.startsWith("/files/")) {
                File file = new File(path.startsWith("/apk/") ? STUBS_DIR : STUBS_DIR + "/files", new File(path).getName());
                send(exchange, file.isFile() ? 200 : 404, path.startsWith("/apk/") ? "application/vnd.android.package-archive"
                        : "image/png", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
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
            // the files the state names by path are served here, at the address the app called
            String json = MAPPER.writeValueAsString(envelope).replace("\"/files/",
                    "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/");
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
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

    /** The first item of a table whose field holds this value, or null. */
    private ObjectNode find(String table, String field, String value) {
        for (JsonNode row : state.withArray(table)) {
            if (row.path(field).asText().equals(value)) {
                return (ObjectNode) row;
            }
        }
        return null;
    }

    /** The aunt with this id; an unknown or missing id means the session has expired. */
    ObjectNode aunt(String auntId) throws Failure {
        ObjectNode aunt = find("aunts", "auntId", auntId);
        if (aunt == null) {
            throw new Failure(SESSION_EXPIRED, "登录已失效，请重新登录");
        }
        return aunt;
    }

    public ObjectNode auntByPhone(String phone) {
        return find("aunts", "phone", phone);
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

    private static ObjectNode object(Object... fieldsAndValues) {
        ObjectNode node = MAPPER.createObjectNode();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            node.set((String) fieldsAndValues[i], MAPPER.valueToTree(fieldsAndValues[i + 1]));
        }
        return node;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The items of a table that match, newest first by the given time field. */
    private List<ObjectNode> rows(String table, String timeField, java.util.function.Predicate<JsonNode> match) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : state.withArray(table)) {
            if (match.test(row)) {
                rows.add((ObjectNode) row);
            }
        }
        // an order keeps its times in its "orders" part
        rows.sort(Comparator.comparingLong(row -> -(row.has(timeField) ? row : row.path("orders")).path(timeField).asLong()));
        return rows;
    }

    private ObjectNode row(String table, String idField, String id, String missing) throws Failure {
        ObjectNode row = find(table, idField, id);
        if (row == null) {
            throw new Failure(REFUSED, missing);
        }
        return row;
    }

    /** One page (counted from 1) of the rows under listField, with totalPage. */
    private static ObjectNode page(List<? extends JsonNode> rows, String page, String listField) {
        int number = Math.max(1, Integer.parseInt(page == null ? "1" : page));
        ObjectNode result = MAPPER.createObjectNode();
        result.put("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        ArrayNode list = result.putArray(listField);
        for (int i = (number - 1) * PAGE_SIZE; i < Math.min(rows.size(), number * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        return result;
    }

    private void checkCode(String phone, String type, String code) throws Failure {
        JsonNode sent = state.with("smsCodes").get(phone + "/" + type);
        if (sent == null || !sent.asText().equals(code)) {
            throw new Failure(REFUSED, "验证码错误");
        }
        state.with("smsCodes").remove(phone + "/" + type);
    }

    private Object smsCode(Map<String, String> params, HttpExchange exchange) throws Failure {
        String phone = params.get("phone");
        String type = params.get("type");
        if ("1".equals(type) && auntByPhone(phone) != null) {
            throw new Failure(REFUSED, "该手机号已注册");
        }
        if ("2".equals(type) && auntByPhone(phone) == null) {
            throw new Failure("10003", "该手机号未注册");
        }
        String code = String.format("%04d", new Random().nextInt(10000));
        state.with("smsCodes").put(phone + "/" + type, code);
        // The code is only printed to standard output here, so a tester reads it from the console
        // instead of receiving a text message on the phone.
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return object("phone", phone);
    }

    private Object register(Map<String, String> params, HttpExchange exchange) throws Failure {
        String phone = params.get("phone");
        if (auntByPhone(phone) != null) {
            throw new Failure(REFUSED, "该手机号已注册");
        }
        checkCode(phone, "1", params.get("code"));
        String inviteCode = params.get("inviteCode");
        ObjectNode aunt = state.withArray("aunts").addObject();
        aunt.put("auntId", "A" + (1001 + state.withArray("aunts").size() - 1));
        aunt.put("phone", phone).put("password", params.get("password")).put("name", params.get("name"));
        aunt.put("cityId", params.get("cityId")).put("accountStatus", "0").put("createDate", System.currentTimeMillis());
        aunt.put("invitedBy", inviteCode == null ? "" : inviteCode).put("accountOver", "0.00");
        aunt.put("alias", "aunt_" + aunt.path("auntId").asText()).put("inviteCode", aunt.path("auntId").asText());
        return object("auntId", aunt.get("auntId"));
    }

    private Object forgetPassword(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = auntByPhone(params.get("phone"));
        if (aunt == null) {
            throw new Failure("10003", "该手机号未注册");
        }
        checkCode(params.get("phone"), "2", params.get("code"));
        aunt.put("password", params.get("password"));
        return object("phone", params.get("phone"));
    }

    private Object changePassword(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        if (!aunt.path("password").asText().equals(params.get("oldPassword"))) {
            throw new Failure("10004", "原密码错误");
        }
        aunt.put("password", params.get("newPassword"));
        return object("auntId", aunt.get("auntId"));
    }

    private List<ObjectNode> ownOrders(String auntId) {
        return rows("orders", "generateTime", order -> order.path("auntId").asText().equals(auntId));
    }

    /** Orders still open to this aunt's grabbing under one work type, or all her work types when null. */
    private List<ObjectNode> openOrders(ObjectNode aunt, String workType) {
        return rows("orders", "generateTime", order -> !order.hasNonNull("auntId")
                && order.path("ordersStatus").asInt() == 0
                && (workType == null ? has(aunt.withArray("workTypes"), order.path("ordersType").asText())
                : order.path("ordersType").asText().equals(workType))
                && !has(order.withArray("ignoredBy"), aunt.path("auntId").asText()));
    }

    private static boolean has(ArrayNode values, String value) {
        for (JsonNode item : values) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private List<ObjectNode> messagesOf(String auntId) {
        return rows("messages", "increaseTime", message -> message.path("auntId").asText().equals(auntId));
    }

    private long finishedOrders(String auntId) {
        return ownOrders(auntId).stream().filter(order -> order.path("ordersStatus").asInt() == 3).count();
    }

    private Object first(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        List<ObjectNode> messages = messagesOf(params.get("auntId"));
        ObjectNode first = object("auntId", aunt.get("auntId"), "hisOrder", String.valueOf(finishedOrders(params.get("auntId"))),
                "accountOver", aunt.get("accountOver"), "waitRobOrderSum", String.valueOf(openOrders(aunt, null).size()),
                "grabSingleStatus", aunt.path("grabSingleStatus").asInt(), "workStatus", aunt.get("workStatus"),
                "messageSum", messages.stream().filter(message -> !message.path("read").asBoolean()).count());
        first.putArray("nsMessageVo").addAll(messages.subList(0, Math.min(3, messages.size())));
        return first;
    }

    private Object switchGrab(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        aunt.put("grabSingleStatus", "1".equals(params.get("state")) ? 1 : 0);
        return object("waitRobOrderSum", openOrders(aunt, null).size());
    }

    private Object switchWorkStatus(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        aunt.put("workStatus", "1".equals(params.get("state")) ? 1 : 0);
        return object("waitRobOrderSum", openOrders(aunt, null).size());
    }

    private List<ObjectNode> invited(ObjectNode aunt) {
        return rows("aunts", "createDate", other -> other.path("invitedBy").asText().equals(aunt.path("inviteCode").asText()));
    }

    private Object myInfo(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        return object("auntId", aunt.get("auntId"), "auntName", aunt.get("name"), "auntAvatar", aunt.get("avatar"),
                "ordersScores", aunt.path("ordersScores").floatValue(), "sumInvited", String.valueOf(invited(aunt).size()),
                "accountOver", aunt.get("accountOver"), "hisOrder", String.valueOf(finishedOrders(params.get("auntId"))),
                "workStatus", aunt.path("workStatus").asText(), "accountName", aunt.get("accountName"));
    }

    private Object detailInfo(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        ObjectNode basic = aunt.with("basic");
        return object("aunt", object("auntId", aunt.get("auntId"), "auntName", aunt.get("name"), "auntAvatar",
                aunt.get("avatar"), "ordersScores", aunt.path("ordersScores").floatValue(), "accountOver",
                aunt.get("accountOver"), "hisOrder", String.valueOf(finishedOrders(params.get("auntId"))),
                "accountName", aunt.get("accountName"), "auntNativePlace", basic.get("auntNativePlace"),
                "auntAge", basic.get("auntAge")),
                "auntBasic", basic, "auntSkill", aunt.get("skills"),
                "auntsSynopsis", object("auntSynopsis", aunt.get("synopsis")));
    }

    private Object certificates(Map<String, String> params, HttpExchange exchange) throws Failure {
        ArrayNode list = MAPPER.createArrayNode();
        int id = 1;
        for (JsonNode url : firstNine(aunt(params.get("auntId")).withArray("certificates"))) {
            list.add(object("id", String.valueOf(id++), "url", url));
        }
        return object("skillCertificates", list);
    }

    /** The picture screens have nine places: at most the first nine pictures are sent. */
    private static ArrayNode firstNine(ArrayNode pictures) {
        ArrayNode nine = MAPPER.createArrayNode();
        for (int i = 0; i < pictures.size() && i < 9; i++) {
            nine.add(pictures.get(i));
        }
        return nine;
    }

    private Object messages(Map<String, String> params, HttpExchange exchange) throws Failure {
        aunt(params.get("auntId"));
        return page(messagesOf(params.get("auntId")), params.get("page"), "messageList");
    }

    private Object message(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode message = row("messages", "messageId", params.get("msgId"), "消息不存在");
        message.put("read", true);
        return object("messageContent", message.get("messageContent"), "increaseTime", message.get("increaseTime"));
    }

    /** Withdrawing is open between the system's hours, given in the seed: null then, else why not. */
    private String withdrawClosedReason() {
        JsonNode window = state.path("system").path("withdrawWindow");
        int hour = LocalTime.now().getHour();
        boolean open = hour >= window.path("fromHour").asInt() && hour < window.path("toHour").asInt();
        return open ? null : "不在提现时间内，" + window.path("text").asText();
    }

    private Object balance(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        String closed = withdrawClosedReason();
        return object("auntId", aunt.get("auntId"), "accountOver", aunt.get("accountOver"),
                "cashStatus", closed == null ? "1" : "0",
                "cashTime", state.path("system").path("withdrawWindow").get("text"), "notCashReason", closed);
    }

    private Object incomeList(Map<String, String> params, HttpExchange exchange) throws Failure {
        aunt(params.get("auntId"));
        return page(rows("income", "increaseTime", row -> row.path("auntId").asText().equals(params.get("auntId"))),
                params.get("page"), "nSIncomeOutLayDetailList");
    }

    private Object incomeDetail(Map<String, String> params, HttpExchange exchange) throws Failure {
        return row("income", "incomeOutLayId", params.get("incomeId"), "记录不存在");
    }

    private Object withdraw(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        if (!aunt.path("password").asText().equals(params.get("password"))) {
            throw new Failure("10004", "登录密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(params.get("money"));
        } catch (RuntimeException e) {
            throw new Failure(REFUSED, "请输入正确的提现金额");
        }
        BigDecimal balance = new BigDecimal(aunt.path("accountOver").asText("0"));
        if (amount.signum() <= 0) {
            throw new Failure(REFUSED, "请输入正确的提现金额");
        }
        if (amount.compareTo(balance) > 0) {
            throw new Failure(REFUSED, "提现金额超出可提现余额");
        }
        String closed = withdrawClosedReason();
        if (closed != null) {
            throw new Failure(REFUSED, closed);
        }
        long now = System.currentTimeMillis();
        aunt.put("accountOver", money(balance.subtract(amount)));
        String id = "W" + now;
        state.withArray("withdrawals").add(object("batchRecordId", id, "auntId", aunt.get("auntId"),
                "recordMoney", money(amount), "applicationTime", now, "recordStatus", 0, "device", params.get("device")));
        state.withArray("income").add(object("incomeOutLayId", "I" + now, "auntId", aunt.get("auntId"),
                "incomeSourceType", 2, "incomeDescription", "提现", "incomeOutlayMoney", "-" + money(amount),
                "increaseTime", now));
        return null;
    }

    private Object withdrawHistory(Map<String, String> params, HttpExchange exchange) throws Failure {
        aunt(params.get("auntId"));
        return page(rows("withdrawals", "applicationTime", row -> row.path("auntId").asText().equals(params.get("auntId"))),
                params.get("page"), "hisCashList");
    }

    /** Each invited aunt's finished orders, and the royalties paid to the inviter from her. */
    private List<ObjectNode> inviteRows(ObjectNode aunt) {
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode other : invited(aunt)) {
            String id = other.path("auntId").asText();
            BigDecimal royalty = BigDecimal.ZERO;
            for (ObjectNode income : rows("income", "increaseTime", row -> row.path("fromAuntId").asText().equals(id))) {
                royalty = royalty.add(new BigDecimal(income.path("incomeOutlayMoney").asText()));
            }
            List<ObjectNode> orders = ownOrders(id);
            result.add(object("id", id, "name", other.get("name"), "createDate", other.path("createDate").asText(),
                    "ordersCount", String.valueOf(orders.stream().filter(o -> o.path("ordersStatus").asInt() == 3).count()),
                    "hourlyCount", String.valueOf(orders.stream().filter(o -> o.path("ordersStatus").asInt() == 3
                            && o.path("ordersType").asInt() == 1).count()),
                    "moneyCount", money(royalty)));
        }
        return result;
    }

    private Object inviteTotal(Map<String, String> params, HttpExchange exchange) throws Failure {
        List<ObjectNode> rows = inviteRows(aunt(params.get("auntId")));
        BigDecimal total = BigDecimal.ZERO;
        for (ObjectNode row : rows) {
            total = total.add(new BigDecimal(row.path("moneyCount").asText()));
        }
        return object("moneyCount", money(total), "inviteCount", String.valueOf(rows.size()));
    }

    private Object inviteList(Map<String, String> params, HttpExchange exchange) throws Failure {
        List<ObjectNode> rows = inviteRows(aunt(params.get("auntId")));
        ObjectNode result = page(rows, params.get("page"), "datas");
        result.put("total", String.valueOf(rows.size())).put("page", params.get("page"))
                .put("pagesize", String.valueOf(PAGE_SIZE)).put("totalPage", result.path("totalPage").asText());
        return result;
    }

    /** The order as a row of a list: its number, times and the customer's address. */
    private static ObjectNode listItem(ObjectNode order) {
        ObjectNode item = order.deepCopy();
        item.retain("orderId", "ordersType", "ordersStatus", "auntId");
        item.setAll(order.with("orders"));
        item.setAll(order.with("orderMember"));
        item.remove("userName");
        item.remove("userPhone");
        return item;
    }

    private static List<ObjectNode> listItems(List<ObjectNode> orders) {
        List<ObjectNode> items = new ArrayList<>();
        for (ObjectNode order : orders) {
            items.add(listItem(order));
        }
        return items;
    }

    private Object orderList(Map<String, String> params, HttpExchange exchange) throws Failure {
        aunt(params.get("auntId"));
        return page(listItems(ownOrders(params.get("auntId"))), params.get("page"), "orderList");
    }

    private Object orderDetail(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode detail = row("orders", "orderId", params.get("orderId"), "订单不存在").deepCopy();
        detail.remove("auntId");
        detail.remove("ignoredBy");
        return detail;
    }

    private Object workTypes(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        ArrayNode types = MAPPER.createArrayNode();
        for (JsonNode type : state.path("system").path("auntConfig").path("workTypeList")) {
            if (has(aunt.withArray("workTypes"), type.path("id").asText())) {
                types.add(object("id", type.path("id").asInt(), "name", type.get("name")));
            }
        }
        return object("workTypes", types);
    }

    private Object grabList(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        return page(listItems(openOrders(aunt, params.get("workType"))), params.get("page"), "orderList");
    }

    private Object grab(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        ObjectNode order = row("orders", "orderId", params.get("orderId"), "订单不存在");
        if (aunt.path("auntId").equals(order.path("auntId"))) {
            throw new Failure(REFUSED, "您已抢过该订单");
        }
        if (order.hasNonNull("auntId") || order.path("ordersStatus").asInt() != 0) {
            throw new Failure(REFUSED, "手慢了，该订单已被抢走");
        }
        order.set("auntId", aunt.get("auntId"));
        order.put("ordersStatus", 1);
        return null;
    }

    private Object ignore(Map<String, String> params, HttpExchange exchange) throws Failure {
        ObjectNode aunt = aunt(params.get("auntId"));
        row("orders", "orderId", params.get("orderId"), "订单不存在").withArray("ignoredBy").add(aunt.get("auntId"));
        return null;
    }
}
