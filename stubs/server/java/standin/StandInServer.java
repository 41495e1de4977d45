package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/*
 * Stand-in for the servers the app talks to, which can't be had: the app maker's API (behind the
 * com.zsxf.framework request classes) and the AI writing services (behind the app's gpt / reqeust
 * helpers and the HTML-to-Word converter). Plain JDK HTTP server + Gson. Every path is served under
 * /release/v1/ on any host; answers are computed from the request and the data files in
 * stubs/server/data (system property standin.data overrides the directory). Users, quotas, feedback
 * and jobs live in memory. Billing stays unpaid: new users are not VIP and have no uses, orders are
 * refused; only the test/grant endpoint (for tests) changes that.
 */
public class StandInServer {

    static final String PREFIX = "/release/v1/";
    static final String BASE = "http://api.example:8889/release/v1/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dir;

    private final JsonObject config;
    private final JsonObject ads;
    private final JsonObject videos;
    private final JsonArray products;
    private final JsonObject templates;
    private final JsonObject giiso;

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokensByAccount = new ConcurrentHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final AtomicLong funcIds = new AtomicLong(1000);

    static class User {
        String account;
        String nickName;
        String avatar;
        String userType = "0";
        String endDate = "";
        long funcId;
        long maxNum;
        long useNum;
    }

    static class Job {
        final String kind;
        final Map<String, String> params;
        final AtomicInteger polls = new AtomicInteger();

        Job(String kind, Map<String, String> params) {
            this.kind = kind;
            this.params = params;
        }
    }

    private StandInServer(int port) throws IOException {
        dir = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        config = read(dir, "config.json").getAsJsonObject();
        ads = read(dir, "ads.json").getAsJsonObject();
        videos = read(dir, "videos.json").getAsJsonObject();
        products = read(dir, "products.json").getAsJsonArray();
        templates = read(dir, "templates.json").getAsJsonObject();
        giiso = read(dir, "giiso.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer s = start(port);
        System.out.println("StandInServer listening on " + s.port());
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, fail("404", "not found"));
                return;
            }
            path = path.substring(PREFIX.length());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), p);
            if ("convert".equals(path)) {
                convert(ex, type, body, p);
                return;
            }
            parseBody(type, body, p);
            if (path.startsWith("page/")) {
                page(ex, path.substring(5));
                return;
            }
            if (path.startsWith("media/") && path.endsWith(".png")) {
                // every picture the data names is the same plain placeholder
                send(ex, 200, "image/png", Files.readAllBytes(dir.resolve("media.png")));
                return;
            }
            JsonObject answer = route(path, p);
            if (answer == null) {
                send(ex, 404, fail("404", "not found"));
            } else {
                // picture addresses name this server as the request reached it (its Host header)
                String json = GSON.toJson(answer).replaceAll(java.util.regex.Pattern.quote(BASE) + "(media/[^\"]*\\.png)",
                        "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX + "$1");
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, fail("500", String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void parseBody(String type, byte[] body, Map<String, String> p) {
        if (body.length == 0) {
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if ((type != null && type.contains("json")) || text.startsWith("{")) {
            JsonElement el = JsonParser.parseString(text);
            if (el.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) {
                        continue;
                    }
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type == null || type.contains("x-www-form-urlencoded")) {
            parseUrlEncoded(text, p);
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "ok");
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static long toLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- routes

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "config/get":
                return configGet(p);
            case "ad/plat":
                return fail("1", "暂无广告");
            case "ad/list":
                return adList(p);
            case "video/list":
                return videoList(p);
            case "user/login":
                return login(p);
            case "user/info":
                return userInfo(p);
            case "user/cancel":
                return cancel(p);
            case "user/function":
                return userFunction(p);
            case "user/function/edit":
                return userFunctionEdit(p);
            case "product/list":
                return productList(p);
            case "order/create":
                return fail("1", "支付通道暂未开通");
            case "mobile/check":
                return get(p, "mobile").matches("\\d{11}") ? ok() : fail("1", "手机号码不正确");
            case "feedback/add":
                return feedbackAdd(p);
            case "feedback/list":
                return feedbackList(p);
            case "version/check": {
                JsonObject o = ok();
                o.add("data", config.get("version"));
                return o;
            }
            case "device/add":
                return ok();
            case "oss/config": {
                JsonObject o = ok();
                JsonObject d = new JsonObject();
                d.addProperty("endpoint", "");
                d.addProperty("bucket", "");
                o.add("data", d);
                return o;
            }
            case "test/grant":
                return testGrant(p);
            case "gpt/chat":
                return blank(p.get("keyword")) ? fail("1", "关键词为空") : gptChat(p);
            case "giiso/job/detail":
                return jobDetail(p);
            case "giiso/car/search":
                return carSearch(p);
            case "giiso/car/job":
                return blank(p.get("seriesId")) ? fail("1", "车系为空") : newJob("car", p);
            case "giiso/city/search":
                return citySearch(p);
            case "giiso/weather/job":
                return blank(p.get("cityId")) ? fail("1", "城市为空") : newJob("weather", p);
            case "giiso/fission/job":
                return blank(Composer.stripHtml(get(p, "content"))) ? fail("1", "内容为空") : newJob("fission", p);
            case "giiso/hotspot/list":
                return hotspotList();
            case "sensitive/check":
                return sensitiveCheck(p);
            case "article/search":
                return articleSearch(p);
            case "template/info":
                return templateInfo(p);
            default:
                return null;
        }
    }

    private JsonObject configGet(Map<String, String> p) {
        JsonObject o = ok();
        JsonArray data = new JsonArray();
        JsonElement entry = config.getAsJsonObject("configs").get(get(p, "keyword"));
        if (entry != null) {
            JsonObject e = entry.getAsJsonObject().deepCopy();
            for (String k : new String[]{"configValue", "remark", "adType", "payType"}) {
                if (!e.has(k)) {
                    e.addProperty(k, "");
                }
            }
            data.add(e);
        }
        o.add("data", data);
        return o;
    }

    private void page(HttpExchange ex, String name) throws IOException {
        JsonElement pg = config.getAsJsonObject("pages").get(name);
        if (pg == null) {
            send(ex, 404, fail("404", "not found"));
            return;
        }
        JsonArray a = pg.getAsJsonArray();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Composer.escape(a.get(0).getAsString())
                + "</title></head><body><h3>" + Composer.escape(a.get(0).getAsString()) + "</h3><p>"
                + Composer.escape(a.get(1).getAsString()) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject adList(Map<String, String> p) {
        JsonObject o = ok();
        JsonObject data = new JsonObject();
        JsonElement list = ads.get(get(p, "code"));
        data.add("dataList", list == null ? new JsonArray() : list.deepCopy());
        o.add("data", data);
        return o;
    }

    /** All rows of a category: 3126 = prompt rows [title, params1]; others = course episodes. */
    private List<JsonObject> videoRows(String categoryId) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement cat = videos.get(categoryId);
        if (cat == null) {
            return rows;
        }
        JsonArray a = cat.getAsJsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject r = new JsonObject();
            int n = i + 1;
            r.addProperty("videoId", categoryId + String.format("%02d", n));
            r.addProperty("categoryId", categoryId);
            if (a.get(i).isJsonArray()) {
                r.addProperty("title", a.get(i).getAsJsonArray().get(0).getAsString());
                r.addProperty("params1", a.get(i).getAsJsonArray().get(1).getAsString());
                r.addProperty("coverImage", "");
                r.addProperty("link", "");
                r.addProperty("upVote", "0");
                r.addProperty("duration", "");
                r.addProperty("description", "");
            } else {
                String title = a.get(i).getAsString();
                r.addProperty("title", "第" + n + "集 " + title);
                r.addProperty("params1", "");
                r.addProperty("coverImage", BASE + "media/" + categoryId + ".png");
                r.addProperty("link", BASE + "media/" + categoryId + "-" + n + ".mp4");
                r.addProperty("upVote", String.valueOf(100 + Math.abs(title.hashCode() % 900)));
                r.addProperty("duration", String.format("%02d:%02d", 5 + n, (n * 17) % 60));
                r.addProperty("description", "<p>" + Composer.escape(title) + "：本集讲解" + Composer.escape(title) + "的要点与练习。</p>");
            }
            rows.add(r);
        }
        return rows;
    }

    private JsonObject videoList(Map<String, String> p) {
        List<JsonObject> all = videoRows(get(p, "categoryId"));
        int size = Math.max(1, toInt(get(p, "pageSize"), 10));
        int index = Math.max(1, toInt(get(p, "pageIndex"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject o = ok();
        o.addProperty("total", String.valueOf(all.size()));
        o.add("rows", rows);
        return o;
    }

    private synchronized JsonObject login(Map<String, String> p) {
        String account = get(p, "loginAccount");
        if (account.isEmpty()) {
            return fail("1", "账号为空");
        }
        String token = tokensByAccount.get(account);
        if (token == null) {
            User u = new User();
            u.account = account;
            u.nickName = blank(p.get("nickName")) ? account : get(p, "nickName");
            u.avatar = get(p, "avatar");
            u.funcId = funcIds.incrementAndGet();
            token = UUID.randomUUID().toString().replace("-", "");
            users.put(token, u);
            tokensByAccount.put(account, token);
        }
        JsonObject o = ok();
        o.addProperty("data", token);
        return o;
    }

    private User user(Map<String, String> p) {
        String token = get(p, "token");
        return token.isEmpty() ? null : users.get(token);
    }

    private JsonObject userInfo(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail("1", "登录已失效");
        }
        JsonObject d = new JsonObject();
        d.addProperty("userName", u.nickName);
        d.addProperty("avatar", u.avatar);
        d.addProperty("userType", u.userType);
        d.addProperty("endDate", u.endDate);
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    /** Removes the token's account: the same number then signs in as a new, unpaid user with no uses. */
    private synchronized JsonObject cancel(Map<String, String> p) {
        User u = users.remove(get(p, "token"));
        if (u == null) {
            return fail("1", "登录已失效");
        }
        tokensByAccount.remove(u.account);
        return ok();
    }

    private JsonObject userFunction(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail("1", "登录已失效");
        }
        JsonObject d = new JsonObject();
        synchronized (u) {
            d.addProperty("id", u.funcId);
            d.addProperty("maxNum", u.maxNum);
            d.addProperty("useNum", u.useNum);
        }
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    private JsonObject userFunctionEdit(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail("1", "登录已失效");
        }
        synchronized (u) {
            u.useNum += toLong(get(p, "useNum"), 0);
        }
        return ok();
    }

    private JsonObject testGrant(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail("1", "登录已失效");
        }
        synchronized (u) {
            if (!blank(p.get("vip"))) {
                boolean vip = "1".equals(get(p, "vip"));
                u.userType = vip ? "1" : "0";
                Calendar c = Calendar.getInstance();
                c.add(Calendar.YEAR, 1);
                u.endDate = vip ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()) : "";
            }
            if (!blank(p.get("uses"))) {
                u.maxNum = toLong(get(p, "uses"), u.maxNum);
            }
        }
        return ok();
    }

    private JsonObject productList(Map<String, String> p) {
        String useType = get(p, "useType");
        JsonArray data = new JsonArray();
        for (JsonElement e : products) {
            JsonObject r = e.getAsJsonObject();
            if (useType.equals(r.get("useType").getAsString())) {
                JsonObject c = r.deepCopy();
                c.remove("useType");
                data.add(c);
            }
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private JsonObject feedbackAdd(Map<String, String> p) {
        JsonObject o = new JsonObject();
        if (blank(p.get("feed_back"))) {
            o.addProperty("code", 1);
            o.addProperty("msg", "内容为空");
            return o;
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("imei", get(p, "imei"));
        f.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        f.put("opinion", get(p, "feed_back"));
        f.put("phone", get(p, "phone_num"));
        f.put("reply", "");
        synchronized (feedback) {
            feedback.add(f);
        }
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    private JsonObject feedbackList(Map<String, String> p) {
        String imei = get(p, "imei");
        JsonArray data = new JsonArray();
        synchronized (feedback) {
            for (Map<String, String> f : feedback) {
                if (f.get("imei").equals(imei)) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"createTime", "opinion", "phone", "reply"}) {
                        r.addProperty(k, f.get(k));
                    }
                    data.add(r);
                }
            }
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- AI writing

    /** A writing job that counts the request's useNum against the signed-in user's uses (never past maxNum). */
    private JsonObject gptChat(Map<String, String> p) {
        User u = user(p);
        if (u != null) {
            synchronized (u) {
                u.useNum = Math.min(u.maxNum, u.useNum + toLong(get(p, "useNum"), 0));
            }
        }
        return newJob("gpt", p);
    }

    private JsonObject newJob(String kind, Map<String, String> p) {
        String taskId = UUID.randomUUID().toString();
        jobs.put(taskId, new Job(kind, new HashMap<>(p)));
        JsonObject d = new JsonObject();
        d.addProperty("taskId", taskId);
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    private JsonObject jobDetail(Map<String, String> p) {
        String taskId = get(p, "taskId");
        Job job = jobs.get(taskId);
        if (job == null) {
            return fail("2", "任务不存在");
        }
        if (job.polls.getAndIncrement() == 0) {
            return fail("1", "processing");
        }
        String[] article = compose(job);
        JsonObject item = new JsonObject();
        item.addProperty("title", article[0]);
        item.addProperty("content", article[1]);
        JsonArray result = new JsonArray();
        result.add(item);
        JsonObject d = new JsonObject();
        d.addProperty("taskId", taskId);
        d.add("result", result);
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    private String[] compose(Job job) {
        Map<String, String> p = job.params;
        switch (job.kind) {
            case "car":
                return Composer.car(get(p, "seriesName"), template("automobile_writing", get(p, "templateId")));
            case "weather":
                return Composer.weather(cityName(get(p, "cityId")), template("weather_forecast", get(p, "templateId")));
            case "fission":
                return Composer.fission(get(p, "content"), get(p, "originality"), get(p, "title"));
            default:
                return Composer.gpt(get(p, "keyword"), get(p, "topic"), get(p, "subject"));
        }
    }

    /** The {title, materialDesc} of the ad-list item whose link is the template id (first one if none). */
    private String[] template(String code, String templateId) {
        JsonArray list = ads.getAsJsonArray(code);
        JsonObject hit = list.get(0).getAsJsonObject();
        for (JsonElement e : list) {
            if (templateId.equals(e.getAsJsonObject().get("link").getAsString())) {
                hit = e.getAsJsonObject();
            }
        }
        return new String[]{hit.get("title").getAsString(), hit.get("materialDesc").getAsString()};
    }

    private String cityName(String cityId) {
        for (JsonElement e : giiso.getAsJsonArray("cities")) {
            if (e.getAsJsonArray().get(0).getAsString().equals(cityId)) {
                return e.getAsJsonArray().get(1).getAsString();
            }
        }
        return cityId;
    }

    private JsonObject carSearch(Map<String, String> p) {
        String kw = get(p, "keyword");
        JsonArray rows = new JsonArray();
        for (JsonElement e : giiso.getAsJsonArray("cars")) {
            String text = e.getAsJsonArray().get(1).getAsString();
            if (text.toLowerCase().contains(kw.toLowerCase())) {
                JsonObject r = new JsonObject();
                r.addProperty("id", e.getAsJsonArray().get(0).getAsString());
                r.addProperty("text", text);
                rows.add(r);
            }
        }
        if (rows.size() == 0) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "car-" + Integer.toHexString(kw.hashCode()));
            r.addProperty("text", kw);
            rows.add(r);
        }
        JsonObject o = ok();
        o.add("rows", rows);
        return o;
    }

    private JsonObject citySearch(Map<String, String> p) {
        String kw = get(p, "keyword");
        JsonArray rows = new JsonArray();
        for (JsonElement e : giiso.getAsJsonArray("cities")) {
            String name = e.getAsJsonArray().get(1).getAsString();
            if (name.contains(kw) || (!kw.isEmpty() && kw.contains(name))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", e.getAsJsonArray().get(0).getAsString());
                r.addProperty("cityShowName", name);
                rows.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", rows.size());
        JsonObject o = ok();
        o.add("data", d);
        o.add("rows", rows);
        return o;
    }

    private JsonObject hotspotList() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : giiso.getAsJsonArray("hotspots")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            for (String k : new String[]{"list_en", "list_show_name", "list_name", "source_name"}) {
                r.addProperty(k, src.get(k).getAsString());
            }
            JsonArray list = new JsonArray();
            JsonArray titles = src.getAsJsonArray("list");
            for (int i = 0; i < titles.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("title", titles.get(i).getAsString());
                item.addProperty("sort_no", String.valueOf(i + 1));
                item.addProperty("star", String.valueOf(Math.max(1, 5 - i)));
                item.addProperty("url", "");
                list.add(item);
            }
            r.add("list", list);
            rows.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject o = ok();
        o.add("data", d);
        o.add("rows", rows);
        return o;
    }

    private JsonObject sensitiveCheck(Map<String, String> p) {
        String kw = get(p, "keyword");
        JsonObject o = new JsonObject();
        for (JsonElement e : giiso.getAsJsonArray("sensitive")) {
            if (kw.contains(e.getAsString())) {
                o.addProperty("code", 9);
                o.addProperty("msg", "内容包含敏感词：" + e.getAsString());
                return o;
            }
        }
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    private JsonObject articleSearch(Map<String, String> p) {
        String kw = get(p, "keyword");
        JsonArray rows = new JsonArray();
        if (!kw.isEmpty()) {
            for (JsonElement e : giiso.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                String title = a.get("title").getAsString();
                String text = a.get("text").getAsString();
                if (title.contains(kw) || text.contains(kw)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("videoId", a.get("videoId").getAsString());
                    r.addProperty("title", title);
                    r.addProperty("description", Composer.paragraphs(text.split("\\|")));
                    rows.add(r);
                }
            }
        }
        JsonObject o = ok();
        o.addProperty("total", String.valueOf(rows.size()));
        o.add("rows", rows);
        return o;
    }

    private JsonObject templateInfo(Map<String, String> p) {
        JsonElement rows = templates.get(get(p, "tags"));
        if (rows == null) {
            JsonObject o = fail("1", "暂无模板");
            o.add("rows", new JsonArray());
            return o;
        }
        JsonObject o = ok();
        o.add("rows", rows.deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- HTML to Word

    private void convert(HttpExchange ex, String type, byte[] body, Map<String, String> p) throws IOException {
        String html = null;
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 keeps every byte, so the parts can be cut as text and decoded afterwards
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) {
                    continue;
                }
                String headers = part.substring(0, sep);
                String content = part.substring(sep + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!m.find()) {
                    continue;
                }
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if ("file".equals(m.group(1))) {
                    html = value;
                } else {
                    p.put(m.group(1), value);
                }
            }
        }
        if (html == null) {
            send(ex, 400, fail("1", "文件为空"));
            return;
        }
        send(ex, 200, "application/msword", Composer.wordHtml(html).getBytes(StandardCharsets.UTF_8));
    }
}
