// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The HTTP server, its route table, and the in-memory state (users, SMS codes, uploaded files). */
public final class Backend {

    // ---- CONFIGURATION: reference data a real backend is set up with by its operators. ----
    // Plainly fake values. Order matters: the app reads /settingList rows by position.
    // Documents shown in the app (id 1 隐私政策, 2 用户协议): {title, HTML content}.
    static final String[][] DOCS = {
        {"隐私政策", "<h3>隐私政策</h3><p>我们仅收集为您提供招工、找活服务所必需的信息，不会向第三方出售您的个人信息。</p>"},
        {"用户协议", "<h3>用户协议</h3><p>使用本平台即表示您同意如实发布招工与求职信息，并遵守相关法律法规。</p>"},
    };

    static final String[][] SETTINGS = {
        {"投诉电话", "400-000-0001"},          // [0] complaint phone
        {"投诉微信", "complaint_wx_01"},       // [1] complaint WeChat id
        {"客服电话", "400-000-0002"},          // [2] customer service phone
        {"客服微信", "service_wx_01"},         // [3] customer service WeChat id
        {"公众号一", "official_account_01"},   // [4] official account 1
        {"公众号二", "official_account_02"},   // [5] official account 2
        {"短视频号一", "video_account_01"},    // [6] short-video account 1
        {"短视频号二", "video_account_02"},    // [7] short-video account 2
        {"短视频号三", "video_account_03"},    // [8] short-video account 3
        {"工作时间", "周一至周日 09:00-18:00"}, // [9] work time text
        {"群微信", "group_wx_01"},             // [10] group WeChat id
        {"群客服电话", "400-000-0003"},        // [11] group service phone
    };

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // ---- in-memory state ----
    private final Map<Integer, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByLoginKey = new HashMap<>(); // "wx:<code>"
    private int nextUserId = 1;
    private final Map<String, String> pendingSms = new HashMap<>(); // phone -> unused code
    private final Map<String, String> lastSms = new HashMap<>();    // phone -> last printed code
    private final Map<String, byte[]> files = new HashMap<>();
    private final JSONArray complaints = new JSONArray();
    private int nextFileId = 1;
    /** URL of a small PNG served here: the default logo / avatar / picture. */
    public final String placeholder;
    public final Resumes resumes = new Resumes(this);
    public final Works works = new Works(this);
    public final Blogs blogs = new Blogs(this);
    public final Takings takings = new Takings(this);
    public final Orders orders = new Orders(this);
    public final MyBlogs myBlogs = new MyBlogs(this);
    public final Account account = new Account(this);

    private Backend(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        placeholder = storeFile(".png", placeholderPng());
        registerRoutes();
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(b.baseUrl());
    }

    /** Adds a route for one exact path, e.g. "/settingList". */
    public synchronized void route(String path, Handler h) { exact.put(path, h); }

    /** Adds a route for every path under a prefix, e.g. "/workInfo/" (Req.tail gives the id). */
    public synchronized void prefixRoute(String prefix, Handler h) { prefixes.put(prefix, h); }

    /** The SMS code last printed for a phone, or null. */
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    public synchronized User userByToken(String token) { return usersByToken.get(token); }

    public synchronized User userById(int id) { return usersById.get(id); }

    /** Deletes the account: its token, phone and sign-in keys stop working; the record stays for what refers to it. */
    synchronized void deleteUser(User u) throws JSONException {
        usersByToken.remove(u.token);
        usersByPhone.remove(u.phone);
        usersByLoginKey.values().removeIf(x -> x == u);
        u.token = null;
        u.extra.put("deleted", true);
    }

    /** Every user, in sign-up order. */
    synchronized Collection<User> users() { return usersById.values(); }

    /** Keeps bytes under a new name (ext like ".jpg") and returns their URL. */
    public synchronized String storeFile(String ext, byte[] bytes) {
        String name = "f" + (nextFileId++) + "_" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
        files.put(name, bytes);
        return baseUrl() + "/files/" + name;
    }

    // ---- routes ----

    private void registerRoutes() {
        route("/sendSms/register", this::sendSms);
        route("/UserLogin", this::smsLogin);
        route("/userLoginWxApp", this::wxLogin);
        route("/appOneLogin", this::oneLogin);
        route("/uploadImage", this::upload);
        route("/upLoadRecruitment", this::upload);
        route("/settingList", r -> settingList());
        prefixRoute("/bannerInfo/", this::docInfo);
        route("/systemComplaintAdd", this::complaintAdd);
        prefixRoute("/files/", this::file);
        route("/loadRegionApp", r -> Reply.ok(Regions.tree()));
        route("/workerPositionList", r -> Reply.ok(Trades.tree()));
        resumes.register();
        works.register();
        blogs.register();
        takings.register();
        orders.register();
        myBlogs.register();
        account.register();
    }

    private Reply sendSms(Req r) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(-1, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingSms.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return Reply.ok(null);
    }

    private Reply smsLogin(Req r) throws Exception {
        String phone = r.param("loginname"), code = r.param("sms_code");
        if (phone == null || code == null || !code.equals(pendingSms.get(phone))) return Reply.fail(-1, "验证码错误");
        pendingSms.remove(phone);
        User u = usersByPhone.get(phone);
        if (u == null) u = newUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        return signIn(u, r);
    }

    /** Stand-in for WeChat sign-in: the code itself identifies the WeChat user. */
    private Reply wxLogin(Req r) throws Exception {
        String code = r.param("code");
        if (code == null) return Reply.fail(-1, "授权失败");
        User u = usersByLoginKey.computeIfAbsent("wx:" + code, k -> newUser("", "微信用户"));
        return signIn(u, r);
    }

    /** Stand-in for the carrier one-tap sign-in: the token the SDK stand-in issues is the phone; any other token is refused. */
    private Reply oneLogin(Req r) throws Exception {
        String token = r.param("jiguang_login_token");
        if (token == null || !token.matches("1\\d{10}")) return Reply.fail(-1, "授权失败");
        User u = usersByPhone.get(token);
        if (u == null) u = newUser(token, "用户" + token.substring(7));
        return signIn(u, r);
    }

    private User newUser(String phone, String nickname) {
        User u = new User(nextUserId++, phone, nickname);
        usersById.put(u.id, u);
        if (!phone.isEmpty()) usersByPhone.put(phone, u);
        return u;
    }

    /** Gives the user a fresh token (the old one stops working) and stores role / channel if sent. */
    private Reply signIn(User u, Req r) throws Exception {
        u.role = r.intParam("identity_type", u.role);
        if (r.param("channel_id") != null) u.extra.put("channel_id", r.param("channel_id"));
        if (u.token != null) usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        resumes.of(u).put("log_time", now());
        return Reply.ok(u.loginData());
    }

    private Reply upload(Req r) {
        if (r.fileBytes() == null) return Reply.fail(-1, "未上传文件");
        String ext = ".jpg", fn = r.fileName() == null ? "" : r.fileName();
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = fn.substring(dot).toLowerCase();
        return Reply.ok(new JSONArray().put(storeFile(ext, r.fileBytes())));
    }

    private Reply file(Req r) {
        byte[] bytes = files.get(r.tail);
        if (bytes == null) return Reply.raw(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
        String n = r.tail.toLowerCase();
        String type = n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".png") ? "image/png" : "application/octet-stream";
        return Reply.raw(200, type, bytes);
    }

    private Reply complaintAdd(Req r) throws Exception {
        User u = r.requireUser();
        String content = r.param("content");
        if (content == null) return Reply.fail(-1, "请填写投诉内容");
        complaints.put(new JSONObject().put("id", complaints.length() + 1).put("user_id", u.id).put("content", content));
        return Reply.ok(null);
    }

    /** The complaints received so far, oldest first. */
    public synchronized JSONArray complaints() { return complaints; }

    private Reply docInfo(Req r) throws Exception {
        int id = r.id();
        if (id < 1 || id > DOCS.length) return Reply.fail(-1, "文档不存在");
        return Reply.ok(new JSONObject().put("id", id).put("title", DOCS[id - 1][0]).put("content", DOCS[id - 1][1]));
    }

    private Reply settingList() throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < SETTINGS.length; i++) {
            rows.put(new JSONObject().put("id", i + 1).put("kname", SETTINGS[i][0]).put("value", SETTINGS[i][1]));
        }
        return Reply.ok(rows);
    }

    // ---- helpers for routes ----

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The current time as "yyyy-MM-dd HH:mm:ss" (create_time, log_time). */
    static String now() { return LocalDateTime.now().format(TIME); }

    /** One page of rows, {"total","current_page","per_page","data":[...]}; current_page (1-based, default 1) and per_page (default 10) come from the request. */
    static JSONObject page(Req r, List<JSONObject> rows) throws JSONException {
        int per = Math.max(1, r.intParam("per_page", 10)), cur = Math.max(1, r.intParam("current_page", 1));
        JSONArray data = new JSONArray();
        for (int i = 0; i < rows.size(); i++) if (i / per == cur - 1) data.put(rows.get(i));
        return new JSONObject().put("total", rows.size()).put("current_page", cur).put("per_page", per).put("data", data);
    }

    /** A new object with just these keys of from (absent keys left out). */
    static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) o.putOpt(k, from.opt(k));
        return o;
    }

    /** Puts every key of from into to; returns to. */
    static JSONObject merge(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            to.put(k, from.get(k));
        }
        return to;
    }

    /** A deep copy. */
    static JSONObject copy(JSONObject o) throws JSONException { return new JSONObject(o.toString()); }

    /** True when the parameter is absent or equals o's value as text (a filter on one field). */
    static boolean same(Req r, String name, JSONObject o) {
        return r.param(name) == null || r.param(name).equals(o.optString(name));
    }

    /** A tiny valid PNG (8x8 light grey), built by hand: signature, IHDR, IDAT, IEND. */
    static byte[] placeholderPng() {
        int w = 8;
        byte[] pixels = new byte[w * (1 + 3 * w)]; // each row: filter byte 0, then RGB
        for (int i = 0; i < pixels.length; i++) if (i % (1 + 3 * w) != 0) pixels[i] = (byte) 0xdd;
        ByteArrayOutputStream z = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(pixels);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[] {8, 2, 0, 0, 0}).array());
        pngChunk(png, "IDAT", z.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(UTF_8);
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Handler h;
            String tail = "";
            synchronized (this) {
                h = exact.get(path);
                if (h == null) {
                    String best = null;
                    for (String p : prefixes.keySet()) {
                        if (path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
                    }
                    if (best != null) {
                        h = prefixes.get(best);
                        tail = path.substring(best.length());
                    }
                }
            }
            if (h == null) {
                reply = Reply.fail(-404, "接口不存在");
            } else {
                Req req = new Req(this, ex, path, tail, body);
                synchronized (this) {
                    works.expire();
                    reply = h.handle(req);
                }
                if (reply == null) reply = Reply.ok(null);
            }
        } catch (Reply.Failure f) {
            reply = f.reply;
        } catch (Exception e) {
            reply = Reply.fail(-500, e.getMessage() != null ? e.getMessage() : e.toString());
        }
        send(ex, reply);
    }

    private static void send(HttpExchange ex, Reply reply) {
        boolean raw = reply.raw != null;
        byte[] bytes = raw ? reply.raw : reply.envelope().getBytes(UTF_8);
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", raw ? reply.contentType : "application/json; charset=utf-8");
            ex.sendResponseHeaders(raw ? reply.status : 200, bytes.length == 0 ? -1 : bytes.length);
            out.write(bytes);
        } catch (Exception e) {
            System.out.println("[backend] could not send reply: " + e);
        } finally {
            ex.close();
        }
    }
}
