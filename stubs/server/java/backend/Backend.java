/*
 * Part of the stand-in for the app's own backend (see BackendServer): the state, kept in memory and
 * changed by the requests, and one handler per API path of retrofit/ApiStores. Catalogue data comes
 * from backend/catalogue.json. Answers carry the field names the app's beans decode.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** State and API handlers of the stand-in backend. All calls run under this object's lock. */
public final class Backend {
    // ---- answer codes (the app's Constants must use the same numbers) ----
    public static final int OK = 200;
    public static final String OK_MSG = "请求成功";
    /** Refused SMS / e-mail code (bad number, too many requests). */
    public static final int SMS_REFUSED = 400;
    /** No login: missing or unknown token on a call that needs a user. */
    public static final int NO_LOGIN = 401;
    /** The user has no bound phone (withdrawal, coupon purchase). */
    public static final int NO_BINDING = 402;
    /** The user has no bound phone (receiving a gift). */
    public static final int NO_BINDING_GIFT = 403;
    /** Withdrawal refused. */
    public static final int DRAW_REFUSED = 408;
    /** Balance too small. */
    public static final int NOT_ENOUGH = 409;
    /** Bad input / wrong password / wrong or missing verification code / refused for a reason in msg. */
    public static final int REFUSED = 410;
    /** No data (empty list or nothing with that id). */
    public static final int NO_DATA = 412;
    /** Gift not available (none left, not started, ended, condition not met). */
    public static final int GIFT_REFUSED = 413;
    /** No such account. */
    public static final int NO_ACCOUNT = 416;
    /** Phone or e-mail already registered / bound. */
    public static final int TAKEN = 427;
    /** Exchange code unknown. */
    public static final int CODE_UNKNOWN = 456;
    /** Exchange code already used by this user. */
    public static final int CODE_USED = 457;
    /** Exchange code expired or used up. */
    public static final int CODE_EXPIRED = 458;

    /** One answer: the envelope's code/msg/data and, rarely, extra top-level keys. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;
        final Map<String, Object> extra;

        Reply(int code, String msg, Object data, Map<String, Object> extra) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.extra = extra;
        }

        static Reply ok(Object data) {
            return new Reply(OK, OK_MSG, data, null);
        }

        static Reply error(int code, String msg) {
            return new Reply(code, msg, null, null);
        }
    }

    /** A business error, answered as HTTP 200 with this code. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call c);
    }

    /** One request: its body, the base URL for links, the user behind the token. */
    final class Call {
        final JSONObject body;
        final String base;

        Call(JSONObject body, String base) {
            this.body = body;
            this.base = base;
        }

        String str(String key) {
            String s = body.getString(key);
            return s == null ? "" : s.trim();
        }

        int num(String key) {
            try {
                Integer v = body.getInteger(key);
                return v == null ? 0 : v;
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** First non-zero of several possible keys (for request beans whose field names vary). */
        int num(String... keys) {
            for (String k : keys) {
                int v = num(k);
                if (v != 0) {
                    return v;
                }
            }
            return 0;
        }

        String str(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (!v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        boolean has(String key) {
            return body.containsKey(key) && body.get(key) != null;
        }

        /** The user of the token, or null. */
        User userOrNull() {
            String token = str("token");
            return token.isEmpty() ? null : tokens.get(token);
        }

        /** The user of the token; NO_LOGIN when there is none. */
        User user() {
            User u = userOrNull();
            if (u == null) {
                throw new ApiError(NO_LOGIN, "请先登录");
            }
            return u;
        }

        /** Who reads notices: the user, else the device. */
        String reader() {
            User u = userOrNull();
            return u != null ? "u" + u.id : "d" + str("imeil");
        }

        String img(String name) {
            return base + "img/" + name + ".png";
        }

        String link(String pathOrUrl) {
            if (pathOrUrl == null || pathOrUrl.isEmpty()) {
                return "";
            }
            if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
                return pathOrUrl;
            }
            return base + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
        }

        int offset() {
            return Math.max(0, num("offset"));
        }

        int rows(int def) {
            int r = num("rows");
            return r <= 0 ? def : r;
        }
    }

    // ---------------------------------------------------------------- state
    static final class User {
        int id;
        String username;
        String password;
        String mobile = "";
        String email = "";
        String nickname;
        String avatar = "";
        int sex = 3;
        String birthday = "";
        int province;
        int city;
        long created;
        final Map<Integer, Long> reserved = new LinkedHashMap<>();
        final Map<Integer, Long> played = new LinkedHashMap<>();
        final List<JSONObject> gifts = new ArrayList<>();        // logId, giftId, code, time, deleted
        final List<JSONObject> coupons = new ArrayList<>();      // id, couponName, amount, condition, gameId, rechargeType, expireTime, status, shown
        BigDecimal beans = BigDecimal.ZERO;
        BigDecimal beansExpiring = BigDecimal.ZERO;
        long beansExpire;
        final List<JSONObject> beanLog = new ArrayList<>();      // pathway, title, leBeans, createTime
        final List<JSONObject> mallOrders = new ArrayList<>();   // productType, productName, price, couponAmount, orderTime, orderOn
        final Map<Integer, Integer> mallBought = new HashMap<>();
        final List<JSONObject> orders = new ArrayList<>();       // recharge orders
        final List<JSONObject> couponOrders = new ArrayList<>(); // coupon purchases
        BigDecimal returns = BigDecimal.ZERO;
        final List<JSONObject> draws = new ArrayList<>();
        final boolean[] third = new boolean[3];
        final Set<String> usedExchangeCodes = new HashSet<>();
        String verified = "";   // account (mobile/e-mail) verified by a code most recently
        String channel = "";    // the channel it registered from
        long verifiedAt;
    }

    private final JSONObject cat;
    private final long t0 = now();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();        // mobile/e-mail -> last code
    private final Map<String, List<Long>> codeTimes = new HashMap<>();
    private String lastSms;
    private String lastEmail;
    private String lastSecret;
    private final Map<String, String> appeals = new LinkedHashMap<>(); // secret -> account
    private final Map<String, String> appealContacts = new HashMap<>(); // account -> contact its secret goes to
    private final Set<String> checkedContacts = new HashSet<>();       // contacts whose code passed verifyCode
    private final Map<String, Set<Integer>> readNotices = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Map<Integer, Integer> downloads = new HashMap<>();
    /** "gameId device" per download record, and the game ids of the install log, in order. */
    private final List<String> downloadLog = new ArrayList<>();
    private final List<Integer> installLog = new ArrayList<>();

    public synchronized List<String> downloadLog() {
        return new ArrayList<>(downloadLog);
    }

    public synchronized List<Integer> installLog() {
        return new ArrayList<>(installLog);
    }
    private final Map<Integer, Integer> exchangeUses = new HashMap<>();
    private final Map<Integer, Integer> giftUsed = new HashMap<>();
    private int nextId = 1000;
    private int port;

    Backend(int port) {
        this.port = port;
        this.cat = loadCatalogue();
        registerRoutes();
    }

    void setPort(int port) {
        this.port = port;
    }

    private static JSONObject loadCatalogue() {
        String file = System.getProperty("zhenhaowan.server.catalogue");
        try (InputStream in = file != null ? new java.io.FileInputStream(file)
                : Backend.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/catalogue.json not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JSON.parseObject(text, Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seconds the stand-in's clock runs ahead of the machine's (tests of what expires); 0 normally. */
    private static volatile long clockShift;

    public static void shiftClock(long seconds) {
        clockShift = seconds;
    }

    static long now() {
        return System.currentTimeMillis() / 1000 + clockShift;
    }

    private int newId() {
        return ++nextId;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append((char) ('1' + random.nextInt(9)));
        while (sb.length() < n) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    private String letters(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(abc.charAt(random.nextInt(abc.length())));
        }
        return sb.toString();
    }

    private String orderSn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + digits(6);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    /** Unix seconds of the first moment of a "yyyy-MM" month (the app formats it back). */
    static long monthStart(String yyyyMM) {
        try {
            return new SimpleDateFormat("yyyy-MM", Locale.US).parse(yyyyMM).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String month(long secs) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(secs * 1000));
    }

    // ---------------------------------------------------------------- test access
    synchronized String lastCode(String target) {
        return codes.get(target);
    }

    synchronized String lastSms() {
        return lastSms;
    }

    synchronized String lastEmail() {
        return lastEmail;
    }

    synchronized String lastAppealSecret() {
        return lastSecret;
    }

    /** Ends every session of the account (as when it expires on the server); returns how many. */
    public synchronized int endSessions(String account) {
        User u = findAccount(account);
        int before = tokens.size();
        tokens.values().removeIf(x -> x == u);
        return before - tokens.size();
    }

    synchronized byte[] avatar(String name) {
        return avatars.get(name);
    }

    /** A catalogue entry, live (tests change e.g. "update" to offer a newer version, and restore it). */
    public synchronized JSONObject catalogueEntry(String key) {
        return cat.getJSONObject(key);
    }

    /** Feedback entries received so far (copies). */
    public synchronized List<JSONObject> feedbackEntries() {
        return new ArrayList<>(feedback);
    }

    /**
     * For tests: a copy of what the server keeps for this account (by user name, mobile or e-mail):
     * gift codes received, beans balance, recharge and coupon orders, coupons, withdrawals; null if none.
     */
    public synchronized JSONObject accountState(String account) {
        User u = findAccount(account);
        if (u == null) {
            return null;
        }
        JSONArray codes = new JSONArray();
        for (JSONObject g : u.gifts) {
            codes.add(g.getString("code"));
        }
        return JSON.parseObject(JSON.toJSONString(o("mobile", u.mobile, "email", u.email, "password", u.password,
                "third", u.third, "giftCodes", codes, "beans", money(u.beans),
                "returns", money(u.returns), "orders", u.orders, "couponOrders", u.couponOrders,
                "coupons", u.coupons, "draws", u.draws, "reserved", new ArrayList<>(u.reserved.keySet()))));
    }

    // ---------------------------------------------------------------- dispatch
    synchronized Reply call(String path, JSONObject body, String base) {
        String key = path.replaceAll("^/+", "").toLowerCase(Locale.ROOT);
        Handler h = routes.get(key);
        if (h == null) {
            return Reply.error(404, "接口不存在");
        }
        try {
            Object out = h.handle(new Call(body, base));
            return out instanceof Reply ? (Reply) out : Reply.ok(out);
        } catch (ApiError e) {
            return Reply.error(e.code, e.getMessage());
        }
    }

    void on(String path, Handler h) {
        routes.put(path.replaceAll("^/+", "").toLowerCase(Locale.ROOT), h);
    }

    /** {count, list} of one page; NO_DATA when the page is empty. */
    static JSONObject page(List<?> all, Call c, int defRows) {
        int offset = c.offset();
        int rows = c.rows(defRows);
        if (offset >= all.size()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        List<?> slice = all.subList(offset, Math.min(all.size(), offset + rows));
        return o("count", all.size(), "list", new JSONArray(new ArrayList<>(slice)));
    }

    static <T> List<T> filter(List<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- catalogue views
    private List<JSONObject> list(String key) {
        JSONArray a = cat.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    private JSONObject byId(String key, int id) {
        for (JSONObject j : list(key)) {
            if (j.getIntValue("id") == id) {
                return j;
            }
        }
        return null;
    }

    private JSONObject game(int id) {
        return byId("games", id);
    }

    private JSONObject gameOrFail(int id) {
        JSONObject g = game(id);
        if (g == null) {
            throw new ApiError(NO_DATA, "游戏不存在");
        }
        return g;
    }

    private List<JSONObject> games(List<Integer> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Integer id : ids) {
            JSONObject g = game(id);
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }

    private List<Integer> ints(JSONArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getIntValue(i));
            }
        }
        return out;
    }

    private String typeName(JSONObject g) {
        JSONObject t = byId("types", g.getIntValue("typeId"));
        return t == null ? "" : t.getString("name");
    }

    private String subjectName(JSONObject g) {
        JSONObject s = byId("subjects", g.getIntValue("subjectId"));
        return s == null ? "" : s.getString("name");
    }

    private boolean downloadable(JSONObject g) {
        return g.getIntValue("reserveOnly") == 0;
    }

    private long testTime(JSONObject g) {
        int h = g.getIntValue("testHours");
        return h == 0 ? 0 : t0 + h * 3600L;
    }

    private boolean hasCoupons(int gameId) {
        for (JSONObject p : list("couponProducts")) {
            if (p.getIntValue("gameId") == gameId) {
                return true;
            }
        }
        return false;
    }

    /** A game in every list shape the app decodes (BaseGameBean and its many subclasses). */
    private JSONObject gameJson(JSONObject g, Call c) {
        int id = g.getIntValue("id");
        User u = c.userOrNull();
        boolean reserved = u != null && u.reserved.containsKey(id);
        boolean dl = downloadable(g);
        long test = testTime(g);
        JSONArray shots = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            shots.add(c.img("shot-" + id + "-" + i));
        }
        JSONObject j = o(
                "gameId", id,
                "gameName", g.getString("name"),
                "icon", c.img("game-" + id),
                "gameIcon", c.img("game-" + id),
                "size", g.getString("size"),
                "download", dl ? c.base + "apk/game-" + id + ".apk" : "",
                "type", typeName(g),
                "subject", subjectName(g),
                "tag", g.getString("tag"),
                "publicity", g.getString("publicity"),
                "weekGift", g.getIntValue("weekGift"),
                "isReserve", reserved ? 1 : (dl ? 2 : 0),
                "getDownload", dl ? 1 : 0,
                "testTime", test == 0 ? "" : String.valueOf(test),
                "testType", g.getIntValue("testType"),
                "discount", g.getString("discount"),
                "isCoupon", hasCoupons(id) ? 1 : 0,
                "gameType", g.getIntValue("kind"),
                "pinyin", g.getString("pinyin"),
                "packName", g.getString("packName"),
                "screenshots", shots);
        return j;
    }

    private List<JSONObject> gamesJson(List<JSONObject> gs, Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : gs) {
            out.add(gameJson(g, c));
        }
        return out;
    }

    private boolean matches(JSONObject g, String kw) {
        if (kw.isEmpty()) {
            return true;
        }
        String k = kw.toLowerCase(Locale.ROOT);
        return g.getString("name").toLowerCase(Locale.ROOT).contains(k)
                || g.getString("pinyin").toLowerCase(Locale.ROOT).contains(k)
                || typeName(g).contains(kw) || subjectName(g).contains(kw);
    }

    // ---- servers
    private long serverTime(JSONObject s) {
        return t0 + s.getIntValue("hours") * 3600L;
    }

    private JSONObject serverJson(JSONObject s, Call c) {
        JSONObject g = game(s.getIntValue("gameId"));
        JSONObject gj = gameJson(g, c);
        long t = serverTime(s);
        User u = c.userOrNull();
        JSONObject j = o(
                "gameId", g.getIntValue("id"),
                "infoId", s.getIntValue("id"),
                "isReserve", u != null && u.reserved.containsKey(g.getIntValue("id")) ? 1 : 0,
                "discount", g.getString("discount"),
                "gameName", g.getString("name"),
                "image", c.img("game-" + g.getIntValue("id")),
                "icon", gj.getString("icon"),
                "size", g.getString("size"),
                "serverName", s.getString("serverName"),
                "serverStatus", t <= now() ? "已开服" : "即将开服",
                "serverTime", t,
                "slogan", s.getString("slogan"),
                "download", gj.getString("download"),
                "getDownload", gj.getIntValue("getDownload"),
                "serverType", !downloadable(g) ? 3 : (t <= now() ? 1 : 2),
                "weekGift", g.getIntValue("weekGift"));
        // no "type" key: ServerBean has a client-side enum field of that name
        return j;
    }

    private List<JSONObject> servers() {
        List<JSONObject> s = list("servers");
        s.sort(Comparator.comparingLong(this::serverTime).reversed());
        return s;
    }

    // ---- gifts
    private long giftStart(JSONObject gift) {
        return t0 + gift.getIntValue("startDays") * 86400L;
    }

    private long giftEnd(JSONObject gift) {
        return t0 + gift.getIntValue("endDays") * 86400L;
    }

    private int giftUsed(JSONObject gift) {
        return gift.getIntValue("used") + giftUsed.getOrDefault(gift.getIntValue("id"), 0);
    }

    private JSONObject giftLog(User u, int giftId) {
        if (u == null) {
            return null;
        }
        for (JSONObject l : u.gifts) {
            if (l.getIntValue("giftId") == giftId) {
                return l;
            }
        }
        return null;
    }

    /** Recharged (paid) amount of the user in one game: drives activity gift conditions. */
    private BigDecimal rechargedIn(User u, int gameId) {
        BigDecimal sum = BigDecimal.ZERO;
        if (u != null) {
            for (JSONObject ord : u.couponOrders) {
                if (ord.getIntValue("status") == 1 && ord.getIntValue("gameId") == gameId) {
                    sum = sum.add(dec(ord.getString("amount")));
                }
            }
        }
        return sum;
    }

    private JSONObject giftJson(JSONObject gift, Call c) {
        JSONObject g = game(gift.getIntValue("gameId"));
        JSONObject gj = gameJson(g, c);
        User u = c.userOrNull();
        int total = gift.getIntValue("total");
        int used = giftUsed(gift);
        boolean activity = gift.getBooleanValue("activity");
        JSONObject j = o(
                "giftId", gift.getIntValue("id"),
                "title", gift.getString("title"),
                "content", gift.getString("content"),
                "gameId", g.getIntValue("id"),
                "gameName", g.getString("name"),
                "gameIcon", gj.getString("icon"),
                "icon", gj.getString("icon"),
                "size", g.getString("size"),
                "download", gj.getString("download"),
                "total", total,
                "used", used,
                "startTime", giftStart(gift),
                "endTime", giftEnd(gift),
                "received", giftLog(u, gift.getIntValue("id")) != null ? 1 : 0,
                "giftType", activity ? 2 : 1);
        if (activity) {
            int isReceived;
            if (used >= total || giftLog(u, gift.getIntValue("id")) != null) {
                isReceived = -1;
            } else {
                isReceived = rechargedIn(u, g.getIntValue("id")).compareTo(dec(gift.getString("condition_one"))) >= 0 ? 1 : 0;
            }
            j.put("condition_one", gift.getString("condition_one"));
            j.put("condition_two", gift.getIntValue("condition_two"));
            j.put("recharge_type", gift.getIntValue("recharge_type"));
            j.put("isReceived", isReceived);
        } else {
            j.put("condition_one", "");
            j.put("condition_two", 0);
        }
        return j;
    }

    private JSONObject giftOrFail(int id, boolean activity) {
        JSONObject gift = byId("gifts", id);
        if (gift == null || gift.getBooleanValue("activity") != activity) {
            throw new ApiError(NO_DATA, "礼包不存在");
        }
        return gift;
    }

    private boolean giftOpen(JSONObject gift) {
        long n = now();
        return giftStart(gift) <= n && n < giftEnd(gift);
    }

    // ---- coupons of a user
    private JSONObject addCoupon(User u, String name, int amount, int condition, int gameId, int rechargeType,
                                 long expireTime, String source) {
        JSONObject cp = o("id", newId(), "couponName", name, "amount", amount, "condition", condition,
                "gameId", gameId, "rechargeType", rechargeType, "expireTime", expireTime, "status", 0,
                "shown", false, "source", source, "createTime", now());
        u.coupons.add(cp);
        return cp;
    }

    private JSONObject addCoupon(User u, JSONObject tpl, String source) {
        return addCoupon(u, tpl.getString("couponName"), dec(tpl.getString("amount")).intValue(),
                tpl.getIntValue("condition"), tpl.getIntValue("gameId"), tpl.getIntValue("rechargeType"),
                now() + tpl.getIntValue("days") * 86400L, source);
    }

    private int couponStatus(JSONObject cp) {
        int s = cp.getIntValue("status");
        if (s == 0 && cp.getLongValue("expireTime") <= now()) {
            return 2;
        }
        return s;
    }

    private String couponGameName(JSONObject cp) {
        int gid = cp.getIntValue("gameId");
        JSONObject g = gid == 0 ? null : game(gid);
        return g == null ? "全部游戏可用" : "仅限“" + g.getString("name") + "”使用";
    }

    private JSONObject ticketsJson(List<JSONObject> coupons) {
        JSONArray list = new JSONArray();
        int amount = 0;
        for (JSONObject cp : coupons) {
            amount += cp.getIntValue("amount");
            list.add(o("amount", cp.getIntValue("amount"), "couponName", cp.getString("couponName"),
                    "condition", cp.getIntValue("condition")));
        }
        return o("amount", amount, "count", coupons.size(), "list", list);
    }

    // ---- accounts
    private User findAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (account.equals(u.username) || account.equals(u.mobile)
                    || (!u.email.isEmpty() && account.equalsIgnoreCase(u.email))) {
                return u;
            }
        }
        return null;
    }

    private boolean mobileTaken(String mobile) {
        for (User u : users) {
            if (mobile.equals(u.mobile) || mobile.equals(u.username)) {
                return true;
            }
        }
        return false;
    }

    private boolean emailTaken(String mail) {
        for (User u : users) {
            if (mail.equalsIgnoreCase(u.email)) {
                return true;
            }
        }
        return false;
    }

    private User newUser(String username, String password) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        u.username = username;
        u.password = password;
        u.nickname = "玩家" + u.id;
        u.created = now();
        BigDecimal welcome = dec(cat.getString("welcomeBeans"));
        if (welcome.signum() > 0) {
            u.beans = welcome;
            u.beansExpiring = welcome;
            u.beansExpire = now() + cat.getIntValue("welcomeBeansExpireDays") * 86400L;
            u.beanLog.add(o("pathway", "注册赠送", "title", "新用户注册赠送乐豆", "leBeans", "+" + money(welcome),
                    "createTime", now()));
        }
        u.returns = dec(cat.getString("welcomeReturns"));
        for (JSONObject tpl : list("welcomeCoupons")) {
            addCoupon(u, tpl, "新人礼");
        }
        users.add(u);
        BackendServer.LOG.info("account created: " + username + " (userId " + u.id + ")");
        return u;
    }

    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Issues a code to a mobile or e-mail and "sends" it: written to the log, kept readable. */
    private void issueCode(String target, boolean sms) {
        List<Long> times = codeTimes.computeIfAbsent(target, k -> new ArrayList<>());
        long n = now();
        times.removeIf(t -> t < n - 600);
        if (times.size() >= Integer.getInteger("zhenhaowan.server.codesPer10Min", 10)) {
            throw new ApiError(SMS_REFUSED, "验证码发送过于频繁，请稍后再试");
        }
        times.add(n);
        String code = digits(6);
        codes.put(target, code);
        if (sms) {
            lastSms = code;
            BackendServer.LOG.info("SMS gateway: to " + target + ": 您的验证码是" + code + "，10分钟内有效。");
        } else {
            lastEmail = code;
            BackendServer.LOG.info("Mail gateway: to " + target + ": 您的验证码是" + code + "，10分钟内有效。");
        }
    }

    /** Checks (and consumes) the code last sent to the target. */
    private void checkCode(String target, String code) {
        String expected = codes.get(target);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw new ApiError(REFUSED, "验证码错误");
        }
        codes.remove(target);
    }

    private JSONObject loginJson(User u, String token) {
        return o("token", token, "userId", String.valueOf(u.id), "nickname", u.nickname,
                "avatar", avatarUrl(u, null), "channelId", u.channel,
                "schemeId", cat.getJSONObject("channelSchemes").getOrDefault(u.channel, ""), "username", u.username,
                "mobile", u.mobile);
    }

    private String avatarUrl(User u, Call c) {
        if (u.avatar.isEmpty()) {
            return c == null ? "http://127.0.0.1:" + port + "/img/avatar-default.png" : c.img("avatar-default");
        }
        return (c == null ? "http://127.0.0.1:" + port + "/" : c.base) + "avatar/" + u.avatar;
    }

    private String areaName(int id, boolean city) {
        for (JSONObject p : list("areas")) {
            if (!city && p.getIntValue("id") == id) {
                return p.getString("name");
            }
            JSONArray cities = p.getJSONArray("cityList");
            for (int i = 0; city && i < cities.size(); i++) {
                if (cities.getJSONObject(i).getIntValue("id") == id) {
                    return cities.getJSONObject(i).getString("name");
                }
            }
        }
        return "";
    }

    /** An HTML page for the app's WebViews (notices, banners, appeal, CPS rules, share). */
    synchronized String page(String name) {
        String title;
        String body;
        if (name.startsWith("notice-")) {
            JSONObject n;
            try {
                n = byId("notices", Integer.parseInt(name.substring(7)));
            } catch (NumberFormatException e) {
                n = null;
            }
            if (n == null) {
                return null;
            }
            title = n.getString("title");
            body = n.getString("content");
        } else if (name.equals("appeal")) {
            title = "账号申诉";
            body = "<p>请补充申诉资料，审核结果会以申诉密码的形式发送给您。</p>"
                    + "<form onsubmit=\"try{appeal.back()}catch(e){appeal.fail()}return false\">"
                    + "<p><textarea name=\"detail\" placeholder=\"曾用密码、注册时间、常用登录地等\"></textarea></p>"
                    + "<p><button type=\"submit\">提交</button></p></form>";
        } else if (name.equals("cps")) {
            title = "分享赚钱规则";
            body = "<p>邀请好友注册并充值，您可获得返利，返利可提现。</p>"
                    + "<p><button onclick=\"lyapp.shareMe()\">分享给好友</button></p>";
        } else if (name.startsWith("share")) {
            title = cat.getJSONObject("appShare").getString("appName");
            body = "<p>" + cat.getJSONObject("appShare").getString("description") + "</p>";
        } else if (name.startsWith("game-")) {
            title = "游戏分享";
            body = "<p>快来和我一起玩吧！</p>";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---- payments
    /** The payment order answer: the Alipay, WeChat and mini-WeChat shapes in one object. */
    private JSONObject payJson(String sn, BigDecimal amount, String name) {
        JSONObject pay = cat.getJSONObject("payConfig");
        long ts = now();
        String nonce = letters(16);
        String prepay = "wx" + digits(20);
        String wxSign = Sign.sign(o("appid", pay.getString("wxpayAppId"), "noncestr", nonce, "package", "Sign=WXPay",
                "partnerid", "1900000001", "prepayid", prepay, "timestamp", String.valueOf(ts)));
        String bizContent = JSON.toJSONString(o("out_trade_no", sn, "total_amount", money(amount), "subject", name));
        String orderString;
        try {
            orderString = "app_id=" + pay.getString("alipayAppId") + "&biz_content="
                    + URLEncoder.encode(bizContent, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + sn + "&sign_type=RSA2&timestamp=" + ts + "&version=1.0&sign=unsigned";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return o("orderSn", sn, "totalAmount", money(amount),
                "appid", pay.getString("wxpayAppId"), "orderString", orderString,
                "partnerid", "1900000001", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(ts), "sign", wxSign,
                "mhtOrderName", name, "mhtOrderDetail", name, "mhtOrderTimeOut", "3600",
                "mhtSubAppId", pay.getString("wxpayAppId"), "notifyUrl", "http://127.0.0.1:" + port + "/notify");
    }

    /**
     * Recharge status codes of the app (ChargeHistoryAdapter, UserPayFragment): 0 waiting for
     * payment, 10 paid, 20 failed, 30 paid but not yet processed, 40 refunded, 50 closed.
     */
    private static int payStatus(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return 10;
            case 2:
                return 50;
            default:
                return 0;
        }
    }

    private JSONObject findOrder(List<JSONObject> orders, String sn) {
        for (JSONObject ord : orders) {
            if (ord.getString("orderSn").equals(sn)) {
                return ord;
            }
        }
        throw new ApiError(NO_DATA, "订单不存在");
    }

    private JSONObject monthGroups(List<JSONObject> records, String amountKey, Call c, int defRows) {
        // records sorted newest first, each with "time"
        String only = c.str("date");
        List<JSONObject> rs = only.isEmpty() ? records : filter(records, r -> month(r.getLongValue("time")).equals(only));
        JSONObject page = page(rs, c, defRows);
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Object item : page.getJSONArray("list")) {
            JSONObject r = (JSONObject) item;
            String m = month(r.getLongValue("time"));
            JSONObject g = groups.computeIfAbsent(m, k -> o("month", monthStart(k), "totalAmount", "0.00",
                    "records", new JSONArray(), "key", k));
            g.getJSONArray("records").add(r);
        }
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JSONObject r : records) {
            sums.merge(month(r.getLongValue("time")), dec(r.getString(amountKey)), BigDecimal::add);
        }
        JSONArray monthAmount = new JSONArray();
        for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
            if (e.getValue().signum() != 0) {
                monthAmount.add(o(e.getKey(), money(e.getValue())));
            }
        }
        for (JSONObject g : groups.values()) {
            g.put("totalAmount", money(sums.getOrDefault((String) g.remove("key"), BigDecimal.ZERO)));
        }
        return o("count", page.getIntValue("count"), "list", new JSONArray(new ArrayList<>(groups.values())),
                "monthAmount", monthAmount);
    }

    private void registerRoutes() {
        Routes.register(this);
    }

    // ================================================================ handlers (package-private for Routes)
    // ---- A. accounts
    Object login(Call c) {
        String name = c.str("username");
        User u = findAccount(name);
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        if (!u.password.equals(c.str("password"))) {
            throw new ApiError(REFUSED, "密码错误");
        }
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return loginJson(u, token);
    }

    Object logout(Call c) {
        User u = c.userOrNull();
        if (u != null) {
            tokens.remove(c.str("token"));
        }
        return null;
    }

    Object register(Call c) {
        String name = c.str("username");
        String pwd = c.str("password");
        int code = c.num("verifyCode");
        if (name.isEmpty() || pwd.length() < 6) {
            throw new ApiError(REFUSED, "用户名或密码格式不正确");
        }
        if (code != 0 || isMobile(name)) {
            if (!isMobile(name)) {
                throw new ApiError(REFUSED, "手机号格式不正确");
            }
            if (mobileTaken(name)) {
                throw new ApiError(TAKEN, "该手机号已注册");
            }
            checkCode(name, String.valueOf(code));
            User u = newUser(name, pwd);
            u.mobile = name;
        } else {
            if (!name.matches("[A-Za-z][A-Za-z0-9_]{5,19}")) {
                throw new ApiError(REFUSED, "用户名需为6-20位字母、数字或下划线，以字母开头");
            }
            if (findAccount(name) != null) {
                throw new ApiError(TAKEN, "该用户名已被注册");
            }
            newUser(name, pwd);
        }
        findAccount(name).channel = c.str("channelid");
        return null;
    }

    Object verifyCode(Call c) {
        String account = c.str("account");
        checkCode(account, c.str("code"));
        checkedContacts.add(account);
        User u = c.userOrNull();
        User owner = findAccount(account);
        for (User x : new User[]{u, owner}) {
            if (x != null) {
                x.verified = account;
                x.verifiedAt = now();
            }
        }
        return null;
    }

    Object sendSms(Call c) {
        String mobile = c.str("mobile");
        if (!isMobile(mobile)) {
            throw new ApiError(SMS_REFUSED, "手机号格式不正确");
        }
        if (c.num("validMobile") == 1 && mobileTaken(mobile)) {
            throw new ApiError(TAKEN, "该手机号已被注册或绑定");
        }
        issueCode(mobile, true);
        return null;
    }

    Object sendEmail(Call c) {
        String mail = c.str("mail");
        if (!isEmail(mail)) {
            throw new ApiError(SMS_REFUSED, "邮箱格式不正确");
        }
        // type 0 serves both binding a new address (logged in: refused when another account has
        // it) and verifying one's own address (find password, verify before binding a phone)
        User me = c.userOrNull();
        User owner = findAccount(mail);
        if (c.num("type") == 0 && me != null && owner != null && owner != me) {
            throw new ApiError(TAKEN, "该邮箱已被绑定");
        }
        // type 1 (CodeVerifyManager, an appeal's contact address) may be any address
        issueCode(mail, false);
        return null;
    }

    Object complaintResultCheck(Call c) {
        String account = appeals.get(c.str("secret"));
        if (account == null || !account.equals(c.str("account"))) {
            throw new ApiError(REFUSED, "申诉密码错误");
        }
        checkCipher(c); // marks the account verified for the reset, as the result page's check does
        return null;
    }

    Object checkCodeAppeal(Call c) {
        User u = findAccount(c.str("account"));
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        // the appeal's secret goes to its contact once that contact has passed its code check
        String contact = appealContacts.get(u.username);
        if (contact == null || !checkedContacts.remove(contact)) {
            throw new ApiError(REFUSED, "请先验证联系方式");
        }
        String secret = letters(8);
        appeals.put(secret, u.username);
        lastSecret = secret;
        BackendServer.LOG.info((isEmail(contact) ? "Mail gateway: to " : "SMS gateway: to ") + contact
                + ": 您的账号申诉已受理，申诉密码：" + secret + "（账号 " + u.username + "）");
        return o("url", c.base + "page/appeal");
    }

    Object checkAppeal(Call c) {
        String account = c.str("account");
        User u = findAccount(account);
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        String contact = c.num("status") == 1 ? c.str("email") : c.str("phone");
        if (contact.isEmpty()) {
            throw new ApiError(REFUSED, "请填写联系方式");
        }
        appealContacts.put(u.username, contact);
        checkedContacts.remove(contact);
        return null;
    }

    private static final String APPEAL_VERIFIED = "\u0000appeal";

    Object checkCipher(Call c) {
        String account = appeals.get(c.str("secret"));
        if (account == null) {
            throw new ApiError(REFUSED, "申诉密码错误");
        }
        // an accepted appeal authorises one password reset, as a verified phone/e-mail does
        User u = findAccount(account);
        u.verified = APPEAL_VERIFIED;
        u.verifiedAt = now();
        return o("account", account);
    }

    Object userInfo(Call c) {
        User u = c.user();
        return o("avatar", avatarUrl(u, c), "nickname", u.nickname, "username", u.username, "mobile", u.mobile,
                "email", u.email, "sex", String.valueOf(u.sex), "birthday", u.birthday,
                "province", u.province, "city", u.city,
                "provinceText", areaName(u.province, false), "cityText", areaName(u.city, true),
                "userId", String.valueOf(u.id));
    }

    Object checkUser(Call c) {
        User u = findAccount(c.str("account"));
        if (u == null) {
            User me = c.userOrNull();
            u = me;
        }
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        return o("email", u.email, "mobile", u.mobile);
    }

    Object updateUser(Call c) {
        User u = c.user();
        if (c.has("nickname")) {
            String n = c.str("nickname");
            if (n.isEmpty() || n.length() > 16) {
                throw new ApiError(REFUSED, "昵称需为1-16个字符");
            }
            u.nickname = n;
        }
        if (c.has("birthday")) {
            String b = c.str("birthday");
            if (!b.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                throw new ApiError(REFUSED, "生日格式不正确");
            }
            String[] p = b.split("-");
            u.birthday = Integer.parseInt(p[0]) + "-" + Integer.parseInt(p[1]) + "-" + Integer.parseInt(p[2]);
        }
        int sex = c.num("sex");
        if (sex >= 1 && sex <= 3) {
            u.sex = sex;
        }
        if (c.has("avatar")) {
            String a = c.str("avatar");
            if (!avatars.containsKey(a)) {
                throw new ApiError(REFUSED, "头像文件不存在");
            }
            u.avatar = a;
        }
        if (c.num("province") > 0) {
            if (areaName(c.num("province"), false).isEmpty() || (c.num("city") > 0 && areaName(c.num("city"), true).isEmpty())) {
                throw new ApiError(REFUSED, "地区不存在");
            }
            u.province = c.num("province");
            u.city = c.num("city");
        }
        return null;
    }

    Object rebind(Call c) {
        User u = c.user();
        String mobile = c.str("mobile");
        if (!isMobile(mobile)) {
            throw new ApiError(REFUSED, "手机号格式不正确");
        }
        if (mobileTaken(mobile)) {
            throw new ApiError(TAKEN, "该手机号已被绑定");
        }
        checkCode(mobile, c.str("verifyCode", "code"));
        u.mobile = mobile;
        return null;
    }

    Object bind(Call c) {
        User u = c.user();
        String mobile = c.str("mobile");
        if (!isMobile(mobile)) {
            throw new ApiError(REFUSED, "手机号格式不正确");
        }
        if (mobileTaken(mobile) && !mobile.equals(u.mobile)) {
            throw new ApiError(TAKEN, "该手机号已被绑定");
        }
        checkCode(mobile, c.str("code", "verifyCode"));
        u.mobile = mobile;
        return null;
    }

    Object bindEmail(Call c) {
        User u = c.user();
        String mail = c.str("mail");
        if (!isEmail(mail)) {
            throw new ApiError(REFUSED, "邮箱格式不正确");
        }
        if (emailTaken(mail) && !mail.equalsIgnoreCase(u.email)) {
            throw new ApiError(TAKEN, "该邮箱已被绑定");
        }
        checkCode(mail, c.str("code"));
        u.email = mail;
        return null;
    }

    Object amendPwd(Call c) {
        User u = c.user();
        String old = c.str("oldPassword", "oldPwd");
        String nw = c.str("newPassword", "newPwd", "password");
        String again = c.has("rePassword") ? c.str("rePassword") : nw;
        if (!u.password.equals(old)) {
            throw new ApiError(REFUSED, "原密码错误");
        }
        if (nw.length() < 6 || !nw.equals(again)) {
            throw new ApiError(REFUSED, "新密码格式不正确或两次输入不一致");
        }
        u.password = nw;
        // other sessions of the user end; the one that changed the password stays
        String mine = c.str("token");
        tokens.entrySet().removeIf(e -> e.getValue() == u && !e.getKey().equals(mine));
        return o("result", 1);
    }

    Object findAccountCall(Call c) {
        User u = findAccount(c.str("account"));
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        return o("mail", u.email, "mobile", u.mobile, "username", u.username);
    }

    Object findPassword(Call c) {
        User u = findAccount(c.str("account"));
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        if (u.mobile.isEmpty()) {
            throw new ApiError(NO_BINDING, "该账号未绑定手机");
        }
        issueCode(u.mobile, true);
        return null;
    }

    Object resetPassword(Call c) {
        User u = findAccount(c.str("account"));
        if (u == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        boolean verified = !u.verified.isEmpty() && now() - u.verifiedAt < 1800
                && (u.verified.equals(u.mobile) || u.verified.equalsIgnoreCase(u.email)
                || u.verified.equals(APPEAL_VERIFIED));
        if (!verified) {
            throw new ApiError(REFUSED, "请先验证手机或邮箱");
        }
        String p = c.str("password");
        if (p.length() < 6 || !p.equals(c.str("rePassword"))) {
            throw new ApiError(REFUSED, "密码格式不正确或两次输入不一致");
        }
        u.password = p;
        u.verified = "";
        tokens.values().removeIf(x -> x == u);
        return null;
    }

    private static final String[] PLATFORMS = {"个人账户", "支付宝", "微信"};

    Object queryPlatformState(Call c) {
        User u = c.user();
        JSONArray ps = new JSONArray();
        for (int i = 0; i < 3; i++) {
            ps.add(o("platform", i, "platformName", PLATFORMS[i], "isAuthorized", i == 0 || u.third[i] ? 1 : 0));
        }
        return o("hasMobile", u.mobile.isEmpty() ? 0 : 1, "platforms", ps);
    }

    Object thirdAuthInfo(Call c) {
        User u = c.user();
        int platform = c.num("platform");
        if (platform != 1) {
            throw new ApiError(REFUSED, "不支持的平台");
        }
        String appId = cat.getJSONObject("payConfig").getString("alipayAppId");
        return o("authInfo", "apiname=com.alipay.account.auth&app_id=" + appId + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&target_id=" + u.id + "-" + letters(8) + "&sign_type=RSA2&sign=unsigned");
    }

    Object bindThird(Call c) {
        User u = c.user();
        int platform = c.num("platform");
        if (platform < 1 || platform > 2) {
            throw new ApiError(REFUSED, "不支持的平台");
        }
        if (c.str("authCode").isEmpty()) {
            throw new ApiError(REFUSED, "授权失败");
        }
        if (u.mobile.isEmpty()) {
            throw new ApiError(NO_BINDING, "请先绑定手机");
        }
        u.third[platform] = true;
        return null;
    }

    Object unbindThird(Call c) {
        User u = c.user();
        int platform = c.num("platform");
        if (platform < 1 || platform > 2 || !u.third[platform]) {
            throw new ApiError(REFUSED, "该平台未绑定");
        }
        u.third[platform] = false;
        return null;
    }

    // ---- B. games
    Object gameColumn(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject col : list("columns")) {
            // A subject column (itemType 20) opens its subject by id (v4.game/getGameProjectInfo).
            int colId = col.containsKey("projectId") ? col.getIntValue("projectId") : col.getIntValue("id");
            out.add(o("id", colId, "title", col.getString("title"),
                    "description", col.getString("description"), "images", c.img(col.getString("image")),
                    "itemType", col.getIntValue("itemType"),
                    "list", new JSONArray(new ArrayList<>(gamesJson(games(ints(col.getJSONArray("gameIds"))), c)))));
        }
        if (out.isEmpty()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        return o("count", out.size(), "list", out);
    }

    Object gameRecom(Call c) {
        List<JSONObject> out = new ArrayList<>();
        User u = c.userOrNull();
        for (JSONObject g : games(ints(cat.getJSONArray("recommend")))) {
            JSONObject j = gameJson(g, c);
            int id = g.getIntValue("id");
            j.put("nickname", g.getString("publicity"));
            j.put("status", downloadable(g) ? 2 : (u != null && u.reserved.containsKey(id) ? 1 : 0));
            out.add(j);
        }
        int limit = c.num("limit");
        if (limit > 0 && out.size() > limit) {
            out = out.subList(0, limit);
        }
        return page(out, c, 50);
    }

    Object recommendGames(Call c) {
        String gid = c.str("game_id");
        List<JSONObject> gs;
        int id = 0;
        try {
            id = Integer.parseInt(gid.isEmpty() ? "0" : gid);
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id == 0) {
            gs = games(ints(cat.getJSONArray("recommend")));
        } else {
            JSONObject me = gameOrFail(id);
            final int self = id;
            gs = filter(list("games"), g -> g.getIntValue("id") != self
                    && (g.getIntValue("typeId") == me.getIntValue("typeId") || g.getIntValue("subjectId") == me.getIntValue("subjectId")));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : gamesJson(gs, c)) {
            j.put("gameId", String.valueOf(j.getIntValue("gameId")));
            out.add(j);
        }
        return page(out, c, 8);
    }

    Object gameMore(Call c) {
        String category = c.str("category");
        int cid = c.num("categoryId");
        List<JSONObject> gs = filter(list("games"), g -> "subject".equals(category)
                ? g.getIntValue("subjectId") == cid : g.getIntValue("typeId") == cid);
        return page(gamesJson(gs, c), c, 20);
    }

    Object gameTypeNames(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : list("types")) {
            out.add(o("id", t.getIntValue("id"), "name", t.getString("name")));
        }
        return page(out, c, 50);
    }

    private Object groups(Call c, String key, String field) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : list(key)) {
            int id = t.getIntValue("id");
            JSONArray gl = new JSONArray();
            for (JSONObject g : filter(list("games"), g -> g.getIntValue(field) == id)) {
                gl.add(o("gameId", g.getIntValue("id"), "gameName", g.getString("name"),
                        "gameIcon", c.img("game-" + g.getIntValue("id")), "size", g.getString("size")));
            }
            if (!gl.isEmpty()) {
                out.add(o("id", id, "name", t.getString("name"), "list", gl));
            }
        }
        return page(out, c, 50);
    }

    Object types(Call c) {
        return groups(c, "types", "typeId");
    }

    Object subjects(Call c) {
        return groups(c, "subjects", "subjectId");
    }

    Object gameList(Call c) {
        int typeId = c.num("typeId");
        String kw = c.str("keyWoed", "keyword");
        List<JSONObject> gs = filter(list("games"), g -> (typeId == 0 || typeId == 1
                || g.getIntValue("kind") == typeId || g.getIntValue("typeId") == typeId) && matches(g, kw));
        return page(gamesJson(gs, c), c, 20);
    }

    Object hotGames(Call c) {
        List<JSONObject> gs = new ArrayList<>(list("games"));
        gs.sort(Comparator.comparingInt((JSONObject g) -> -downloads.getOrDefault(g.getIntValue("id"), 0)));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : gamesJson(gs, c)) {
            j.put("id", j.getIntValue("gameId"));
            j.put("name", j.getString("gameName"));
            j.put("getDownload", String.valueOf(j.getIntValue("getDownload")));
            out.add(j);
        }
        return page(out, c, 10);
    }

    Object todayGames(Call c) {
        return page(gamesJson(games(ints(cat.getJSONArray("today"))), c), c, 20);
    }

    private JSONObject projectJson(JSONObject p, Call c) {
        return o("id", p.getIntValue("id"), "name", p.getString("name"), "image", c.img(p.getString("image")),
                "pic", c.img(p.getString("image")), "description", p.getString("description"));
    }

    Object projectList(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list("projects")) {
            out.add(projectJson(p, c));
        }
        return page(out, c, 10);
    }

    Object topProject(Call c) {
        JSONObject top = null;
        for (JSONObject p : list("projects")) {
            if (p.getBooleanValue("top")) {
                top = p;
            }
        }
        if (top == null) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        JSONArray gl = new JSONArray();
        for (JSONObject g : games(ints(top.getJSONArray("gameIds")))) {
            gl.add(o("gameId", g.getIntValue("id"), "gameName", g.getString("name"), "icon", c.img("game-" + g.getIntValue("id"))));
        }
        return o("count", gl.size(), "list", gl, "project", projectJson(top, c));
    }

    Object projectInfo(Call c) {
        JSONObject p = byId("projects", c.num("id"));
        if (p == null) {
            throw new ApiError(NO_DATA, "专题不存在");
        }
        return page(gamesJson(games(ints(p.getJSONArray("gameIds"))), c), c, 20);
    }

    Object recomProject(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list("projects")) {
            out.add(projectJson(p, c));
        }
        return page(out, c, Math.max(1, c.num("limit") > 0 ? c.num("limit") : 10));
    }

    Object columnList(Call c) {
        JSONObject col = byId("columns", c.num("id"));
        if (col == null) {
            throw new ApiError(NO_DATA, "栏目不存在");
        }
        return page(gamesJson(games(ints(col.getJSONArray("gameIds"))), c), c, 20);
    }

    Object gameInfo(Call c) {
        JSONObject g = gameOrFail(c.num("id"));
        int id = g.getIntValue("id");
        JSONObject j = gameJson(g, c);
        List<JSONObject> products = filter(list("couponProducts"), p -> p.getIntValue("gameId") == id);
        StringBuilder couponText = new StringBuilder();
        for (JSONObject p : products) {
            if (couponText.length() > 0) {
                couponText.append("、");
            }
            couponText.append(p.getString("productName"));
        }
        boolean hasNew = false;
        for (JSONObject s : list("servers")) {
            if (s.getIntValue("gameId") == id && serverTime(s) > now()) {
                hasNew = true;
            }
        }
        j.put("hasNewGame", hasNew ? 1 : 0);
        j.put("developer", g.getString("developer"));
        j.put("publishTime", t0 + g.getIntValue("publishDays") * 86400L);
        j.put("versions", g.getString("version"));
        j.put("description", g.getString("description"));
        j.put("shareUrl", c.base + "page/game-" + id);
        j.put("firstRechargeDiscount", g.getString("firstRechargeDiscount"));
        j.put("continueRechargeDiscount", g.getString("continueRechargeDiscount"));
        j.put("firstRechargeValidDay", g.getIntValue("firstRechargeValidDay"));
        j.put("isExclusive", g.getIntValue("isExclusive"));
        j.put("discountExplain", g.getString("discountExplain"));
        j.put("couponList", couponText.toString());
        j.put("couponCount", products.size());
        j.put("isCouponString", products.isEmpty() ? "" : products.size() + "种代金券可购买");
        if (j.getIntValue("testType") == 0) {
            j.remove("testType");
        }
        if (j.getString("testTime").isEmpty()) {
            // the detail page tells "no open test" by a missing testTime (null), not an empty one
            j.remove("testTime");
        }
        return j;
    }

    Object serverIndex(Call c) {
        int gameId = c.num("gameId");
        List<JSONObject> ss = filter(servers(), s -> gameId == 0 || s.getIntValue("gameId") == gameId);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : ss) {
            out.add(serverJson(s, c));
        }
        return page(out, c, 10);
    }

    Object todayService(Call c) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> ss = new ArrayList<>(list("servers"));
        ss.sort(Comparator.comparingLong(this::serverTime));
        for (JSONObject s : ss) {
            long t = serverTime(s);
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(t * 1000)).equals(today)) {
                JSONObject j = gameJson(game(s.getIntValue("gameId")), c);
                j.put("serverName", s.getString("serverName"));
                j.put("serverTime", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(t * 1000)));
                j.put("infoId", s.getIntValue("id"));
                out.add(j);
            }
        }
        return page(out, c, 20);
    }

    Object historyService(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : servers()) {
            if (serverTime(s) <= now()) {
                out.add(serverJson(s, c));
            }
        }
        return page(out, c, 10);
    }

    Object serverIndexV3(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : servers()) {
            out.add(serverJson(s, c));
        }
        return page(out, c, 10);
    }

    Object reserve(Call c) {
        User u = c.user();
        // The test schedule (NewestTestingPresenter2) reserves by a server's infoId.
        JSONObject server = c.num("gameId") == 0 ? byId("servers", c.num("infoId")) : null;
        JSONObject g = gameOrFail(server != null ? server.getIntValue("gameId") : c.num("gameId"));
        u.reserved.put(g.getIntValue("id"), now());
        return null;
    }

    Object cancelReserve(Call c) {
        User u = c.user();
        if (u.reserved.remove(c.num("gameId")) == null) {
            throw new ApiError(REFUSED, "未预约该游戏");
        }
        return null;
    }

    Object bespokeList(Call c) {
        return page(gamesJson(filter(list("games"), g -> !downloadable(g)), c), c, 10);
    }

    Object playingGames(Call c) {
        User u = c.user();
        List<Map.Entry<Integer, Long>> es = new ArrayList<>(u.played.entrySet());
        es.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : es) {
            JSONObject g = game(e.getKey());
            if (g != null) {
                JSONObject j = gameJson(g, c);
                j.put("lastTime", e.getValue());
                out.add(j);
            }
        }
        return page(out, c, 20);
    }

    Object bookedGames(Call c) {
        User u = c.user();
        List<JSONObject> out = new ArrayList<>();
        List<Map.Entry<Integer, Long>> es = new ArrayList<>(u.reserved.entrySet());
        es.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        for (Map.Entry<Integer, Long> e : es) {
            JSONObject g = game(e.getKey());
            if (g != null) {
                out.add(gameJson(g, c));
            }
        }
        return page(out, c, 20);
    }

    Object quickSearch(Call c) {
        String kw = c.str("keyword");
        if (kw.isEmpty()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        boolean giftTab = c.num("type") == 1;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : list("games")) {
            int id = g.getIntValue("id");
            if (!matches(g, kw) || (giftTab && filter(list("gifts"), x -> x.getIntValue("gameId") == id).isEmpty())) {
                continue;
            }
            JSONObject j = gameJson(g, c);
            out.add(o("id", id, "name", g.getString("name"), "size", g.getString("size"),
                    "download", j.getString("download"), "icon", j.getString("icon"),
                    "isReserve", downloadable(g) ? 2 : j.getIntValue("isReserve"),
                    "getDownload", String.valueOf(j.getIntValue("getDownload"))));
        }
        return page(out, c, 10);
    }

    Object searchGames(Call c) {
        String kw = c.str("keyword", "keyWoed");
        return page(gamesJson(filter(list("games"), g -> matches(g, kw)), c), c, 30);
    }

    Object searchRecommend(Call c) {
        return page(gamesJson(games(ints(cat.getJSONArray("searchRecommend"))), c), c, 10);
    }

    Object searchPage(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : games(ints(cat.getJSONArray("hotSearch")))) {
            out.add(o("game_id", g.getIntValue("id"), "gameName", g.getString("name")));
        }
        return page(out, c, 20);
    }

    Object searchBar(Call c) {
        return cat.getJSONObject("searchBar");
    }

    Object downloadRecord(Call c) {
        JSONObject g = gameOrFail(c.num("gameId"));
        downloads.merge(g.getIntValue("id"), 1, Integer::sum);
        downloadLog.add(g.getIntValue("id") + " " + c.str("imei"));
        BackendServer.LOG.info("download of game " + g.getIntValue("id") + " by device " + c.str("imei"));
        return null;
    }

    Object installGame(Call c) {
        int id;
        try {
            id = Integer.parseInt(c.str("game_id"));
        } catch (NumberFormatException e) {
            throw new ApiError(REFUSED, "游戏ID错误");
        }
        gameOrFail(id);
        installLog.add(id);
        User u = c.userOrNull();
        if (u != null) {
            u.played.put(id, now());
        }
        return "";
    }

    // ---- C. gifts and coupons
    Object giftIndex(Call c) {
        int gameId = c.num("gameId");
        String kw = c.str("keyword", "keyWoed");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject gift : list("gifts")) {
            if (gift.getBooleanValue("activity") || giftEnd(gift) <= now()) {
                continue;
            }
            JSONObject g = game(gift.getIntValue("gameId"));
            if ((gameId == 0 || gift.getIntValue("gameId") == gameId)
                    && (kw.isEmpty() || gift.getString("title").contains(kw) || matches(g, kw))) {
                out.add(giftJson(gift, c));
            }
        }
        return page(out, c, 10);
    }

    Object giftInfo(Call c) {
        return giftJson(giftOrFail(c.num("id"), false), c);
    }

    Object activityGiftInfo(Call c) {
        return giftJson(giftOrFail(c.num("id"), true), c);
    }

    private Object receive(Call c, boolean activity) {
        User u = c.user();
        JSONObject gift = giftOrFail(c.num("giftId"), activity);
        if (u.mobile.isEmpty()) {
            throw new ApiError(NO_BINDING_GIFT, "领取礼包需先绑定手机");
        }
        int gameId = gift.getIntValue("gameId");
        JSONObject log = giftLog(u, gift.getIntValue("id"));
        if (log != null) {
            return o("code", log.getString("code"), "gameId", String.valueOf(gameId));
        }
        if (!giftOpen(gift)) {
            throw new ApiError(GIFT_REFUSED, giftStart(gift) > now() ? "礼包尚未开始领取" : "礼包已过期");
        }
        if (giftUsed(gift) >= gift.getIntValue("total")) {
            throw new ApiError(GIFT_REFUSED, "礼包已领完");
        }
        if (activity && rechargedIn(u, gameId).compareTo(dec(gift.getString("condition_one"))) < 0) {
            throw new ApiError(GIFT_REFUSED, "未达到领取条件");
        }
        String code = letters(12);
        giftUsed.merge(gift.getIntValue("id"), 1, Integer::sum);
        u.gifts.add(o("logId", newId(), "giftId", gift.getIntValue("id"), "code", code, "time", now(), "deleted", false));
        return o("code", code, "gameId", String.valueOf(gameId));
    }

    Object receiveGift(Call c) {
        return receive(c, false);
    }

    Object receiveActivityGift(Call c) {
        return receive(c, true);
    }

    Object gameAllGifts(Call c) {
        int gameId = c.num("gameid", "gameId");
        int type = c.num("type");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject gift : list("gifts")) {
            if (gift.getIntValue("gameId") == gameId && (type != 2 || gift.getBooleanValue("activity"))
                    && giftEnd(gift) > now()) {
                out.add(giftJson(gift, c));
            }
        }
        return page(out, c, 20);
    }

    Object giftGroupGame(Call c) {
        boolean activityOnly = c.num("type") == 2;
        Map<Integer, List<JSONObject>> byGame = new LinkedHashMap<>();
        for (JSONObject gift : list("gifts")) {
            if ((!activityOnly || gift.getBooleanValue("activity")) && giftEnd(gift) > now()) {
                byGame.computeIfAbsent(gift.getIntValue("gameId"), k -> new ArrayList<>()).add(gift);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> e : byGame.entrySet()) {
            JSONObject g = game(e.getKey());
            out.add(o("gameid", e.getKey(), "gameId", e.getKey(), "gameName", g.getString("name"),
                    "gameIcon", c.img("game-" + e.getKey()), "title", e.getValue().get(0).getString("title"),
                    "libaoNum", e.getValue().size()));
        }
        return page(out, c, 20);
    }

    Object giftSearch(Call c) {
        String kw = c.str("keyword", "keyWoed");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject gift : list("gifts")) {
            JSONObject g = game(gift.getIntValue("gameId"));
            if (giftEnd(gift) > now() && (kw.isEmpty() || gift.getString("title").contains(kw) || matches(g, kw))) {
                out.add(giftJson(gift, c));
            }
        }
        return page(out, c, 30);
    }

    Object hotGift(Call c) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JSONObject gift : list("gifts")) {
            if (giftEnd(gift) > now()) {
                counts.merge(gift.getIntValue("gameId"), 1, Integer::sum);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JSONObject g = game(e.getKey());
            out.add(o("gameId", e.getKey(), "gameName", g.getString("name"), "icon", c.img("game-" + e.getKey()),
                    "count", e.getValue()));
        }
        out.sort(Comparator.comparingInt((JSONObject j) -> -j.getIntValue("count")));
        return page(out, c, 8);
    }

    Object hotSaleGift(Call c) {
        List<JSONObject> gifts = filter(list("gifts"), g -> !g.getBooleanValue("activity") && giftOpen(g));
        gifts.sort(Comparator.comparingInt((JSONObject g) -> -giftUsed(g)));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject gift : gifts) {
            out.add(giftJson(gift, c));
        }
        return page(out, c, 10);
    }

    Object recomGiftList(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject gift : filter(list("gifts"), g -> giftOpen(g))) {
            out.add(giftJson(gift, c));
        }
        return page(out, c, 10);
    }

    Object recomGift(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject gift : filter(list("gifts"), g -> !g.getBooleanValue("activity") && giftOpen(g))) {
            out.add(giftJson(gift, c));
        }
        int limit = c.num("limit");
        return page(out, c, limit > 0 ? limit : 10);
    }

    Object myGifts(Call c) {
        User u = c.user();
        boolean expired = c.num("expire") == 1;
        List<JSONObject> out = new ArrayList<>();
        for (int i = u.gifts.size() - 1; i >= 0; i--) {
            JSONObject log = u.gifts.get(i);
            JSONObject gift = byId("gifts", log.getIntValue("giftId"));
            if (log.getBooleanValue("deleted") || gift == null || (giftEnd(gift) <= now()) != expired) {
                continue;
            }
            out.add(o("logId", log.getIntValue("logId"), "title", gift.getString("title"),
                    "icon", c.img("game-" + gift.getIntValue("gameId")), "code", log.getString("code"),
                    "endTime", giftEnd(gift), "giftId", gift.getIntValue("id"), "gameId", gift.getIntValue("gameId")));
        }
        return page(out, c, 100);
    }

    Object deleteMyGift(Call c) {
        User u = c.user();
        int logId = c.num("logId");
        for (JSONObject log : u.gifts) {
            if (log.getIntValue("logId") == logId && !log.getBooleanValue("deleted")) {
                log.put("deleted", true);
                return null;
            }
        }
        throw new ApiError(NO_DATA, "礼包记录不存在");
    }

    Object couponPopUp(Call c) {
        User u = c.userOrNull();
        if (u == null) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        List<JSONObject> fresh = filter(u.coupons, cp -> !cp.getBooleanValue("shown") && couponStatus(cp) == 0);
        if (fresh.isEmpty()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        for (JSONObject cp : fresh) {
            cp.put("shown", true);
        }
        return ticketsJson(fresh);
    }

    Object exchangeCode(Call c) {
        User u = c.user();
        String code = c.str("code").toUpperCase(Locale.ROOT);
        List<JSONObject> codesList = list("exchangeCodes");
        for (int i = 0; i < codesList.size(); i++) {
            JSONObject ec = codesList.get(i);
            if (!ec.getString("code").equalsIgnoreCase(code)) {
                continue;
            }
            if (u.usedExchangeCodes.contains(ec.getString("code"))) {
                throw new ApiError(CODE_USED, "该兑换码已使用");
            }
            if (ec.getBooleanValue("expired") || exchangeUses.getOrDefault(i, 0) >= ec.getIntValue("maxUses")) {
                throw new ApiError(CODE_EXPIRED, "兑换码已过期或已被领完");
            }
            exchangeUses.merge(i, 1, Integer::sum);
            u.usedExchangeCodes.add(ec.getString("code"));
            List<JSONObject> got = new ArrayList<>();
            for (Object tpl : ec.getJSONArray("coupons")) {
                JSONObject cp = addCoupon(u, (JSONObject) tpl, "兑换码");
                cp.put("shown", true);
                got.add(cp);
            }
            return ticketsJson(got);
        }
        throw new ApiError(CODE_UNKNOWN, "兑换码不存在");
    }

    private JSONObject couponJson(JSONObject cp) {
        int gameId = cp.getIntValue("gameId");
        return o("id", cp.getIntValue("id"), "couponName", cp.getString("couponName"),
                "amount", String.valueOf(cp.getIntValue("amount")), "condition", cp.getIntValue("condition"),
                "expireTime", cp.getLongValue("expireTime"), "gameName", couponGameName(cp),
                "allGame", gameId == 0 ? "全部游戏" : "", "gameType", gameId == 0 ? 0 : 1,
                "rechargeType", cp.getIntValue("rechargeType"), "status", couponStatus(cp));
    }

    Object userCoupons(Call c) {
        User u = c.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cp : u.coupons) {
            if (couponStatus(cp) == 0) {
                out.add(couponJson(cp));
            }
        }
        out.sort(Comparator.comparingLong(j -> j.getLongValue("expireTime")));
        return page(out, c, 15);
    }

    Object userHisCoupons(Call c) {
        User u = c.user();
        List<JSONObject> out = new ArrayList<>();
        for (int i = u.coupons.size() - 1; i >= 0; i--) {
            JSONObject cp = u.coupons.get(i);
            if (couponStatus(cp) != 0) {
                JSONObject j = couponJson(cp);
                j.put("amount", cp.getIntValue("amount"));
                out.add(j);
            }
        }
        return page(out, c, 15);
    }

    Object couponExplain(Call c) {
        return o("content", cat.getString("couponExplain"));
    }

    private JSONObject productJson(JSONObject p, Call c) {
        int gameId = p.getIntValue("gameId");
        JSONObject g = gameId == 0 ? null : game(gameId);
        return o("productId", p.getIntValue("id"), "productName", p.getString("productName"),
                "price", p.getString("price"), "amount", p.getString("amount"),
                "couponAmount", p.getString("amount"), "condition", p.getIntValue("condition"),
                "gameId", gameId, "gameName", g == null ? "" : g.getString("name"),
                // CouponDetailFragment reads gameType 0 one game, 1 a subject, 2 all games, 3 all but allGame
                "allGame", g == null ? "全部游戏" : "", "gameType", g == null ? 2 : 0,
                "icon", g == null ? c.img("coupon") : c.img("game-" + gameId),
                "couponType", p.getIntValue("couponType"), "expireType", 1,
                "expireTime", p.getIntValue("expireDays"), "expireDays", p.getIntValue("expireDays"),
                "rechargeType", 0, "limitNum", p.getIntValue("limitNum"));
    }

    private int couponsBought(User u, int productId) {
        int n = 0;
        for (JSONObject ord : u.couponOrders) {
            if (ord.getIntValue("productId") == productId && ord.getIntValue("status") == 1) {
                n++;
            }
        }
        return n;
    }

    private JSONObject productOrFail(int id) {
        JSONObject p = byId("couponProducts", id);
        if (p == null) {
            throw new ApiError(NO_DATA, "商品不存在");
        }
        return p;
    }

    Object gameProductList(Call c) {
        int gameId = c.num("gameId", "gameid", "id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list("couponProducts")) {
            if (p.getIntValue("gameId") == gameId) {
                out.add(productJson(p, c));
            }
        }
        return page(out, c, 20);
    }

    Object specialProductList(Call c) {
        int type = c.num("couponType", "type");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list("couponProducts")) {
            if (type == 0 || p.getIntValue("couponType") == type) {
                out.add(productJson(p, c));
            }
        }
        return page(out, c, 20);
    }

    Object productInfo(Call c) {
        return productJson(productOrFail(c.num("productId", "id", "goodsId")), c);
    }

    Object specialCount(Call c) {
        int common = 0;
        int special = 0;
        for (JSONObject p : list("couponProducts")) {
            if (p.getIntValue("couponType") == 1) {
                common++;
            } else {
                special++;
            }
        }
        return o("commonCouponCnt", common, "subjectCouponCnt", special);
    }

    Object gameProduct(Call c) {
        Map<Integer, List<JSONObject>> byGame = new LinkedHashMap<>();
        for (JSONObject p : list("couponProducts")) {
            if (p.getIntValue("gameId") != 0) {
                byGame.computeIfAbsent(p.getIntValue("gameId"), k -> new ArrayList<>()).add(p);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> e : byGame.entrySet()) {
            JSONObject g = game(e.getKey());
            out.add(o("gameId", e.getKey(), "gameName", g.getString("name"), "icon", c.img("game-" + e.getKey()),
                    "totalCouponCnt", e.getValue().size(), "firstProductName", e.getValue().get(0).getString("productName")));
        }
        return page(out, c, 10);
    }

    /** Coupon purchase: pay method 3 pays from the balance; 1 (Alipay) / 2 (WeChat) stay unpaid orders. */
    Object couponPurchase(Call c) {
        User u = c.user();
        if (u.mobile.isEmpty()) {
            throw new ApiError(NO_BINDING, "购买代金券需先绑定手机");
        }
        int method = c.num("payType", "payMethod", "payCode", "payMethodId", "payChannel", "platform");
        JSONObject p = productOrFail(c.num("productId", "payCouponId", "couponId", "goodsId", "id"));
        BigDecimal price = dec(p.getString("price"));
        if (couponsBought(u, p.getIntValue("id")) >= p.getIntValue("limitNum")) {
            throw new ApiError(REFUSED, "已达购买上限");
        }
        // an unpaid order of the same product named by the app is reused
        JSONObject ord = null;
        String given = c.str("orderSn");
        for (JSONObject x : u.couponOrders) {
            if (x.getString("orderSn").equals(given) && x.getIntValue("status") == 0
                    && x.getIntValue("productId") == p.getIntValue("id")) {
                ord = x;
            }
        }
        boolean reused = ord != null;
        if (ord == null) {
            ord = o("orderSn", orderSn("CP"), "productId", p.getIntValue("id"), "name", p.getString("productName"),
                    "amount", money(price), "gameId", p.getIntValue("gameId"), "method", method, "status", 0,
                    "createTime", now(), "payTime", 0L);
        }
        ord.put("method", method);
        String sn = ord.getString("orderSn");
        if (method == 3) {
            if (u.beans.compareTo(price) < 0) {
                throw new ApiError(NOT_ENOUGH, "余额不足");
            }
            u.beans = u.beans.subtract(price);
            u.beansExpiring = u.beansExpiring.min(u.beans);
            ord.put("status", 1);
            ord.put("payTime", now());
            if (!reused) {
                u.couponOrders.add(ord);
            }
            u.beanLog.add(o("pathway", "购买代金券", "title", p.getString("productName"), "leBeans", "-" + money(price),
                    "createTime", now()));
            JSONObject cp = addCoupon(u, p.getString("productName"), dec(p.getString("amount")).intValue(),
                    p.getIntValue("condition"), p.getIntValue("gameId"), 0,
                    now() + p.getIntValue("expireDays") * 86400L, "购买");
            cp.put("shown", true);
            return sn;
        }
        if (method != 1 && method != 2) {
            throw new ApiError(REFUSED, "不支持的支付方式");
        }
        if (!reused) {
            u.couponOrders.add(ord);
        }
        BackendServer.LOG.info("billing stand-in: coupon order " + sn + " created, waiting for payment (never paid here)");
        return payJson(sn, price, p.getString("productName"));
    }

    Object couponStatusCall(Call c) {
        User u = c.user();
        JSONObject ord = findOrder(u.couponOrders, c.str("orderSn"));
        // the coupon screens read 0 waiting for payment, 1 paid, 2 closed (the order's own status)
        return o("status", ord.getIntValue("status"), "amount", ord.getString("amount"));
    }

    Object closeCouponOrders(Call c) {
        User u = c.userOrNull();
        int n = 0;
        if (u != null) {
            for (JSONObject ord : u.couponOrders) {
                if (ord.getIntValue("status") == 0) {
                    ord.put("status", 2);
                    n++;
                }
            }
        }
        return String.valueOf(n);
    }

    // ---- D. beans mall
    Object beansInfo(Call c) {
        User u = c.user();
        if (u.beansExpire > 0 && u.beansExpire <= now() && u.beansExpiring.signum() > 0) {
            u.beans = u.beans.subtract(u.beansExpiring.min(u.beans));
            u.beanLog.add(o("pathway", "过期", "title", "乐豆过期", "leBeans", "-" + money(u.beansExpiring), "createTime", now()));
            u.beansExpiring = BigDecimal.ZERO;
        }
        return o("lebeans", money(u.beans), "exLebeans", money(u.beansExpiring.min(u.beans)),
                "expireTime", u.beansExpiring.signum() > 0 ? u.beansExpire : 0L);
    }

    private JSONObject mallJson(JSONObject p, boolean detail, User u) {
        JSONObject j = o("productId", p.getIntValue("productId"), "productType", p.getString("productType"),
                "productName", p.getString("productName"), "price", p.getString("price"),
                "couponAmount", p.getString("couponAmount"));
        if (detail) {
            int gameId = p.getIntValue("gameId");
            JSONObject g = gameId == 0 ? null : game(gameId);
            int expireType = p.getIntValue("expireType");
            int bought = u == null ? 0 : u.mallBought.getOrDefault(p.getIntValue("productId"), 0);
            j.put("condition", p.getIntValue("condition"));
            j.put("expireType", expireType);
            j.put("expireTime", expireType == 0 ? t0 + p.getIntValue("expireDays") * 86400L : p.getIntValue("expireDays"));
            j.put("gameType", g == null ? 2 : 0);
            j.put("gameName", g == null ? "" : g.getString("name"));
            j.put("allGame", g == null ? "全部游戏" : "");
            j.put("rechargeType", p.getIntValue("rechargeType"));
            j.put("limitNum", Math.max(0, p.getIntValue("limitNum") - bought));
        }
        return j;
    }

    private JSONObject mallOrFail(int id) {
        for (JSONObject p : list("mallProducts")) {
            if (p.getIntValue("productId") == id) {
                return p;
            }
        }
        throw new ApiError(NO_DATA, "商品不存在");
    }

    Object mallList(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list("mallProducts")) {
            out.add(mallJson(p, false, null));
        }
        return page(out, c, 10);
    }

    Object mallInfo(Call c) {
        return mallJson(mallOrFail(c.num("productId")), true, c.userOrNull());
    }

    Object mallBuy(Call c) {
        User u = c.user();
        JSONObject p = mallOrFail(c.num("productId"));
        int id = p.getIntValue("productId");
        int bought = u.mallBought.getOrDefault(id, 0);
        if (bought >= p.getIntValue("limitNum")) {
            throw new ApiError(REFUSED, "已达兑换上限");
        }
        BigDecimal price = dec(p.getString("price"));
        if (u.beans.compareTo(price) < 0) {
            throw new ApiError(NOT_ENOUGH, "乐豆不足");
        }
        u.beans = u.beans.subtract(price);
        u.beansExpiring = u.beansExpiring.min(u.beans);
        u.mallBought.put(id, bought + 1);
        long expire = p.getIntValue("expireType") == 0 ? t0 + p.getIntValue("expireDays") * 86400L
                : now() + p.getIntValue("expireDays") * 86400L;
        JSONObject cp = addCoupon(u, p.getString("productName"), dec(p.getString("couponAmount")).intValue(),
                p.getIntValue("condition"), p.getIntValue("gameId"), p.getIntValue("rechargeType"), expire, "乐豆商城");
        cp.put("shown", true);
        String sn = orderSn("LB");
        u.mallOrders.add(0, o("productType", p.getString("productType"), "productName", p.getString("productName"),
                "price", p.getString("price"), "couponAmount", p.getString("couponAmount"), "orderTime", now(), "orderOn", sn));
        u.beanLog.add(o("pathway", "商城兑换", "title", p.getString("productName"), "leBeans", "-" + money(price),
                "createTime", now()));
        return p.getIntValue("limitNum") - bought - 1;
    }

    Object beanPayment(Call c) {
        User u = c.user();
        List<JSONObject> out = new ArrayList<>(u.beanLog);
        Collections.reverse(out);
        return page(out, c, 20);
    }

    Object mallHistory(Call c) {
        return page(c.user().mallOrders, c, 20);
    }

    Object beanExplain(Call c) {
        return o("content", cat.getString("beanExplain"));
    }

    // ---- E. payments
    Object payConfig(Call c) {
        return cat.getJSONObject("payConfig");
    }

    Object account(Call c) {
        User u = c.user();
        return o("amount", money(u.beans), "username", u.username);
    }

    Object payType(Call c) {
        return cat.getJSONObject("payType");
    }

    Object businessPay(Call c) {
        User u = c.user();
        String platform = c.str("platform");
        BigDecimal amount = dec(c.str("amount"));
        if (amount.signum() <= 0) {
            throw new ApiError(REFUSED, "充值金额不正确");
        }
        if (!platform.equals("alipay") && !platform.equals("wxpay") && !platform.equals("miniwxpay")) {
            throw new ApiError(REFUSED, "不支持的支付方式");
        }
        String sn = orderSn("RC");
        u.orders.add(o("orderSn", sn, "platform", platform, "amount", money(amount), "status", 0, "createTime", now()));
        BackendServer.LOG.info("billing stand-in: recharge order " + sn + " (" + platform + ", " + money(amount)
                + ") created, waiting for payment (never paid here)");
        return payJson(sn, amount, "账户充值");
    }

    Object businessStatus(Call c) {
        User u = c.user();
        JSONObject ord = findOrder(u.orders, c.str("orderSn"));
        return o("status", payStatus(ord.getIntValue("status")), "amount", ord.getString("amount"));
    }

    private JSONObject consumeJson(JSONObject ord) {
        return o("orderId", ord.getString("orderSn"), "type", "3", "name", ord.getString("name"),
                "productName", ord.getString("name"),
                "amount", ord.getString("amount"), "realAmount", ord.getIntValue("status") == 1 ? ord.getString("amount") : "0",
                "createTime", ord.getLongValue("createTime"), "time", ord.getLongValue("createTime"),
                "status", ord.getIntValue("status"), "payTime", ord.getLongValue("payTime"),
                "payType", ord.getIntValue("method"));
    }

    Object consume(Call c) {
        User u = c.user();
        String type = c.str("type");
        List<JSONObject> rs = new ArrayList<>();
        for (int i = u.couponOrders.size() - 1; i >= 0; i--) {
            JSONObject j = consumeJson(u.couponOrders.get(i));
            if (type.isEmpty() || type.equals("0") || type.equals(j.getString("type"))) {
                rs.add(j);
            }
        }
        // every month with records (the month filter's choices), each with its paid total
        JSONArray months = monthSums(rs, "realAmount");
        String m = c.str("month", "date");
        if (!m.isEmpty()) {
            rs = filter(rs, r -> month(r.getLongValue("time")).equals(m));
        }
        JSONObject pg = page(rs, c, 20);
        pg.put("monthAmount", months);
        return pg;
    }

    private JSONArray monthSums(List<JSONObject> rs, String key) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JSONObject r : rs) {
            sums.merge(month(r.getLongValue("time")), dec(r.getString(key)), BigDecimal::add);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
            out.add(o(e.getKey(), money(e.getValue())));
        }
        return out;
    }

    Object consumeInfo(Call c) {
        User u = c.user();
        JSONObject ord = findOrder(u.couponOrders, c.str("orderId"));
        boolean paid = ord.getIntValue("status") == 1;
        boolean balance = ord.getIntValue("method") == 3;
        return o("orderId", ord.getString("orderSn"), "type", "3", "productName", ord.getString("name"),
                "amount", ord.getString("amount"), "realAmount", paid ? ord.getString("amount") : "0",
                "couponAmount", "0", "ttbAmount", paid && balance ? ord.getString("amount") : "0",
                "payAmount", paid && !balance ? ord.getString("amount") : "0",
                "point", "0", "payType", ord.getIntValue("method"), "status", ord.getIntValue("status"),
                "createTime", ord.getLongValue("createTime"), "payTime", ord.getLongValue("payTime"),
                "deductLebean", balance ? ord.getString("amount") : "0",
                "realDeductLebean", balance && paid ? ord.getString("amount") : "0");
    }

    private JSONObject chargeJson(JSONObject ord) {
        String p = ord.getString("platform");
        return o("orderId", ord.getString("orderSn"), "title", "账户充值", "amount", ord.getString("amount"),
                "payTime", ord.getLongValue("createTime"), "createTime", ord.getLongValue("createTime"),
                "time", ord.getLongValue("createTime"),
                "payStatus", payStatus(ord.getIntValue("status")), "status", payStatus(ord.getIntValue("status")),
                "payType", p.equals("alipay") ? 1 : 0);
    }

    Object orderList(Call c) {
        User u = c.user();
        List<JSONObject> rs = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            rs.add(chargeJson(u.orders.get(i)));
        }
        // every month with records (the month filter's choices), each with its paid total
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject r : rs) {
            paid.add(o("time", r.getLongValue("time"), "amount", r.getIntValue("payStatus") == 10 ? r.getString("amount") : "0"));
        }
        JSONArray months = monthSums(paid, "amount");
        String m = c.str("month", "date", "filter");
        if (!m.isEmpty() && m.matches("\\d{4}-\\d{2}")) {
            rs = filter(rs, r -> month(r.getLongValue("time")).equals(m));
        }
        JSONObject pg = page(rs, c, 20);
        pg.put("monthAmount", months);
        return pg;
    }

    Object orderInfo(Call c) {
        User u = c.user();
        return chargeJson(findOrder(u.orders, c.str("orderId", "orderSn")));
    }

    Object userPay(Call c) {
        User u = c.user();
        if (u.orders.isEmpty()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        return chargeJson(u.orders.get(u.orders.size() - 1));
    }

    private int chancesLeft(User u) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int used = 0;
        for (JSONObject d : u.draws) {
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(d.getLongValue("time") * 1000)).equals(today)) {
                used++;
            }
        }
        return Math.max(0, cat.getJSONObject("withdrawal").getIntValue("chances") - used);
    }

    Object drawInfo(Call c) {
        User u = c.user();
        JSONObject w = cat.getJSONObject("withdrawal");
        JSONArray ps = new JSONArray();
        // WithdrawalFragment indexes this list by platform: 0 the account balance (always
        // available, no fee), 1 Alipay, 2 WeChat
        ps.add(o("platform", 0, "platformName", "账户余额", "isAuthorized", 1, "commissionType", 1, "commission", "0"));
        for (Object x : w.getJSONArray("platforms")) {
            JSONObject p = (JSONObject) x;
            ps.add(o("platform", p.getIntValue("platform"), "platformName", p.getString("platformName"),
                    "isAuthorized", u.third[p.getIntValue("platform")] ? 1 : 0,
                    "commissionType", p.getIntValue("commissionType"), "commission", p.getString("commission")));
        }
        return o("amount", money(u.returns), "chanceLeft", chancesLeft(u), "leastLimit", w.getString("leastLimit"),
                "platformList", ps);
    }

    Object drawApply(Call c) {
        User u = c.user();
        if (u.mobile.isEmpty()) {
            throw new ApiError(NO_BINDING, "提现需先绑定手机");
        }
        if (!u.mobile.equals(u.verified) || now() - u.verifiedAt > 1800) {
            throw new ApiError(DRAW_REFUSED, "请先完成手机验证");
        }
        JSONObject w = cat.getJSONObject("withdrawal");
        int platform = c.num("platform");
        JSONObject pf = platform == 0 ? o("platform", 0, "platformName", "账户余额", "commissionType", 1, "commission", "0") : null;
        for (Object x : w.getJSONArray("platforms")) {
            if (((JSONObject) x).getIntValue("platform") == platform) {
                pf = (JSONObject) x;
            }
        }
        BigDecimal amount = dec(c.str("amount"));
        if (pf == null) {
            throw new ApiError(DRAW_REFUSED, "不支持的提现方式");
        }
        if (platform != 0 && !u.third[platform]) {
            throw new ApiError(DRAW_REFUSED, "请先绑定" + pf.getString("platformName") + "账号");
        }
        if (chancesLeft(u) <= 0) {
            throw new ApiError(DRAW_REFUSED, "今日提现次数已用完");
        }
        if (amount.compareTo(dec(w.getString("leastLimit"))) < 0) {
            throw new ApiError(DRAW_REFUSED, "提现金额不能低于" + w.getString("leastLimit") + "元");
        }
        if (amount.compareTo(u.returns) > 0) {
            throw new ApiError(DRAW_REFUSED, "可提现金额不足");
        }
        // commissionType as the app reads it: 0 a rate of the amount, 1 a fixed fee
        BigDecimal fee = pf.getIntValue("commissionType") == 0
                ? amount.multiply(dec(pf.getString("commission"))) : dec(pf.getString("commission"));
        u.returns = u.returns.subtract(amount);
        if (platform == 0) {
            u.beans = u.beans.add(amount.subtract(fee));
        }
        u.verified = "";
        JSONObject d = o("id", newId(), "amount", money(amount), "fee", money(fee), "orderNo", orderSn("TX"),
                "platformName", pf.getString("platformName"), "status", 0, "statusName", "审核中", "time", now());
        u.draws.add(0, d);
        return null;
    }

    Object drawList(Call c) {
        User u = c.user();
        List<JSONObject> rs = new ArrayList<>();
        for (JSONObject d : u.draws) {
            rs.add(o("id", d.getIntValue("id"), "amount", d.getString("amount"), "orderNo", d.getString("orderNo"),
                    "platformName", d.getString("platformName"), "status", d.getIntValue("status"),
                    "statusName", d.getString("statusName"), "time", d.getLongValue("time")));
        }
        return monthGroups(rs, "amount", c, 20);
    }

    Object drawDetail(Call c) {
        User u = c.user();
        for (JSONObject d : u.draws) {
            if (d.getIntValue("id") == c.num("id")) {
                return o("amount", d.getString("amount"), "fee", d.getString("fee"), "orderNo", d.getString("orderNo"),
                        "platformName", d.getString("platformName"), "status", d.getIntValue("status"),
                        "statusName", d.getString("statusName"), "statusMsg", "提现申请已提交，等待审核",
                        "processStatus", 0, "processStatusName", "待处理", "processStatusMsg", "预计1-3个工作日到账",
                        "time", d.getLongValue("time"));
            }
        }
        throw new ApiError(NO_DATA, "提现记录不存在");
    }

    Object incomeList(Call c) {
        c.user();
        // no invitee has ever paid here (payments stay unpaid), so there are no returns records
        return monthGroups(new ArrayList<>(), "returns", c, 20);
    }

    Object inviteList(Call c) {
        c.user();
        // registration carries no inviter, so nobody is ever recorded as invited by a user
        return page(new ArrayList<JSONObject>(), c, 30);
    }

    Object cpsInfo(Call c) {
        User u = c.user();
        JSONObject cps = cat.getJSONObject("cps");
        boolean canDraw = u.returns.compareTo(dec(cat.getJSONObject("withdrawal").getString("leastLimit"))) >= 0;
        return o("myReturns", money(u.returns), "enableDrawMoney", canDraw ? 1 : 0,
                "contentURL", c.link(cps.getString("contentURL")), "shareTitle", cps.getString("shareTitle"),
                "shareDesc", cps.getString("shareDesc"), "shareThumb", c.img(cps.getString("shareThumb")),
                "shareURL", c.link(cps.getString("shareURL")) + "-" + u.id);
    }

    Object appShare(Call c) {
        JSONObject s = cat.getJSONObject("appShare");
        return o("appName", s.getString("appName"), "appIcon", c.img(s.getString("appIcon")),
                "description", s.getString("description"), "shareUrl", c.link(s.getString("shareUrl")));
    }

    // ---- F. messages
    private Set<Integer> read(Call c) {
        return readNotices.computeIfAbsent(c.reader(), k -> new HashSet<>());
    }

    private int unread(Call c) {
        Set<Integer> r = read(c);
        int n = 0;
        for (JSONObject notice : list("notices")) {
            if (!r.contains(notice.getIntValue("id"))) {
                n++;
            }
        }
        return n;
    }

    Object notices(Call c) {
        int type = c.num("typeId");
        List<JSONObject> ns = filter(list("notices"), n -> type == 0 || n.getIntValue("typeId") == type);
        ns.sort(Comparator.comparingInt((JSONObject n) -> n.getIntValue("hours")).reversed());
        Set<Integer> r = read(c);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : ns) {
            int id = n.getIntValue("id");
            out.add(o("id", id, "title", n.getString("title"), "content", n.getString("content"),
                    "createTime", t0 + n.getIntValue("hours") * 3600L, "url", c.base + "page/notice-" + id,
                    "isRead", r.contains(id) ? 1 : 0));
        }
        JSONObject pg = page(out, c, 10);
        pg.put("total", unread(c));
        return pg;
    }

    Object badge(Call c) {
        return o("total", unread(c));
    }

    Object deducMessage(Call c) {
        int id = c.num("id");
        if (byId("notices", id) != null) {
            read(c).add(id);
        }
        int total = unread(c);
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("total", total);
        return new Reply(OK, OK_MSG, o("total", total), extra);
    }

    Object pushInfo(Call c) {
        JSONObject p = byId("push", c.num("id"));
        if (p == null) {
            throw new ApiError(NO_DATA, "消息不存在");
        }
        return o("title", p.getString("title"), "content", p.getString("content"),
                "timestamp", t0 + p.getIntValue("hours") * 3600L);
    }

    // ---- G. general
    Object bootpage(Call c) {
        JSONObject b = cat.getJSONObject("bootpage");
        long end = t0 + b.getIntValue("endDays") * 86400L;
        if (end <= now()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        return o("imgUrl", c.img(b.getString("image")), "gameId", b.getIntValue("gameId"), "endTime", end);
    }

    Object popup(Call c) {
        JSONObject p = cat.getJSONObject("popup");
        long begin = t0 + p.getIntValue("beginDays") * 86400L;
        long end = t0 + p.getIntValue("endDays") * 86400L;
        if (end <= now() || begin > now()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        return o("beginTime", begin, "endTime", end, "targetId", p.getIntValue("targetId"), "imgUrl", c.img(p.getString("image")));
    }

    Object banners(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : list("banners")) {
            out.add(o("id", b.getIntValue("id"), "image", c.img(b.getString("image")), "title", b.getString("title"),
                    "typeId", b.getIntValue("typeId"), "targetId", b.getIntValue("targetId"), "url", c.link(b.getString("url"))));
        }
        return page(out, c, 4);
    }

    Object homeAd(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject a : list("homeAds")) {
            out.add(o("id", a.getIntValue("id"), "image", c.img(a.getString("image")), "url", c.link(a.getString("url"))));
        }
        if (out.isEmpty()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        return out;
    }

    Object update(Call c) {
        JSONObject u = cat.getJSONObject("update");
        int num = u.getIntValue("num");
        boolean newer = num > c.num("num");
        return o("num", num, "version", u.getString("version"), "content", u.getString("content"),
                "force", u.getIntValue("force"), "url", newer ? c.base + "apk/app-" + num + ".apk" : "");
    }

    Object area(Call c) {
        return page(list("areas"), c, 100);
    }

    Object upload(Call c) {
        User u = c.user();
        String file = c.str("file");
        int comma = file.indexOf(',');
        if (!file.startsWith("data:image/") || comma < 0) {
            throw new ApiError(REFUSED, "文件格式不正确");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(file.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            throw new ApiError(REFUSED, "文件格式不正确");
        }
        if (bytes.length == 0 || bytes.length > 5 * 1024 * 1024) {
            throw new ApiError(REFUSED, "文件大小不正确");
        }
        String name = "u" + u.id + "-" + newId() + ".jpg";
        avatars.put(name, bytes);
        return o("fileName", name);
    }

    Object feedbackCall(Call c) {
        String content = c.str("content");
        if (content.isEmpty()) {
            throw new ApiError(REFUSED, "请填写反馈内容");
        }
        User u = c.userOrNull();
        JSONObject f = o("id", feedback.size() + 1, "content", content, "type", c.num("type"),
                "contact", c.str("contact"), "userId", u == null ? 0 : u.id, "time", now());
        feedback.add(f);
        BackendServer.LOG.info("feedback received: " + f);
        return null;
    }

    Object qqGroup(Call c) {
        return o("qqGroup", cat.getString("qqGroup"));
    }

    Object about(Call c) {
        JSONObject a = cat.getJSONObject("about");
        return o("qq", a.getString("qq"), "wx", a.getString("wx"), "workingTime", a.getString("workingTime"),
                "logo", c.img(a.getString("logo")), "introduction", a.getString("introduction"),
                "cooperation", a.getString("cooperation"));
    }
}
