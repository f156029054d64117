/*
 * handle decodes the query, reads the body and works out the device id. It then runs route while
 * holding the instance lock, so only one request at a time touches the maps, and any exception
 * becomes a 500. route first matches "METHOD path" exactly, then PATCH edits, stored files, drawn
 * icons and the release apk; anything else gets a 404. Most errors are still HTTP 200, with a
 * non-zero code inside the envelope. A bearer token maps to a User. Cancelling an account keeps
 * the User but drops its bookmarks. An upload needs a policy that get_upload_info has signed with
 * HMAC and that has not expired.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.tools.AESUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Local stand-in for the app's servers (account, SMS, cloud bookmarks, feedback and uploads, tools, featured
 * sites, hot lists, weather, settings, splash/ads flags, update check, agreements, install and search reports,
 * OCR and the search-suggestion engine). One HTTP server on the JDK's com.sun.net.httpserver, bound to
 * 127.0.0.1, routed by method and path whatever host the app named; the app is pointed at it with the system
 * property peltelor.server (see Config.route). Data lives in memory. Encrypted fields use the app's AESUtils.
 * Stand-ins for outside services: SMS delivery (the code is printed to stdout and kept for
 * {@link #lastSmsCode}), weather, hot-list feeds, OCR, search suggestions, messenger login and ads (no ad).
 * Run alone: {@code java -cp <app classes + fastjson> server.LocalServer [port]}.
 */
public class LocalServer {
    private static final String BRAND_HEADER = "Duoyu-id";
    private static final String BRAND_MARK = "#Duoyu#";
    private static final Pattern MOBILE = Pattern.compile(
            "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");
    private static final long SMS_TTL = 5 * 60 * 1000L;
    private static final long SMS_RESEND = 60 * 1000L;
    private static final long UPLOAD_TTL = 10 * 60 * 1000L;
    private static final int UPLOAD_MAX = 2 * 1024 * 1024;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final byte[] uploadKey = new byte[32];

    private static class User {
        long id;
        String mobile;
        String nickname;
        String avatar = "";
        String oauth;
        byte[] salt;
        byte[] hash;
        boolean cancelled;
        CloudBookmarks bookmarks = new CloudBookmarks();
    }

    private static class Sms {
        String code;
        long at;
        int attempts;
        boolean used;
    }

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JSONObject>> records = new HashMap<>();
    private final Map<String, Integer> toolUse = new HashMap<>();
    private final JSONArray tools = new JSONArray();
    private final JSONArray featured = new JSONArray();
    private String releaseName = "1.9.8";
    private int releaseCode = 24;
    private String releaseNotes = "";
    private byte[] releaseApk;

    private LocalServer(int port) throws IOException {
        random.nextBytes(uploadKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        seedCatalogue();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer(port);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        System.out.println("LocalServer on " + s.baseUrl() + "  (run the app with -Dpeltelor.server=" + s.baseUrl() + ")");
    }

    // ---- what tests and a tester read or set ----

    /** The latest SMS code issued for this phone, or null. */
    public synchronized String lastSmsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    /** Cloud bookmarks {id, name, url, dir_id, favicon, update_at} of the active account with this phone. */
    public synchronized List<JSONObject> bookmarksOf(String mobile) {
        return bookmarkRows(mobile, "bookmarks");
    }

    /** Cloud folders {id, name, pid, update_at} of the active account with this phone. */
    public synchronized List<JSONObject> bookmarkDirsOf(String mobile) {
        return bookmarkRows(mobile, "dirs");
    }

    private List<JSONObject> bookmarkRows(String mobile, String key) {
        User u = byMobile(mobile);
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = u == null ? new JSONArray() : u.bookmarks.snapshot().getJSONArray(key);
        for (int i = 0; i < rows.size(); i++) {
            out.add(rows.getJSONObject(i));
        }
        return out;
    }

    /** Adds a cloud folder for this account, as the folder endpoint would, and returns its id. */
    public synchronized long addBookmarkDir(String mobile, String name, long pid) {
        return byMobile(mobile).bookmarks.addDir(name, pid);
    }

    /** Adds a cloud bookmark for this account, as the add endpoint would, and returns its id. */
    public synchronized long addBookmark(String mobile, long dirId, String name, String url) {
        return byMobile(mobile).bookmarks.addMark(dirId, name, url, "", null);
    }

    /** Registers an account as the register endpoint would (without the SMS step) and returns a login token. */
    public synchronized String addUser(String mobile, String password) throws Exception {
        return session(newUser(mobile, password)).getString("token");
    }

    /** Stored reports: feedback, recommend, search_words, tool_stats, installs, cancel_reasons. */
    public synchronized List<JSONObject> records(String kind) {
        return new ArrayList<>(records.computeIfAbsent(kind, k -> new ArrayList<>()));
    }

    /** The release the update check compares the client's version with; apk is served as its download. */
    public synchronized void setRelease(String versionName, int versionCode, String notes, byte[] apk) {
        releaseName = versionName;
        releaseCode = versionCode;
        releaseNotes = notes;
        releaseApk = apk;
    }

    // ---- plumbing ----

    private static class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        HttpExchange ex;
        byte[] body;
        String device = "";

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        JSONObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? new JSONObject() : JSON.parseObject(s);
        }
    }

    private static class Reply {
        int status;
        String type;
        byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            r.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                for (String kv : uri.getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    r.query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            r.body = readAll(ex.getRequestBody());
            r.device = deviceOf(r);
            synchronized (this) {
                reply = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = plain(500, "服务器错误: " + e, null);
            reply.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) throws Exception {
        String p = r.path;
        switch (r.method + " " + p) {
            case "GET /and/v2/ads/screen_status": return enc(0, "ok", new JSONObject().fluentPut("status", 0));
            case "GET /and/v2/setting": return enc(0, "ok", new JSONObject().fluentPut("spread_ad_time", "30"));
            case "GET /and/v2/activity/info": return plain(400, "暂无活动", new JSONObject());
            case "GET /v1/api/android_replace": return enc(0, "ok", new JSONArray());
            case "GET /v1/api/spread_pic": return plain(0, "ok", new JSONArray());
            case "GET /v1/api/content/privacy_agreement": return plain(0, "ok", agreement(true));
            case "GET /v1/api/content/user_agreement": return plain(0, "ok", agreement(false));
            case "GET /and/v2/featured_websites": return enc(0, "ok", featured);
            case "POST /and/v2/featured_websites/recommend": return recommend(r);
            case "GET /and/v2/weather": return enc(0, "ok", weather(r));
            case "GET /and/v2/tool/default": return enc(0, "ok", defaultTools());
            case "GET /and/v2/tool/list": return enc(0, "ok", tools);
            case "POST /and/v2/tool/statistics": return toolStatistics(r);
            case "GET /and/v2/trending_topic": return enc(0, "ok", hotList(r.query.get("type")));
            case "POST /browser/submit_install_info": return install(r);
            case "POST /search_word/submit": return searchWord(r);
            case "GET /su": return suggestions(r.query.get("wd"));
            case "GET /api/checkClient": return checkClient(r);
            case "POST /and/v2/sms_send": return smsSend(r);
            case "POST /and/v2/check_sms_code": return checkSms(r);
            case "POST /and/v2/user/register": return register(r);
            case "POST /and/v2/user/login": return login(r);
            case "POST /and/v2/wechat/op_login": return messengerLogin(r);
            case "POST /and/v2/user/forgot_password": return forgotPassword(r);
            case "POST /and/v2/user/binding_mobile": return bindMobile(r);
            case "POST /and/v2/user/profile": return profile(r);
            case "GET /and/v2/user/cancel_account": return cancelAccount(r);
            case "POST /and/v2/user/cancel_account": return cancelReason(r);
            case "GET /and/v2/get_upload_info": return uploadInfo(r);
            case "POST /and/v2/upload": return upload(r);
            case "POST /and/v2/feedback": return feedback(r);
            case "GET /and/v2/bookmark": return bookmarkPull(r);
            case "POST /and/v2/bookmark": return bookmarkAdd(r);
            case "POST /and/v2/bookmark/dir": return bookmarkDir(r);
            case "POST /and/v2/bookmark/merge": return bookmarkSync(r, false);
            case "POST /and/v2/bookmark/local": return bookmarkSync(r, true);
            case "POST /and/v2/bookmark/destroy": return bookmarkDestroy(r);
            case "POST /and/v2/bookmark/dir/destroy": return bookmarkDirDestroy(r);
            case "POST /and/v2/bookmark/grade": return bookmarkMove(r);
            case "POST /upload_ocr": return ocr(r);
            case "GET /": return page(r);
            default:
        }
        Matcher m;
        if ("PATCH".equals(r.method) && (m = Pattern.compile("/and/v2/bookmark/(dir/)?(\\d+)").matcher(p)).matches()) {
            return bookmarkEdit(r, m.group(1) != null, Long.parseLong(m.group(2)));
        }
        if ("GET".equals(r.method) && p.startsWith("/files/") && files.containsKey(p.substring(7))) {
            return new Reply(200, mimeOf(files.get(p.substring(7))), files.get(p.substring(7)));
        }
        if ("GET".equals(r.method) && (m = Pattern.compile("/icons/(\\w+)\\.png").matcher(p)).matches()) {
            return new Reply(200, "image/png", icon(m.group(1)));
        }
        if ("GET".equals(r.method) && p.equals("/download/" + releaseName + ".apk") && releaseApk != null) {
            return new Reply(200, "application/vnd.android.package-archive", releaseApk);
        }
        Reply nf = plain(404, "not found: " + r.method + " " + p, null);
        nf.status = 404;
        return nf;
    }

    /** Envelope with data encrypted by AESUtils; data is always there (an empty object when none). */
    private Reply enc(int code, String msg, Object data) {
        String text = AESUtils.encrypt(JSON.toJSONString(data == null ? new JSONObject() : data));
        JSONObject o = new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg)
                .fluentPut("data", text.replaceAll("[\t\n\r]", ""));
        return new Reply(200, "application/json; charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private Reply plain(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return new Reply(200, "application/json; charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Device id from the encrypted "deviceId#Duoyu#time" header, else the plain DeviceCode header. */
    private static String deviceOf(Req r) {
        String h = r.header(BRAND_HEADER);
        if (!h.isEmpty()) {
            try {
                String plain = AESUtils.decrypt(h);
                int i = plain.lastIndexOf(BRAND_MARK);
                return i < 0 ? plain : plain.substring(0, i);
            } catch (RuntimeException e) {
                return h;
            }
        }
        return r.header("DeviceCode");
    }

    /** The account of "Authorization: Bearer token"; cancelled accounts only when allowCancelled. */
    private User bearer(Req r, boolean allowCancelled) {
        String a = r.header("Authorization");
        User u = a.startsWith("Bearer ") ? tokens.get(a.substring(7).trim()) : null;
        return u == null || (u.cancelled && !allowCancelled) ? null : u;
    }

    private void record(String kind, JSONObject row) {
        row.putIfAbsent("device", "");
        row.put("at", System.currentTimeMillis());
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(row);
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (!u.cancelled && mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    // ---- account ----

    private Reply smsSend(Req r) {
        String mobile = str(r.json(), "mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return enc(1, "手机号格式不正确", null);
        }
        Sms last = sms.get(mobile);
        long now = System.currentTimeMillis();
        if (last != null && now - last.at < SMS_RESEND) {
            return enc(1, "验证码发送过于频繁，请" + ((SMS_RESEND - (now - last.at)) / 1000 + 1) + "秒后再试", null);
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.at = now;
        sms.put(mobile, s);
        // SMS delivery stand-in: the message goes to the server's log.
        System.out.println("[LocalServer] SMS to " + mobile + ": 验证码 " + s.code + "，5分钟内有效");
        return enc(0, "验证码已发送", null);
    }

    /** Checks and, when right, uses up the latest code for mobile; null when fine, else the message. */
    private String useSms(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || s.used || System.currentTimeMillis() - s.at > SMS_TTL) {
            return "验证码已失效，请重新获取";
        }
        if (s.attempts >= 5) {
            return "验证码错误次数过多，请重新获取";
        }
        if (!s.code.equals(code)) {
            s.attempts++;
            return "验证码错误";
        }
        s.used = true;
        return null;
    }

    private static String passwordRule(String pw) {
        if (pw == null || pw.trim().isEmpty()) {
            return "请输入密码";
        }
        return pw.length() < 6 || pw.length() > 20 ? "密码长度需为6到20位" : null;
    }

    private Reply checkSms(Req r) {
        JSONObject b = r.json();
        String err = useSms(str(b, "mobile"), str(b, "sms_code"));
        return err == null ? enc(0, "验证成功", null) : enc(1, err, null);
    }

    private Reply register(Req r) throws Exception {
        JSONObject b = r.json();
        String mobile = str(b, "mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return enc(1, "手机号格式不正确", null);
        }
        if (byMobile(mobile) != null) {
            return enc(1, "该手机号已注册，请直接登录", null);
        }
        String pwErr = passwordRule(str(b, "password"));
        if (pwErr != null) {
            return enc(1, pwErr, null);
        }
        String err = useSms(mobile, str(b, "sms_code"));
        if (err != null) {
            return enc(1, err, null);
        }
        newUser(mobile, str(b, "password"));
        return enc(0, "注册成功，请登录", null);
    }

    private User newUser(String mobile, String password) throws Exception {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        setPassword(u, password);
        users.add(u);
        return u;
    }

    private Reply login(Req r) throws Exception {
        JSONObject b = r.json();
        String name = str(b, "username");
        User u = byMobile(name);
        if (u == null && users.stream().anyMatch(c -> c.cancelled && name.equals(c.mobile))) {
            return enc(1, "该账号已注销", null);
        }
        if (u == null || u.hash == null || !MessageDigest.isEqual(hash(str(b, "password"), u.salt), u.hash)) {
            return enc(1, "账号或密码错误", null);
        }
        return enc(0, "登录成功", session(u));
    }

    private JSONObject session(User u) {
        byte[] t = new byte[24];
        random.nextBytes(t);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(t);
        tokens.put(token, u);
        return new JSONObject().fluentPut("token", token).fluentPut("user", userJson(u));
    }

    private static JSONObject userJson(User u) {
        return new JSONObject().fluentPut("nickname", u.nickname).fluentPut("mobile", u.mobile == null ? "" : u.mobile)
                .fluentPut("avatar", u.avatar);
    }

    /** Messenger login stand-in: the SDK's auth code stands for the messenger account itself. */
    private Reply messengerLogin(Req r) {
        String code = str(r.json(), "code");
        if (code.isEmpty()) {
            Reply bad = plain(1, "缺少授权码", null);
            bad.status = 400;
            return bad;
        }
        User u = null;
        for (User c : users) {
            if (!c.cancelled && code.equals(c.oauth)) {
                u = c;
            }
        }
        if (u == null) {
            u = new User();
            u.id = users.size() + 1;
            u.oauth = code;
            u.nickname = "微信用户" + Integer.toHexString(code.hashCode() & 0xffff);
            users.add(u);
        }
        return enc(0, "登录成功", session(u));
    }

    private Reply forgotPassword(Req r) throws Exception {
        JSONObject b = r.json();
        String mobile = str(b, "mobile");
        User u = byMobile(mobile);
        if (u == null) {
            return enc(1, "该手机号未注册", null);
        }
        String pwErr = passwordRule(str(b, "password_new"));
        if (pwErr != null) {
            return enc(1, pwErr, null);
        }
        String err = useSms(mobile, str(b, "sms_code"));
        if (err != null) {
            return enc(1, err, null);
        }
        setPassword(u, str(b, "password_new"));
        tokens.values().removeIf(x -> x == u);
        return enc(0, "密码修改成功，请重新登录", null);
    }

    private Reply bindMobile(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        String mobile = str(b, "mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return enc(1, "手机号格式不正确", null);
        }
        User other = byMobile(mobile);
        if (other != null && other != u) {
            return enc(1, "该手机号已绑定其他账号", null);
        }
        String err = useSms(mobile, str(b, "sms_code"));
        if (err != null) {
            return enc(1, err, null);
        }
        u.mobile = mobile;
        return enc(0, "绑定成功", userJson(u));
    }

    private Reply profile(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        String nick = str(r.json(), "nickname").trim();
        if (nick.isEmpty() || nick.length() > 20) {
            return enc(1, "昵称需为1到20个字符", null);
        }
        u.nickname = nick;
        return enc(0, "修改成功", userJson(u));
    }

    private Reply cancelAccount(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        u.cancelled = true;
        u.bookmarks = new CloudBookmarks();
        return enc(0, "账号已注销", null);
    }

    private Reply cancelReason(Req r) {
        User u = bearer(r, true);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        record("cancel_reasons", new JSONObject().fluentPut("user", u.id).fluentPut("device", r.device)
                .fluentPut("option", b.getJSONArray("option")).fluentPut("reason", str(b, "reason")));
        return enc(0, "提交成功", null);
    }

    private void setPassword(User u, String pw) throws Exception {
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.hash = hash(pw, u.salt);
    }

    private static byte[] hash(String pw, byte[] salt) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(pw.toCharArray(), salt, 10000, 256);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    }

    // ---- cloud bookmarks ----

    private Reply bookmarkPull(Req r) {
        User u = bearer(r, false);
        return u == null ? enc(401, "请先登录", null) : enc(0, "ok", u.bookmarks.snapshot());
    }

    private Reply bookmarkAdd(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        long dir = b.getLongValue("dir_id");
        if (!u.bookmarks.isFolder(dir)) {
            return enc(1, "文件夹不存在", null);
        }
        if (str(b, "url").isEmpty()) {
            return enc(1, "网址不能为空", null);
        }
        long id = u.bookmarks.addMark(dir, str(b, "name"), str(b, "url"), b.getString("favicon"), null);
        return enc(0, "添加成功", new JSONObject().fluentPut("id", id));
    }

    private Reply bookmarkDir(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        long pid = b.getLongValue("pid");
        if (str(b, "name").trim().isEmpty() || !u.bookmarks.isFolder(pid)) {
            return enc(1, str(b, "name").trim().isEmpty() ? "文件夹名称不能为空" : "上级文件夹不存在", null);
        }
        return enc(0, "创建成功", new JSONObject().fluentPut("id", u.bookmarks.addDir(str(b, "name"), pid)));
    }

    private Reply bookmarkSync(Req r, boolean replace) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        u.bookmarks.sync(b.getJSONArray("dirs"), b.getJSONArray("bookmarks"), replace);
        return enc(0, "同步成功", u.bookmarks.snapshot());
    }

    private Reply bookmarkDestroy(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        u.bookmarks.deleteMarks(ids(r.json().getJSONArray("ids")));
        return enc(0, "删除成功", null);
    }

    private Reply bookmarkDirDestroy(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        u.bookmarks.deleteDirs(ids(b.getJSONArray("dir_ids")));
        u.bookmarks.deleteMarks(ids(b.getJSONArray("bookmark_ids")));
        return enc(0, "删除成功", null);
    }

    private Reply bookmarkMove(Req r) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        boolean ok = u.bookmarks.move(ids(b.getJSONArray("dir_ids")), ids(b.getJSONArray("bookmark_ids")),
                b.getLongValue("pid"));
        return ok ? enc(0, "移动成功", null) : enc(1, "目标文件夹不存在", null);
    }

    private Reply bookmarkEdit(Req r, boolean dir, long id) {
        User u = bearer(r, false);
        if (u == null) {
            return enc(401, "请先登录", null);
        }
        JSONObject b = r.json();
        boolean ok = dir ? u.bookmarks.editDir(id, b.getLong("pid"), b.getString("name"))
                : u.bookmarks.editMark(id, b.getLong("dir_id"), b.getString("name"), b.getString("url"), b.getString("favicon"));
        return ok ? enc(0, "修改成功", null) : enc(1, dir ? "文件夹不存在" : "书签不存在", null);
    }

    private static List<Long> ids(JSONArray arr) {
        List<Long> out = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.size(); i++) {
            Object o = arr.get(i);
            out.add(o instanceof JSONObject ? ((JSONObject) o).getLongValue("id") : Long.parseLong(String.valueOf(o)));
        }
        return out;
    }

    // ---- feedback, uploads, recommendations ----

    private Reply uploadInfo(Req r) throws Exception {
        String policy = Base64.getUrlEncoder().withoutPadding().encodeToString(new JSONObject(true)
                .fluentPut("device", r.device).fluentPut("expires", System.currentTimeMillis() + UPLOAD_TTL)
                .fluentPut("max_size", UPLOAD_MAX).toJSONString().getBytes(StandardCharsets.UTF_8));
        return enc(0, "ok", new JSONObject().fluentPut("path", base + "/and/v2/upload").fluentPut("policy", policy)
                .fluentPut("signature", sign(policy)).fluentPut("domain", base + "/files/"));
    }

    private String sign(String policy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(uploadKey, "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    }

    private Reply upload(Req r) throws Exception {
        Map<String, Part> parts = new LinkedHashMap<>();
        for (Part p : multipart(r)) {
            parts.put(p.name, p);
        }
        Part policy = parts.get("policy");
        Part signature = parts.get("signature");
        Part file = parts.get("file");
        if (policy == null || signature == null || !MessageDigest.isEqual(sign(policy.text()).getBytes(StandardCharsets.UTF_8),
                signature.text().getBytes(StandardCharsets.UTF_8))) {
            return plain(403, "上传凭证无效", null);
        }
        JSONObject pol = JSON.parseObject(new String(Base64.getUrlDecoder().decode(policy.text()), StandardCharsets.UTF_8));
        if (pol.getLongValue("expires") < System.currentTimeMillis()) {
            return plain(403, "上传凭证已过期", null);
        }
        if (file == null || file.data.length == 0) {
            return plain(400, "缺少文件", null);
        }
        if (file.data.length > pol.getIntValue("max_size")) {
            return plain(413, "文件不能超过2M", null);
        }
        String ext = imageExt(file.data);
        if (ext == null) {
            return plain(415, "只能上传图片", null);
        }
        byte[] n = new byte[8];
        random.nextBytes(n);
        String name = "fb_" + new java.math.BigInteger(1, n).toString(16) + "." + ext;
        files.put(name, file.data);
        return jsonReply(new JSONObject(true).fluentPut("code", 200).fluentPut("msg", "上传成功").fluentPut("url", name));
    }

    private Reply feedback(Req r) {
        JSONObject b = r.json();
        int type = b.getIntValue("type");
        if (type < 1 || type > 3) {
            return enc(1, "反馈类型不正确", null);
        }
        if (str(b, "content").trim().isEmpty() || str(b, "contact").trim().isEmpty()) {
            return enc(1, "请填写反馈内容和联系方式", null);
        }
        String pictures = str(b, "pictures");
        for (String url : pictures.isEmpty() ? new String[0] : pictures.split(",")) {
            String prefix = base + "/files/";
            if (!url.startsWith(prefix) || !files.containsKey(url.substring(prefix.length()))) {
                return enc(1, "图片地址无效，请重新上传", null);
            }
        }
        record("feedback", new JSONObject(true).fluentPut("device", r.device).fluentPut("type", type)
                .fluentPut("content", str(b, "content")).fluentPut("contact", str(b, "contact"))
                .fluentPut("pictures", pictures));
        return enc(0, "提交成功，感谢您的反馈", null);
    }

    private Reply recommend(Req r) {
        JSONObject b = r.json();
        for (String k : new String[]{"type_name", "name", "link", "reason"}) {
            if (str(b, k).trim().isEmpty()) {
                return enc(1, "请完整填写推荐信息", null);
            }
        }
        String link = str(b, "link").trim();
        if (!link.matches("(?i)(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#].*)?")) {
            return enc(1, "网址格式不正确", null);
        }
        record("recommend", new JSONObject(true).fluentPut("device", r.device).fluentPut("type_name", str(b, "type_name"))
                .fluentPut("name", str(b, "name")).fluentPut("link", link).fluentPut("reason", str(b, "reason"))
                .fluentPut("status", "pending"));
        return enc(0, "推荐成功，审核通过后展示", null);
    }

    // ---- tools, featured sites, reports ----

    private void seedCatalogue() {
        String[][] rows = {
                // id, category, name, url (the home defaults are DEFAULT_TOOLS)
                {"1", "1", "热榜", "HotBot"}, {"2", "1", "精选网址", "Choiceness"}, {"3", "1", "工具箱", "FunctionalTool"},
                {"4", "1", "行业网址", "Industry"}, {"5", "3", "翻译", "https://cn.bing.com/translator"},
                {"6", "2", "地图", "https://map.baidu.com/"}, {"7", "2", "快递查询", "https://m.kuaidi100.com/"},
                {"8", "2", "天气预报", "https://m.weather.com.cn/"},
                {"9", "3", "计算器", "https://cn.bing.com/search?q=%E8%AE%A1%E7%AE%97%E5%99%A8"},
                {"10", "3", "汇率换算", "https://cn.bing.com/search?q=%E6%B1%87%E7%8E%87%E6%8D%A2%E7%AE%97"}};
        String[] categories = {"推荐", "生活", "效率"};
        for (int c = 0; c < categories.length; c++) {
            JSONArray list = new JSONArray();
            for (String[] t : rows) {
                if (t[1].equals(String.valueOf(c + 1))) {
                    list.add(new JSONObject(true).fluentPut("id", Integer.parseInt(t[0])).fluentPut("site_name", t[2])
                            .fluentPut("url", t[3]).fluentPut("icon", base + "/icons/tool" + t[0] + ".png"));
                }
            }
            tools.add(new JSONObject(true).fluentPut("id", c + 1).fluentPut("name", categories[c]).fluentPut("tools", list));
        }
        String[][][] groups = {
                {{"新闻资讯", "https://news.baidu.com/", "人民网|http://www.people.com.cn/", "新华网|http://www.xinhuanet.com/"},
                        {"视频影音", null, "央视网|https://tv.cctv.com/", "哔哩哔哩|https://m.bilibili.com/"},
                        {"购物", null, "京东|https://m.jd.com/", "淘宝|https://m.taobao.com/"}},
                {{"教育", null, "中国大学MOOC|https://www.icourse163.org/", "学信网|https://www.chsi.com.cn/"},
                        {"科技", null, "中关村在线|https://m.zol.com.cn/", "IT之家|https://m.ithome.com/"}}};
        int id = 0;
        for (String[][] g : groups) {
            JSONArray cats = new JSONArray();
            for (String[] c : g) {
                JSONArray sites = new JSONArray();
                for (int i = 2; i < c.length; i++) {
                    String[] s = c[i].split("\\|");
                    sites.add(new JSONObject(true).fluentPut("id", ++id).fluentPut("name", s[0]).fluentPut("url", s[1])
                            .fluentPut("icon", base + "/icons/site" + id + ".png"));
                }
                cats.add(new JSONObject(true).fluentPut("id", ++id).fluentPut("name", c[0]).fluentPut("link", c[1])
                        .fluentPut("item", sites));
            }
            featured.add(new JSONObject().fluentPut("item", cats));
        }
    }

    /** The home page's default tools, in their order; a default's id need not be its place (计算器 is 9). */
    private static final int[] DEFAULT_TOOLS = {1, 2, 3, 4, 9};

    private JSONArray defaultTools() {
        JSONArray out = new JSONArray();
        for (int id : DEFAULT_TOOLS) {
            for (Object c : tools) {
                for (Object t : ((JSONObject) c).getJSONArray("tools")) {
                    if (((JSONObject) t).getIntValue("id") == id) {
                        out.add(t);
                    }
                }
            }
        }
        return out;
    }

    private Reply toolStatistics(Req r) {
        JSONObject b = r.json();
        String id = str(b, "tool_id");
        User u = bearer(r, false);
        toolUse.merge(id, 1, Integer::sum);
        record("tool_stats", new JSONObject(true).fluentPut("device", r.device).fluentPut("tool_id", id)
                .fluentPut("version", str(b, "version")).fluentPut("user", u == null ? null : u.id)
                .fluentPut("count", toolUse.get(id)));
        return enc(0, "ok", null);
    }

    private Reply install(Req r) {
        JSONObject b = r.json();
        String device = r.header("DeviceCode");
        boolean seen = false;
        for (JSONObject row : records.computeIfAbsent("installs", k -> new ArrayList<>())) {
            if (device.equals(row.getString("device"))) {
                row.fluentPut("browser_version", str(b, "browser_version")).fluentPut("os", str(b, "os"))
                        .fluentPut("channel", str(b, "channel")).fluentPut("ua", r.header("User-Agent"));
                seen = true;
            }
        }
        if (!seen) {
            record("installs", new JSONObject(true).fluentPut("device", device).fluentPut("browser_version", str(b, "browser_version"))
                    .fluentPut("os", str(b, "os")).fluentPut("channel", str(b, "channel")).fluentPut("ua", r.header("User-Agent")));
        }
        return plain(0, "ok", new JSONObject().fluentPut("installs", records.get("installs").size()));
    }

    private Reply searchWord(Req r) {
        JSONObject b = r.json();
        if (str(b, "key_word").trim().isEmpty()) {
            return plain(1, "关键词为空", null);
        }
        record("search_words", new JSONObject(true).fluentPut("device", r.header("DeviceCode"))
                .fluentPut("key_word", str(b, "key_word").trim()).fluentPut("search_engine", str(b, "search_engine"))
                .fluentPut("ua", r.header("User-Agent")));
        return plain(0, "ok", null);
    }

    /** Search words by how often they were searched, most first. */
    private List<Map.Entry<String, Integer>> wordCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject row : records.computeIfAbsent("search_words", k -> new ArrayList<>())) {
            counts.merge(row.getString("key_word"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        return list;
    }

    /** Search-suggestion engine stand-in: stored search words that begin with (then contain) wd, as JSONP. */
    private Reply suggestions(String wd) {
        wd = wd == null ? "" : wd.trim();
        JSONArray s = new JSONArray();
        for (int pass = 0; pass < 2 && !wd.isEmpty(); pass++) {
            for (Map.Entry<String, Integer> e : wordCounts()) {
                String w = e.getKey();
                boolean hit = pass == 0 ? w.startsWith(wd) : !w.startsWith(wd) && w.contains(wd);
                if (hit && s.size() < 10) {
                    s.add(w);
                }
            }
        }
        String body = "cb(" + new JSONObject(true).fluentPut("q", wd).fluentPut("p", false).fluentPut("s", s).toJSONString() + ");";
        return new Reply(200, "text/javascript; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Hot-list feeds stand-in: type 1 counts the searches made here; the other types rank a local list by day. */
    private JSONArray hotList(String type) throws UnsupportedEncodingException {
        JSONArray out = new JSONArray();
        int t = (int) CloudBookmarks.parseId(type);
        if (t == 1) {
            for (Map.Entry<String, Integer> e : wordCounts()) {
                out.add(hotItem(e.getKey(), e.getValue() + "次搜索"));
            }
            return out;
        }
        String[][] lists = {
                {}, {},
                {"城市夜间经济持续升温", "多地发布暖冬出行提示", "新能源汽车下乡活动启动", "全国铁路迎来客流高峰"},
                {"冬季运动热度攀升", "年度热词评选揭晓", "跨年演出阵容公布", "国产动画电影口碑走高"},
                {"热门话题：读书打卡", "热门话题：家常菜挑战", "热门话题：周末去哪儿", "热门话题：晒晒工位"},
                {"星河远航|科幻|张明,李华|中国大陆", "山海之间|剧情|王磊|中国大陆", "暖冬|爱情|赵云,周宁|中国香港"},
                {"长夜书|连载|青木|玄幻", "江湖行|完结|白石|武侠", "城南旧梦|连载|北川|都市"},
                {"星际工坊|策略", "云端赛车|竞速", "小镇物语|模拟经营"}};
        if (t < 2 || t > 7) {
            return out;
        }
        long day = LocalDate.now().toEpochDay();
        List<JSONObject> rows = new ArrayList<>();
        for (String line : lists[t]) {
            String[] f = line.split("\\|");
            int heat = (int) (Math.abs((f[0].hashCode() * 31L + day * 7919L) % 900000L) + 100000);
            JSONObject o = hotItem(f[0], heat / 10000 + "万");
            o.put("heat", heat);
            if (t == 5) {
                o.fluentPut("genre", f[1]).fluentPut("movie_actors", f[2]).fluentPut("movie_area", f[3]);
            } else if (t == 6) {
                o.fluentPut("book_status", f[1]).fluentPut("book_author", f[2]).fluentPut("genre", f[3]);
            } else if (t == 7) {
                o.put("genre", f[1]);
            }
            if (t >= 5) {
                o.put("img", base + "/icons/hot" + t + "_" + (rows.size() + 1) + ".png");
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("heat")).reversed());
        for (JSONObject o : rows) {
            o.remove("heat");
            out.add(o);
        }
        return out;
    }

    private static JSONObject hotItem(String title, String heat) throws UnsupportedEncodingException {
        return new JSONObject(true).fluentPut("title", title).fluentPut("hot_num", heat)
                .fluentPut("link", "https://m.baidu.com/s?word=" + URLEncoder.encode(title, "UTF-8"));
    }

    /** Weather stand-in: a city picked from the caller's address (loopback/private = default), values from city + date. */
    private JSONObject weather(Req r) {
        String ip = r.ex.getRemoteAddress().getAddress().getHostAddress();
        String[] cities = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "成都市", "武汉市", "西安市"};
        boolean local = r.ex.getRemoteAddress().getAddress().isLoopbackAddress()
                || r.ex.getRemoteAddress().getAddress().isSiteLocalAddress();
        String city = local ? cities[0] : cities[Math.floorMod(ip.hashCode(), cities.length)];
        LocalDate d = LocalDate.now();
        int seed = Math.floorMod((city + d).hashCode(), 1 << 30);
        String[] kinds = {"晴", "多云", "阴", "小雨", "晴转多云"};
        int month = d.getMonthValue();
        int baseTemp = new int[]{-2, 2, 9, 16, 22, 27, 30, 29, 23, 15, 7, 0}[month - 1] + (city.equals("广州市") || city.equals("深圳市") ? 10 : 0);
        return new JSONObject(true).fluentPut("city", city).fluentPut("weather", kinds[seed % kinds.length])
                .fluentPut("temperature", String.valueOf(baseTemp + seed % 7 - 3)).fluentPut("humidity", String.valueOf(30 + seed % 60));
    }

    private Reply checkClient(Req r) {
        boolean upgrade;
        String code = r.query.get("versionCode");
        if (code != null && code.matches("\\d+")) {
            upgrade = releaseCode > Integer.parseInt(code);
        } else {
            upgrade = compareVersions(releaseName, r.query.getOrDefault("version", "")) > 0;
        }
        JSONObject data = new JSONObject(true).fluentPut("isUpgrade", upgrade).fluentPut("latestVer", releaseName)
                .fluentPut("modifyContent", releaseNotes).fluentPut("download", base + "/download/" + releaseName + ".apk");
        return plain(0, "ok", data);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private static JSONObject agreement(boolean privacy) {
        String title = privacy ? "隐私政策" : "用户协议";
        String content = privacy
                ? "<p>本浏览器仅在您使用相应功能时收集必要信息：设备标识（用于统计与安全）、手机号（注册、登录与找回密码）、"
                + "您主动同步的书签、您提交的反馈与图片、搜索关键词（用于搜索建议与热榜）。</p>"
                + "<p>密码仅以加盐散列形式保存。注销账号后，您的云端书签将被删除。</p>"
                : "<p>欢迎使用本浏览器。注册即表示您同意使用真实手机号，并妥善保管密码。</p>"
                + "<p>请勿利用本服务传播违法信息。您可以随时在“账号注销”中注销账号。</p>";
        return new JSONObject(true).fluentPut("title", title).fluentPut("content", content);
    }

    /** The app's web pages: the official-site page, and the portal page (?qd=Appindex) listing the featured sites. */
    private Reply page(Req r) {
        StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>");
        if ("Appindex".equals(r.query.get("qd"))) {
            html.append("导航</title></head><body><h3>精选网址</h3>");
            for (Object g : featured) {
                for (Object c : ((JSONObject) g).getJSONArray("item")) {
                    html.append("<h4>").append(((JSONObject) c).getString("name")).append("</h4>");
                    for (Object s : ((JSONObject) c).getJSONArray("item")) {
                        html.append("<a href=\"").append(((JSONObject) s).getString("url")).append("\">")
                                .append(((JSONObject) s).getString("name")).append("</a> ");
                    }
                }
            }
        } else {
            html.append("官网</title></head><body><h3>浏览器官网</h3><p>当前版本 ").append(releaseName).append("</p>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- OCR stand-in ----

    /** OCR stand-in: one array of lines per uploaded image, in order, describing the picture actually sent. */
    private Reply ocr(Req r) throws IOException {
        JSONArray data = new JSONArray();
        for (Part p : multipart(r)) {
            if (!"imgs".equals(p.name)) {
                continue;
            }
            JSONArray lines = new JSONArray();
            lines.add(p.filename == null ? "(无文件名)" : p.filename);
            String ext = imageExt(p.data);
            BufferedImage img = ext == null ? null : ImageIO.read(new ByteArrayInputStream(p.data));
            lines.add(ext == null ? "不是可识别的图片" : ext.toUpperCase() + (img == null ? "" : " " + img.getWidth() + "x" + img.getHeight()));
            lines.add(p.data.length + " 字节");
            data.add(lines);
        }
        return jsonReply(new JSONObject(true).fluentPut("code", 0).fluentPut("data", data));
    }

    // ---- helpers ----

    private static class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    private static List<Part> multipart(Req r) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.header("Content-Type"));
        if (!bm.find()) {
            return parts;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(b, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            p.name = n.find() ? n.group(1) : "";
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            p.filename = f.find() ? f.group(1) : null;
            p.data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Image type from the file's first bytes (the client always says image/png), or null. */
    private static String imageExt(byte[] d) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "png";
        }
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
            return "jpg";
        }
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "gif";
        }
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W' && d[9] == 'E') {
            return "webp";
        }
        if (d.length > 2 && d[0] == 'B' && d[1] == 'M') {
            return "bmp";
        }
        return null;
    }

    private static String mimeOf(byte[] d) {
        String ext = imageExt(d);
        return ext == null ? "application/octet-stream" : "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
    }

    /** A small square icon whose colour follows its name, for tool, site and hot-list pictures. */
    private static byte[] icon(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Reply jsonReply(JSONObject o) {
        return new Reply(200, "application/json; charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
