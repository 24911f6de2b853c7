/*
 * Part of the backend stand-in (see StandInServer): the server's in-memory state. Each area keeps
 * its own records here in its own section, created by the requests that make them.
 */
package com.caldanor.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class State {
    /** Free-form per-area stores, keyed by area name, for areas whose records need no class. */
    public final Map<String, Object> areas = new ConcurrentHashMap<>();

    // ---- Accounts: users, tokens, SMS codes, uploaded files ----

    static final SecureRandom RANDOM = new SecureRandom();
    /** How long a sent SMS code stays valid. */
    public static final long CODE_TTL_MS = 10 * 60 * 1000;

    /** One account. The password is kept as a salted hash of md5(plain), never in plain text. */
    public static class User {
        public int id;
        public String acId;
        public String userName;
        public String telephone;
        public String name = "";
        public String idCard = "";
        public int isAttestation;
        public String headPortraitUrl = "";
        public String userkey;
        public String cityId = "";
        public String cityName = "";
        public int idVerifyTries;
        public String idVerifyDay = "";
        public long createTime = System.currentTimeMillis();
        /** Free-form profile values kept by other areas (wallet user info and so on). */
        public final Map<String, Object> profile = new ConcurrentHashMap<>();
        String salt;
        String pwdHash;

        public boolean hasPassword() {
            return pwdHash != null;
        }

        /** Sets the password from its md5 hex digest (what the wallet calls send). */
        public void setPasswordMd5(String md5) {
            salt = hex(randomBytes(8));
            pwdHash = sha256(salt + md5.toLowerCase());
        }

        public void setPasswordPlain(String plain) {
            setPasswordMd5(md5(plain));
        }

        public boolean checkPasswordMd5(String md5) {
            return pwdHash != null && pwdHash.equals(sha256(salt + md5.toLowerCase()));
        }

        public boolean checkPasswordPlain(String plain) {
            return checkPasswordMd5(md5(plain));
        }
    }

    /** A sent SMS code. */
    public static class SmsCode {
        public String requestId;
        public String phone;
        public String code;
        public long expiry;
        public boolean used;
    }

    /** An uploaded file, served at /files/&lt;id&gt;. */
    public static class StoredFile {
        public String id;
        public String name;
        public String type;
        public byte[] body;
        public int userId;
        /** The other files uploaded in the same request. */
        public final List<StoredFile> more = new java.util.ArrayList<>();
    }

    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, SmsCode> codesByRequestId = new ConcurrentHashMap<>();
    public final Map<String, SmsCode> latestCodeByPhone = new ConcurrentHashMap<>();
    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private int nextUserId = 1000;
    private int nextFileId = 1;

    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.telephone)) return u;
        }
        return null;
    }

    /** The user by login name or phone. */
    public synchronized User userByName(String name) {
        for (User u : users.values()) {
            if (name != null && (name.equals(u.userName) || name.equals(u.telephone))) return u;
        }
        return null;
    }

    public synchronized User newUser(String phone) {
        User u = new User();
        u.id = ++nextUserId;
        u.acId = "AC" + u.id;
        u.userName = phone;
        u.telephone = phone;
        u.userkey = hex(randomBytes(8));
        users.put(u.id, u);
        return u;
    }

    /** A new login token for the user; earlier tokens stay valid. */
    public String issueToken(User u) {
        String token = hex(randomBytes(16));
        tokens.put(token, u);
        return token;
    }

    /**
     * The calling user: by the token (header, cookie or field), else by the envelope's app_user_id
     * (wallet calls); null when neither names a user.
     */
    public User userFor(StandInServer.Req req) {
        String token = req.token();
        if (!token.isEmpty() && tokens.containsKey(token)) return tokens.get(token);
        String id = req.p("app_user_id").trim();
        if (id.matches("\\d+")) return users.get(Integer.parseInt(id));
        return null;
    }

    /** The calling user, or an HTTP 401 error when the request carries no valid login. */
    public User requireUser(StandInServer.Req req) {
        User u = userFor(req);
        if (u == null) throw new StandInServer.HttpError(401, "请先登录");
        return u;
    }

    /** Sends (prints) a new SMS code for the phone and returns its record. */
    public SmsCode sendCode(String phone) {
        SmsCode c = new SmsCode();
        c.requestId = hex(randomBytes(8));
        c.phone = phone;
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.expiry = System.currentTimeMillis() + CODE_TTL_MS;
        codesByRequestId.put(c.requestId, c);
        latestCodeByPhone.put(phone, c);
        System.out.println("[stand-in] SMS code for " + phone + ": " + c.code);
        return c;
    }

    /** The latest code sent to the phone, or null (for tests and the console). */
    public String latestCode(String phone) {
        SmsCode c = latestCodeByPhone.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * Whether the code is the valid one for the phone: the one of requestId when given, else the
     * phone's latest. A consumed code is marked used and cannot be used again.
     */
    public synchronized boolean checkCode(String phone, String code, String requestId, boolean consume) {
        SmsCode c = requestId == null || requestId.isEmpty() ? latestCodeByPhone.get(phone) : codesByRequestId.get(requestId);
        if (c == null || c.used || !c.phone.equals(phone) || !c.code.equals(code == null ? "" : code.trim())
                || System.currentTimeMillis() > c.expiry) {
            return false;
        }
        if (consume) c.used = true;
        return true;
    }

    public synchronized StoredFile putFile(String name, String type, byte[] body, User owner) {
        StoredFile f = new StoredFile();
        f.id = (nextFileId++) + "-" + hex(randomBytes(4));
        f.name = name == null ? "file" : name;
        f.type = type;
        f.body = body;
        f.userId = owner == null ? 0 : owner.id;
        files.put(f.id, f);
        return f;
    }

    /** The absolute URL of a stored file, on the host the request came to. */
    public static String fileUrl(StandInServer.Req req, StoredFile f) {
        String host = req.headers.getOrDefault("host", "127.0.0.1:" + req.server.port);
        return "http://" + host + "/files/" + f.id;
    }

    // ---- Reply shapes ----

    /** A wallet (BaseBean) success: {code:0, success:true, msg, data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("success", true);
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    /** A wallet (BaseBean) failure: HTTP 200 with a code of 7 or more and the message. */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", Math.max(code, 7));
        m.put("success", false);
        m.put("msg", msg);
        return m;
    }

    /** A flat city success: {code:0, msg, success:true} plus the given keys at the top level. */
    public static Map<String, Object> cityOk(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "成功");
        m.put("success", true);
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A city failure: thrown, answered as HTTP 400 {code,msg} so it reaches the app's onError. */
    public static StandInServer.HttpError cityFail(String msg) {
        return new StandInServer.HttpError(400, msg);
    }

    // ---- Digests ----

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String digest(String alg, String s) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String s) {
        return digest("MD5", s);
    }

    static String sha256(String s) {
        return digest("SHA-256", s);
    }

    /** Lists for other areas' simple stores. */
    @SuppressWarnings("unchecked")
    public <T> List<T> list(String area) {
        return (List<T>) areas.computeIfAbsent(area, k -> new java.util.concurrent.CopyOnWriteArrayList<T>());
    }
}
