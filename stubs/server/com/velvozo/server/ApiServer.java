// Stand-in for the app's HTTP API server: not the real server and not rebuilt from it. A small
// in-memory server on 127.0.0.1, used only by the start class and the tests. The app reaches it
// through the JVM's http proxy setting (useAsProxy). Every answer is computed from its state; its
// configuration (categories, advertise items, dashboard config, update, about text) is config.json beside it.
package com.velvozo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    static final String HOST = "www.photoshare.example", LOGIN_HOST = "www.photo-service.example";
    static final String API = "http://" + HOST + "/etc/api/", IMG = "http://" + HOST + "/img/";
    /** Endpoints that answer without luser/lpass. */
    static final Set<String> OPEN = Set.of("category", "photoListByTop", "signupForm", "forgetForm", "about");

    static final class U {
        String username, name, email, hash, salt, url = "", descr = "", mobile, mobileStatus = "none", code,
                access = "no", userType = "none", cover, pushToken;
        boolean pub = true;
        int avatar;
        byte[] avatarBytes;
        final Set<String> followers = new LinkedHashSet<>(), requests = new LinkedHashSet<>(), blocks = new LinkedHashSet<>();
        final List<String[]> contacts = new ArrayList<>();
    }

    static final class P {
        String uid, owner, title, album;
        byte[] img;
        int w, h, reports;
        long t = now();
        final Set<String> likes = new LinkedHashSet<>();
        final List<C> comments = new ArrayList<>();
    }

    static final class C { String id, sender, body; long t = now(); }

    static final class A { String id, owner, title, cat, cover; long t = now(), upd = t; }

    static final class N { String to, from, type, text, uid; long t = now(); boolean read; }

    /** A body that must reach the app with its "error" key intact (GsonRequest's error rule). */
    static final class Err { final Object body; Err(Object body) { this.body = body; } }

    /** One parsed request: path segments after /etc/api/, their key/value pairs, form fields. */
    static final class Q {
        String host, name, ua;
        boolean post;
        final List<String> raw = new ArrayList<>();
        final Map<String, String> p = new HashMap<>(), f = new HashMap<>();
        byte[] file;

        String self() { return "http://" + host + "/etc/api/" + String.join("/", raw); }

        String next(int page) {
            StringBuilder b = new StringBuilder("http://" + host + "/etc/api/" + raw.get(0));
            for (int i = 1; i + 1 < raw.size(); i += 2)
                if (!raw.get(i).equals("page")) b.append('/').append(raw.get(i)).append('/').append(raw.get(i + 1));
            return b + "/page/" + page + "/";
        }

        int num(String k, int d) {
            try { return Integer.parseInt(p.get(k)); } catch (Exception e) { return d; }
        }

        String f(String k) { return f.getOrDefault(k, "").trim(); }
    }

    private final HttpServer http;
    private final JsonObject conf;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, U> users = new LinkedHashMap<>();
    private final Map<String, P> photos = new LinkedHashMap<>();
    private final Map<String, A> albums = new LinkedHashMap<>();
    private final List<N> notes = new ArrayList<>();
    private final Map<String, String> forms = new HashMap<>(), codes = new HashMap<>();
    private final Random rnd = new Random();
    private int seq;
    private byte[] blank, apk;
    /** For tests: while set, a multipart post (a photo's upload) waits for it before its answer, as on a slow link. */
    public volatile java.util.concurrent.CountDownLatch uploadGate;
    /** A release published while the server runs; else the update of config.json is offered. */
    private JsonObject release;

    private ApiServer() throws IOException {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(configFile()), UTF_8)) {
            conf = new JsonParser().parse(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Binds a free loopback port, starts serving and returns the server. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Sends the JVM's plain-http requests (the app's and its image loader's) to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
    }

    /** The last activation code "sent by SMS" to this number (as printed), or null. */
    public synchronized String lastActivationCode(String mobile) { return codes.get(mobile); }

    /** The contact details this user's app sent, each as "name: phone or email" (read-only, for the tests). */
    public synchronized List<String> contactsOf(String username) {
        return users.get(username).contacts.stream().map(c -> c[0] + ": " + c[1]).collect(Collectors.toList());
    }

    /** The push token this user's app registered, or null (read-only, for the tests). */
    public synchronized String pushTokenOf(String username) { return users.get(username).pushToken; }

    /**
     * Publishes a release of the app, as its makers would: the update answer offers it to older
     * clients, and its package is served at /apk/. A versionCode of 0 withdraws it.
     */
    public synchronized void publishRelease(int versionCode, boolean force, String changeLog, byte[] pkg) {
        if (versionCode == 0) {
            release = null;
            apk = null;
            return;
        }
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : conf.getAsJsonObject("update").entrySet()) r.add(e.getKey(), e.getValue());
        r.addProperty("versionCode", versionCode);
        r.addProperty("change_log", changeLog);
        r.addProperty("file_size", pkg.length);
        r.addProperty("file_url", "http://" + HOST + "/apk/velvozo-" + versionCode + ".apk");
        r.addProperty("force_update", force);
        r.addProperty("self_update", true);
        release = r;
        apk = pkg;
    }

    /** How often this photo was reported (0 for none or no such photo). */
    public synchronized int reports(String uid) { return photos.containsKey(uid) ? photos.get(uid).reports : 0; }

    /** For tests: the id of the user's album with this title, or null. */
    public synchronized String albumId(String owner, String title) {
        for (A a : albums.values()) if (a.owner.equals(owner) && a.title.equals(title)) return a.id;
        return null;
    }

    /** For tests: the titles of the user's photos in the album with this id, in upload order. */
    public synchronized List<String> photoTitles(String owner, String albumId) {
        List<String> l = new ArrayList<>();
        for (P p : photos.values()) if (p.owner.equals(owner) && Objects.equals(p.album, albumId)) l.add(p.title);
        return l;
    }

    /** For tests: whether the user's profile is public. */
    public synchronized boolean isPublic(String username) { return users.get(username).pub; }

    /** For tests: the picture the user last sent as avatar, or null. */
    public synchronized byte[] avatar(String username) { return users.get(username).avatarBytes; }

    static File configFile() {
        String rel = "stubs/server/com/velvozo/server/config.json";
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile())
            if (new File(d, rel).isFile()) return new File(d, rel);
        throw new IllegalStateException("no " + rel + " above " + System.getProperty("user.dir"));
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            URI u = ex.getRequestURI();
            String host = u.getHost() != null ? u.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
            String path = u.getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            java.util.concurrent.CountDownLatch gate = uploadGate;
            if (gate != null && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) gate.await();
            synchronized (this) {
                if (!host.equals(HOST) && !host.equals(LOGIN_HOST)) code = 404;
                else if (path.startsWith("/img/")) {
                    byte[] img = image(path.substring(5));
                    if (img == null) code = 404;
                    else {
                        out = img;
                        type = (img[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg";
                    }
                } else if (path.startsWith("/apk/")) {
                    if (release == null || !release.get("file_url").getAsString().endsWith(path)) code = 404;
                    else {
                        out = apk;
                        type = "application/vnd.android.package-archive";
                    }
                } else if (path.startsWith("/etc/api/")) out = json(api(parse(ex, host, path, body)));
                else code = 404;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = gson.toJson(Map.of("server", err(String.valueOf(e)))).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Successful bodies never hold the pair "type":"error" (GsonRequest would take it as an error). */
    private byte[] json(Object r) {
        String s = r instanceof Err ? gson.toJson(((Err) r).body) : gson.toJson(r).replace("\"type\":\"error\"", "\"type\":\"\\u0065rror\"");
        return s.getBytes(UTF_8);
    }

    private static Q parse(HttpExchange ex, String host, String path, byte[] body) {
        Q q = new Q();
        q.host = host;
        q.post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        q.ua = String.valueOf(ex.getRequestHeaders().getFirst("User-agent"));
        for (String s : path.substring(9).split("/")) if (!s.isEmpty()) q.raw.add(s);
        q.name = q.raw.isEmpty() ? "" : q.raw.get(0);
        for (int i = 1; i + 1 < q.raw.size(); i += 2) q.p.put(dec(q.raw.get(i)), dec(q.raw.get(i + 1)));
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(q, body, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (body.length > 0)
            for (String kv : new String(body, UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.f.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        return q;
    }

    /** Path segments come raw (the app does not encode them): percent escapes and UTF-8 bytes. */
    static String dec(String s) {
        byte[] in = s.getBytes(ISO_8859_1);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length) {
                b.write(Integer.parseInt(new String(in, i + 1, 2, ISO_8859_1), 16));
                i += 2;
            } else b.write(in[i]);
        }
        return new String(b.toByteArray(), UTF_8);
    }

    private static void multipart(Q q, byte[] body, String boundary) {
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher m = name.matcher(head);
            if (!m.find()) continue;
            if (head.contains("filename=")) { if (q.file == null) q.file = val.getBytes(ISO_8859_1); }
            else q.f.put(m.group(1), new String(val.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private byte[] image(String path) throws IOException {
        Matcher m = Pattern.compile("photo/(\\w+)\\.jpg|avatar/([^/]+)/\\d+\\.(jpg|png)|nopic\\.png").matcher(path);
        if (!m.matches()) return null;
        if (m.group(1) != null) return photos.containsKey(m.group(1)) ? photos.get(m.group(1)).img : null;
        U u = m.group(2) == null ? null : users.get(dec(m.group(2)));
        if (u != null && u.avatarBytes != null) return u.avatarBytes;
        if (blank == null) {
            BufferedImage bi = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) bi.setRGB(x, y, 0xBDBDBD);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(bi, "png", b);
            blank = b.toByteArray();
        }
        return blank;
    }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis(); }

    static long ago(long t) { return Math.max(0, (now() - t) / 1000); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(String v) { return m("type", "success", "value", v); }

    static Map<String, Object> err(String v) { return m("type", "error", "value", v); }

    static Err fail(String key, String v) { return new Err(m(key, err(v))); }

    static <T> List<T> rev(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    static String hex(String alg, String s, Charset cs) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(cs))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app sends to login: sha1hex(md5hex(password)) (LoginFragment). */
    static String loginHash(String password) {
        return hex("SHA-1", hex("MD5", password, Charset.defaultCharset()), ISO_8859_1);
    }

    /** What the app puts in every other URL: md5hex(loginHash + passsalt) (User.getPassword). */
    static String lpass(U u) { return hex("MD5", u.hash + u.salt, Charset.defaultCharset()); }

    static String cred(U u) { return "luser/" + u.username + "/lpass/" + lpass(u) + "/"; }

    String token() { return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE); }

    static String src(P p) { return IMG + "photo/" + p.uid + ".jpg"; }

    static String avatar(U u) { return IMG + "avatar/" + u.username + "/" + u.avatar + (u.avatarBytes == null ? ".png" : ".jpg"); }

    static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t)); }

    static boolean blocked(U a, U b) {
        return a != null && b != null && (a.blocks.contains(b.username) || b.blocks.contains(a.username));
    }

    static boolean sees(U me, U o) {
        return !blocked(me, o) && (o.pub || o == me || me != null && o.followers.contains(me.username));
    }

    List<P> newest(Predicate<P> f) { return rev(photos.values()).stream().filter(f).collect(Collectors.toList()); }

    List<U> following(U u) { return users.values().stream().filter(x -> x.followers.contains(u.username)).collect(Collectors.toList()); }

    List<U> named(Collection<String> names) { return rev(names).stream().map(users::get).collect(Collectors.toList()); }

    <T> Map<String, Object> page(Q q, String key, List<T> all, Function<T, Object> fn) {
        int per = Math.max(1, q.num("perpage", 20)), pg = Math.max(1, q.num("page", 1)), from = (pg - 1) * per;
        List<Object> items = all.stream().skip(from).limit(per).map(fn).collect(Collectors.toList());
        return m(key, items, "ui", m("pagingForward", from + per < all.size() ? q.next(pg + 1) : ""));
    }

    void notify(U to, U from, String type, String text, String uid) {
        if (to == from || blocked(to, from)) return;
        N n = new N();
        n.to = to.username;
        n.from = from.username;
        n.type = type;
        n.text = from.name + " " + text;
        n.uid = uid;
        notes.add(n);
    }

    static boolean samePhone(String a, String b) {
        String x = a.replaceAll("\\D", ""), y = b == null ? "" : b.replaceAll("\\D", "");
        if (x.length() < 6 || y.length() < 6) return false;
        return x.substring(Math.max(0, x.length() - 10)).equals(y.substring(Math.max(0, y.length() - 10)));
    }

    // ---------------------------------------------------------------- JSON of the models

    Map<String, Object> photo(P p, U me) {
        U o = users.get(p.owner);
        A a = p.album == null ? null : albums.get(p.album);
        String c = me == null ? null : cred(me), s = src(p);
        boolean mine = me == o, liked = me != null && p.likes.contains(me.username);
        List<Object> likes = named(p.likes).stream().limit(3)
                .map(l -> m("senderImgSrc", avatar(l), "senderUsername", l.username, "senderName", l.name)).collect(Collectors.toList());
        List<Object> comments = rev(p.comments).stream().limit(3).map(x -> comment(x, p, me)).collect(Collectors.toList());
        return m("uid", p.uid, "title", p.title, "imgSrcL", s, "imgSrcM", s, "imgSrcS", s, "imgSrcBar", s,
                "senderImgSrc", avatar(o), "senderName", o.name, "senderUsername", o.username,
                "album_title", a == null ? null : a.title, "size", p.w + "X" + p.h, "likeStatus", liked ? "yes" : "no",
                "userType", o.userType,
                "likeLink", c == null ? null : API + "photoLike/uid/" + p.uid + "/act/" + (liked ? "unset/" : "set/") + c,
                "photodelLink", mine ? API + "photoDel/uid/" + p.uid + "/" + c : null,
                "photocoverLink", mine && a != null ? API + "photoCover/uid/" + p.uid + "/" + c : null,
                "reportLink", c != null && !mine ? API + "photoReport/uid/" + p.uid + "/" + c : null,
                "sdate", ago(p.t), "comment_cnt", p.comments.size(), "like_cnt", p.likes.size(),
                "lastLike", likes, "lastComment", comments);
    }

    Map<String, Object> comment(C x, P p, U me) {
        U s = users.get(x.sender);
        boolean del = me != null && (me == s || me.username.equals(p.owner));
        return m("senderImgSrc", avatar(s), "commentBody", x.body, "senderUsername", s.username, "senderName", s.name,
                "sdate", ago(x.t), "commentSdate", date(x.t),
                "commentdelLink", del ? API + "commentDel/id/" + x.id + "/" + cred(me) : null);
    }

    Map<String, Object> profile(U u, U me) {
        boolean self = u == me;
        P cover = u.cover == null ? null : photos.get(u.cover);
        Map<String, Object> r = m("username", u.username, "name", u.name, "url", u.url, "imgSrcM", avatar(u),
                "coverSrc", cover == null ? "NO PIC" : src(cover), "descr", u.descr,
                "email", self ? u.email : null, "mobileno", self ? u.mobile : null,
                "photo_cnt", "" + photos.values().stream().filter(p -> p.owner.equals(u.username)).count(),
                "album_cnt", "" + albums.values().stream().filter(a -> a.owner.equals(u.username)).count(),
                "following_cnt", "" + following(u).size(), "followers_cnt", "" + u.followers.size(),
                "followStatus", me == null || self ? "no" : u.followers.contains(me.username) ? "yes"
                        : u.requests.contains(me.username) ? "pending" : "no",
                "is_public", u.pub ? "yes" : "no",
                "ignoreStatus", me != null && me.blocks.contains(u.username) ? "yes" : "no",
                "mobile_approve", "confirm".equals(u.mobileStatus) ? "yes" : "no",
                "userType", u.userType, "official", "official".equals(u.userType));
        if (me != null && !self) {
            String c = cred(me), n = u.username + "/";
            boolean on = u.followers.contains(me.username) || u.requests.contains(me.username);
            r.put("followLink", API + "profileFollow/username/" + n + "act/" + (on ? "unfollow/" : "follow/") + c);
            r.put("ignoreLink", API + "profileIgnore/username/" + n + "act/" + (me.blocks.contains(u.username) ? "unblock/" : "block/") + c);
            if (me.requests.contains(u.username)) r.put("followLink_approve", API + "profileFollowApprove/username/" + n + c);
            if (me.requests.contains(u.username) || me.followers.contains(u.username))
                r.put("followLink_unapprove", API + "profileFollowUnapprove/username/" + n + c);
        }
        return r;
    }

    Map<String, Object> album(A a, U me) {
        List<P> ps = newest(p -> a.id.equals(p.album));
        P cover = a.cover != null && photos.containsKey(a.cover) ? photos.get(a.cover) : ps.isEmpty() ? null : ps.get(0);
        Map<String, Object> r = m("albumid", a.id, "uid", a.owner, "title", a.title, "categoryid", a.cat,
                "albumdelLink", me != null && me.username.equals(a.owner) ? API + "albumDel/albumid/" + a.id + "/" + cred(me) : null,
                "sdate", (int) ago(a.t), "photorel_cnt", "" + ps.size(), "last_update", date(a.upd),
                "coverSrc", cover == null ? IMG + "nopic.png" : src(cover));
        for (int i = 0; i < 4; i++) r.put("lastPhotoSrc" + (i + 1), i < ps.size() ? src(ps.get(i)) : null);
        return r;
    }

    Map<String, Object> note(N n) {
        U from = users.get(n.from);
        P p = n.uid == null ? null : photos.get(n.uid);
        return m("act_type", n.type, "notify_txt", n.text, "uid", n.uid, "username", n.from,
                "photoImgSrcM", p == null ? null : src(p), "userImgSrcM", avatar(from),
                "newType", n.read ? "old" : "new", "sdate", ago(n.t));
    }

    // ---------------------------------------------------------------- endpoints

    private Object api(Q q) {
        U who = null;
        if (q.p.containsKey("luser")) {
            who = users.get(q.p.get("luser"));
            if (who == null || !String.valueOf(q.p.get("lpass")).equals(q.name.equals("login") ? who.hash : lpass(who)))
                return fail("login", "Invalid username or password");
        } else if (!OPEN.contains(q.name)) return fail("login", "Please sign in first");
        final U me = who;
        if (q.name.endsWith("Form")) return form(q, me);
        P p = q.p.containsKey("uid") ? photos.get(q.p.get("uid")) : null;
        U u = q.p.containsKey("username") ? users.get(q.p.get("username")) : null;
        A a = q.p.containsKey("albumid") ? albums.get(q.p.get("albumid")) : null;
        String text = q.p.getOrDefault("searchtxt", "").toLowerCase(), cat = q.p.get("catid");
        Function<P, Object> ph = x -> photo(x, me);
        Function<U, Object> pr = x -> profile(x, me);
        switch (q.name) {
            case "login":
                return m("login", m("type", "success", "passsalt", me.salt, "profilemobile_status", me.mobileStatus,
                        "profile", profile(me, me)));
            case "photoListByFollowing":
                return page(q, "photolistbyfollowing", newest(x -> x.owner.equals(me.username)
                        || users.get(x.owner).followers.contains(me.username)), ph);
            case "photoListByTop": {
                List<P> l = newest(x -> sees(me, users.get(x.owner)));
                l.sort((x, y) -> y.likes.size() - x.likes.size());
                return page(q, "photolistbytop", l, ph);
            }
            case "photolistbyuser":
                if (u == null) return fail("photolistbyuser", "No such user");
                return page(q, "photolistbyuser", newest(x -> x.owner.equals(u.username) && sees(me, u)), ph);
            case "photoListByAlbum":
                return page(q, "photolistbyalbum", newest(x -> a != null && a.id.equals(x.album) && sees(me, users.get(x.owner))), ph);
            case "photoListByCat":
                return page(q, "photolistbycat", newest(x -> x.album != null && albums.get(x.album).cat != null
                        && albums.get(x.album).cat.equals(cat) && sees(me, users.get(x.owner))), ph);
            case "photosearch":
                return page(q, "photosearch", newest(x -> x.title.toLowerCase().contains(text) && sees(me, users.get(x.owner))), ph);
            case "photo":
                if (p == null || !sees(me, users.get(p.owner))) return fail("photo", "This photo is not available");
                return m("photo", photo(p, me), "ui", m("pagingForward", ""));
            case "commentlistbyuid":
                if (p == null || !sees(me, users.get(p.owner))) return fail("commentlistbyuid", "This photo is not available");
                return page(q, "commentlistbyuid", "asc".equals(q.p.get("order")) ? p.comments : rev(p.comments), x -> comment(x, p, me));
            case "photoLikeList":
                if (p == null || !sees(me, users.get(p.owner))) return fail("photolikelist", "This photo is not available");
                return page(q, "photolikelist", named(p.likes), pr);
            case "profile":
                if (u == null) return fail("profile", "No such user");
                return m("profile", profile(u, me));
            case "profilefollwers":
                return page(q, "profilefollwers", u != null && sees(me, u) ? named(u.followers) : List.<U>of(), pr);
            case "profilefollowing":
                return page(q, "profilefollowing", u != null && sees(me, u) ? rev(following(u)) : List.<U>of(), pr);
            case "profilefollowerspending":
                return page(q, "profilefollowerspending", named(me.requests), pr);
            case "profileMobileRel": {
                List<Object> l = new ArrayList<>();
                Set<U> seen = new LinkedHashSet<>();
                for (String[] c : me.contacts)
                    for (U x : users.values())
                        if (x != me && !blocked(me, x) && (c[1].equalsIgnoreCase(x.email)
                                || "confirm".equals(x.mobileStatus) && samePhone(c[1], x.mobile)) && seen.add(x))
                            l.add(new Object[]{x, c[0]});
                return page(q, "profilemobilerel", l, o -> {
                    Object[] xc = (Object[]) o;
                    Map<String, Object> r = profile((U) xc[0], me);
                    r.put("contactname", xc[1]);
                    // As the app keeps its contacts' numbers (ContactsDao phone_clean): digits only, "" for none.
                    r.put("mobileno", ((U) xc[0]).mobile == null ? "" : ((U) xc[0]).mobile.replaceAll("\\D", ""));
                    r.put("email", ((U) xc[0]).email);
                    return r;
                });
            }
            case "official":
                return page(q, "official", users.values().stream().filter(x -> "official".equals(x.userType) && !blocked(me, x))
                        .collect(Collectors.toList()), pr);
            case "profileSearch":
                return page(q, "profilesearch", users.values().stream().filter(x -> !blocked(me, x)
                        && (x.username.toLowerCase().contains(text) || x.name.toLowerCase().contains(text))).collect(Collectors.toList()), pr);
            case "category": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : conf.getAsJsonArray("categories")) l.add(e.getAsJsonObject());
                return page(q, "category", l, c -> {
                    String id = c.get("id").getAsString();
                    return m("id", id, "title", c.get("title").getAsString(), "photocnt", "" + newest(x -> x.album != null
                            && id.equals(albums.get(x.album).cat) && sees(me, users.get(x.owner))).size());
                });
            }
            case "albumlistbyuser":
                if (u == null) return fail("albumlistbyuser", "No such user");
                return page(q, "albumlistbyuser", sees(me, u) ? rev(albums.values()).stream()
                        .filter(x -> x.owner.equals(u.username)).collect(Collectors.toList()) : List.<A>of(), x -> album(x, me));
            case "notify":
                return page(q, "notify", rev(notes).stream().filter(n -> n.to.equals(me.username)).collect(Collectors.toList()), n -> {
                    Object o = note(n);
                    n.read = true;
                    return o;
                });
            case "notifyCnt":
                return m("notifycnt", notes.stream().filter(n -> n.to.equals(me.username) && !n.read).count(),
                        "followpendingcnt", me.requests.size());
            case "update": {
                JsonElement up = release != null ? release : conf.get("update");
                int have = 0;
                try { have = Integer.parseInt(q.ua.split("\\|")[2].trim()); } catch (Exception ignored) { }
                boolean newer = up != null && up.isJsonObject() && up.getAsJsonObject().has("versionCode")
                        && up.getAsJsonObject().get("versionCode").getAsInt() > have;
                return m("config", conf.get("config"), "update", newer ? up : null);
            }
            case "advertise":
                return m("advertise", conf.get("advertise"));
            case "about":
                return m("about", m("body", conf.get("about").getAsString()));
            case "contactAccessGet":
                return m("contactaccessget", m("contactaccess_status", me.access));
            case "contactAccessSet":
                me.access = "yes".equals(q.p.get("accesstype")) ? "yes" : "no";
                return m("contactaccessset", ok("Saved"));
            case "profileMobileStatus":
                return m("profilemobilestatus", m("profilemobile_status", me.mobileStatus));
            case "profileEditIsPublic":
                me.pub = !"private".equals(q.p.get("type"));
                if (me.pub) {
                    me.followers.addAll(me.requests);
                    me.requests.clear();
                }
                return m("profileeditispublic", ok(me.pub ? "Your profile is public" : "Your profile is private"));
            case "gcmregister":
            case "gcmunregister":
                me.pushToken = q.name.equals("gcmregister") ? q.p.get("registerid") : null;
                return m(q.name, ok("Done"));
            case "photoLike": {
                boolean set = !"unset".equals(q.p.get("act"));
                String key = set ? "photolikeset" : "photolikeunset";
                if (p == null || !sees(me, users.get(p.owner))) return m(key, err("This photo is not available"));
                if (set && p.likes.add(me.username)) notify(users.get(p.owner), me, "photo_like", "liked your photo", p.uid);
                if (!set) p.likes.remove(me.username);
                return m(key, m("type", "success", "value", set ? "Liked" : "Unliked", "like_cnt", p.likes.size(),
                        "likeLink", API + "photoLike/uid/" + p.uid + "/act/" + (set ? "unset/" : "set/") + cred(me)));
            }
            case "photoDel":
                if (p == null || !p.owner.equals(me.username)) return m("photodel", err("You can't delete this photo"));
                photos.remove(p.uid);
                notes.removeIf(n -> p.uid.equals(n.uid));
                return m("photodel", ok("Photo deleted"));
            case "photoCover":
                if (p == null || !p.owner.equals(me.username) || p.album == null) return m("photocover", err("You can't use this photo"));
                albums.get(p.album).cover = p.uid;
                me.cover = p.uid;
                return m("photocover", ok("Album cover changed"));
            case "photoReport":
                if (p == null) return m("photoreport", err("This photo is not available"));
                p.reports++;
                System.out.println("[ApiServer] photo " + p.uid + " reported by " + me.username);
                return m("photoreport", ok("Report sent"));
            case "albumDel":
                if (a == null || !a.owner.equals(me.username)) return m("albumdel", err("You can't delete this album"));
                albums.remove(a.id);
                photos.values().forEach(x -> { if (a.id.equals(x.album)) x.album = null; });
                return m("albumdel", ok("Album deleted"));
            case "commentDel":
                for (P x : photos.values())
                    for (C c : x.comments)
                        if (c.id.equals(q.p.get("id")) && (c.sender.equals(me.username) || x.owner.equals(me.username))) {
                            x.comments.remove(c);
                            return m("commentdel", ok("Comment deleted"));
                        }
                return m("commentdel", err("You can't delete this comment"));
            case "profileFollow": {
                boolean follow = !"unfollow".equals(q.p.get("act"));
                String key = follow ? "profilefollow" : "profileunfollow";
                if (u == null || u == me || follow && blocked(me, u)) return m(key, err("You can't follow this user"));
                String v;
                if (!follow) {
                    u.followers.remove(me.username);
                    u.requests.remove(me.username);
                    v = "You no longer follow " + u.name;
                } else if (u.followers.contains(me.username) || u.requests.contains(me.username)) {
                    v = "Already sent";
                } else if (u.pub) {
                    u.followers.add(me.username);
                    notify(u, me, "user_follow", "started following you", null);
                    v = "You follow " + u.name;
                } else {
                    u.requests.add(me.username);
                    notify(u, me, "user_follow_request", "asked to follow you", null);
                    v = "Your follow request was sent to " + u.name;
                }
                return m(key, m("type", "success", "value", v, "followLink",
                        API + "profileFollow/username/" + u.username + "/act/" + (follow ? "unfollow/" : "follow/") + cred(me)));
            }
            case "profileFollowApprove":
                if (u == null || !me.requests.remove(u.username)) return m("profilefollowapprove", err("No such request"));
                me.followers.add(u.username);
                notify(u, me, "user_follow_accept", "accepted your follow request", null);
                return m("profilefollowapprove", ok(u.name + " follows you now"));
            case "profileFollowUnapprove":
                if (u == null || !me.requests.remove(u.username) && !me.followers.remove(u.username))
                    return m("profilefollowunapprove", err("No such request"));
                return m("profilefollowunapprove", ok(u.name + " does not follow you"));
            case "profileIgnore":
                if (u == null || u == me) return m("profileignore", err("You can't block this user"));
                if ("unblock".equals(q.p.get("act"))) me.blocks.remove(u.username);
                else {
                    me.blocks.add(u.username);
                    for (U[] pair : new U[][]{{me, u}, {u, me}}) {
                        pair[0].followers.remove(pair[1].username);
                        pair[0].requests.remove(pair[1].username);
                    }
                }
                return m("profileignore", ok(me.blocks.contains(u.username) ? u.name + " is blocked" : u.name + " is unblocked"));
            default:
                return fail(q.name.isEmpty() ? "api" : q.name, "Unknown request");
        }
    }

    /** Two-step forms: GET gives {formkey:{formAction,frm-id}}; POST there gives {postkey:{type,value,...}}. */
    private Object form(Q q, U me) {
        String fk = q.name.toLowerCase(), rk = fk.substring(0, fk.length() - 4) + "post", owner = q.name + "|" + (me == null ? "" : me.username);
        if (!q.post) {
            String id = token();
            forms.put(id, owner);
            return m(fk, m("formAction", q.self(), "frm-id", id));
        }
        Map<String, Object> r = owner.equals(forms.remove(q.f("frm-id"))) ? submit(q, me) : err("This form has expired, please try again");
        if (q.name.equals("photoNewForm")) r.putIfAbsent("uid", "");
        return m(rk, r);
    }

    private Map<String, Object> submit(Q q, U me) {
        Map<String, Object> e = new LinkedHashMap<>();
        switch (q.name) {
            case "signupForm": {
                String un = q.f("data[username]"), em = q.f("data[email]"), pw = q.f.getOrDefault("data[password]", ""), nm = q.f("data[name]");
                if (!un.matches("[A-Za-z0-9_-]{3,30}")) e.put("username", "Use 3 to 30 letters, digits, - or _");
                else if (users.keySet().stream().anyMatch(un::equalsIgnoreCase)) e.put("username", "This username is taken");
                if (!em.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.put("email", "Enter a valid email address");
                else if (users.values().stream().anyMatch(x -> em.equalsIgnoreCase(x.email))) e.put("email", "This email is already registered");
                if (pw.isEmpty()) e.put("password", "Enter a password");
                if (nm.isEmpty()) e.put("name", "Enter your name");
                if (!e.isEmpty()) return m("type", "validateError", "value", e);
                U u = new U();
                u.username = un;
                u.email = em;
                u.name = nm;
                u.hash = loginHash(pw);
                u.salt = token();
                for (JsonElement x : conf.getAsJsonArray("officialUsers")) if (x.getAsString().equals(un)) u.userType = "official";
                users.put(un, u);
                return ok("Your account was created, you can sign in now");
            }
            case "forgetForm": {
                String em = q.f("data[email]");
                for (U u : users.values())
                    if (u.email.equalsIgnoreCase(em)) {
                        // Only a console line stands for the mail: nothing is sent, though the
                        // answer tells the app it was.
                        System.out.println("[ApiServer] password recovery mail to " + em + " for " + u.username);
                        return ok("We sent you an email to recover your password");
                    }
                return err("No account uses this email address");
            }
            case "albumNewForm": {
                if (q.f("data[title]").isEmpty()) return err("Enter a title for the album");
                A a = new A();
                a.id = "" + ++seq;
                a.owner = me.username;
                a.title = q.f("data[title]");
                a.cat = q.f("data[categoryid]");
                albums.put(a.id, a);
                return m("type", "success", "value", "Album created", "albumid", a.id);
            }
            case "albumEditForm": {
                A a = albums.get(q.p.get("albumid"));
                if (a == null || !a.owner.equals(me.username)) return err("You can't edit this album");
                if (q.f("data[title]").isEmpty()) return err("Enter a title for the album");
                a.title = q.f("data[title]");
                if (!q.f("data[categoryid]").isEmpty()) a.cat = q.f("data[categoryid]");
                a.upd = now();
                return ok("Album saved");
            }
            case "commentNewForm": {
                P p = photos.get(q.p.get("uid"));
                if (p == null || !sees(me, users.get(p.owner))) return err("This photo is not available");
                if (q.f("data[comment_body]").isEmpty()) return err("Write a comment first");
                C c = new C();
                c.id = "" + ++seq;
                c.sender = me.username;
                c.body = q.f("data[comment_body]");
                p.comments.add(c);
                notify(users.get(p.owner), me, "user_comment", "commented on your photo: " + c.body, p.uid);
                return m("type", "success", "value", "Comment sent", "comment_data", comment(c, p, me));
            }
            case "profileEditForm": {
                String em = q.f("data[email]"), nm = q.f("data[name]"), url = q.f("data[url]");
                if (!em.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.put("email", "Enter a valid email address");
                else if (users.values().stream().anyMatch(x -> x != me && em.equalsIgnoreCase(x.email))) e.put("email", "This email is already registered");
                if (nm.isEmpty()) e.put("name", "Enter your name");
                if (!url.isEmpty() && !url.matches("(?i)(https?://)?[^\\s/]+\\.[^\\s]+")) e.put("url", "Enter a valid web address");
                if (q.f("data[descr]").length() > 500) e.put("descr", "Keep it under 500 characters");
                if (!e.isEmpty()) return m("type", "validateError", "value", e);
                me.email = em;
                me.name = nm;
                me.url = url;
                me.descr = q.f("data[descr]");
                return ok("Your profile was saved");
            }
            case "profileEditPassForm":
                if (!loginHash(q.f.getOrDefault("data[oldpassword]", "")).equals(me.hash)) return err("The current password is wrong");
                if (q.f.getOrDefault("data[newpassword]", "").isEmpty()) return err("Enter a new password");
                me.hash = loginHash(q.f.get("data[newpassword]")); // the salt stays: the app keeps it (User.updatePassword)
                return ok("Your password was changed");
            case "profilePicUploadForm": {
                byte[] b;
                try { b = Base64.getMimeDecoder().decode(q.f("data[photostr]")); } catch (IllegalArgumentException x) { b = new byte[0]; }
                if (size(b) == null) return err("The picture could not be read");
                me.avatarBytes = b;
                me.avatar++;
                return ok("Your picture was changed");
            }
            case "profileMobileSetForm": {
                String mob = q.f("data[mobileno]").replaceAll("[\\s-]", "");
                if (!mob.matches("\\+?\\d{6,15}")) return err("Enter a valid mobile number");
                for (U x : users.values())
                    if (x != me && "confirm".equals(x.mobileStatus) && mob.equals(x.mobile)) return err("This number belongs to another account");
                me.mobile = mob;
                me.mobileStatus = "pending";
                me.code = String.valueOf(10000 + rnd.nextInt(90000));
                codes.put(mob, me.code);
                // The code is only printed here and kept for lastActivationCode; no SMS is sent,
                // though the answer says one was.
                System.out.println("[ApiServer] SMS to " + mob + ": your activation code is " + me.code);
                return ok("We sent an activation code to " + mob);
            }
            case "profileMobileCheckForm":
                if (me.code == null || !me.code.equals(q.f("data[code]"))) return err("The activation code is wrong");
                me.code = null;
                me.mobileStatus = "confirm";
                return ok("Your mobile number is confirmed");
            case "profileMobileImportForm":
                try {
                    List<String[]> l = new ArrayList<>();
                    for (JsonElement x : new JsonParser().parse(q.f("data[contactstr]")).getAsJsonArray()) {
                        String name = "";
                        List<String> vals = new ArrayList<>();
                        for (Map.Entry<String, JsonElement> en : x.getAsJsonObject().entrySet()) {
                            if (en.getValue().isJsonPrimitive()) name = en.getValue().getAsString();
                            else if (en.getValue().isJsonArray())
                                for (JsonElement v : en.getValue().getAsJsonArray()) if (v.isJsonPrimitive()) vals.add(v.getAsString());
                        }
                        for (String v : vals) l.add(new String[]{name, v});
                    }
                    me.contacts.addAll(l);
                    return ok(l.size() + " contact details received");
                } catch (RuntimeException x) {
                    return err("The contact list could not be read");
                }
            case "photoNewForm": {
                int[] wh = q.file == null ? null : size(q.file);
                if (wh == null) return err("The photo could not be read");
                P p = new P();
                p.uid = "" + ++seq;
                p.owner = me.username;
                p.title = q.f("data[title]");
                p.img = q.file;
                p.w = wh[0];
                p.h = wh[1];
                A a = albums.get(q.f("data[albumid]"));
                if (a != null && a.owner.equals(me.username)) {
                    p.album = a.id;
                    a.upd = now();
                    if ("yes".equals(q.f("data[iscover]"))) a.cover = p.uid;
                }
                photos.put(p.uid, p);
                return m("type", "success", "value", "Your photo was sent", "uid", p.uid, "photo", photo(p, me));
            }
            default:
                return err("Unknown form");
        }
    }

    /** Width and height from the image header, or null when it is no picture. */
    static int[] size(byte[] b) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(b))) {
            Iterator<ImageReader> it = ImageIO.getImageReaders(in);
            if (!it.hasNext()) return null;
            ImageReader r = it.next();
            r.setInput(in);
            return new int[]{r.getWidth(0), r.getHeight(0)};
        } catch (Exception e) {
            return null;
        }
    }
}
