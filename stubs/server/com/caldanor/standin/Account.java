/*
 * Part of the backend stand-in (see StandInServer): the account endpoints - SMS codes, logins,
 * registration, passwords, phone changes, real-name checks, appeals and uploads. Users, tokens,
 * codes and files live in State.
 */
package com.caldanor.standin;

import com.caldanor.standin.State.SmsCode;
import com.caldanor.standin.State.StoredFile;
import com.caldanor.standin.State.User;
import com.caldanor.standin.StandInServer.Req;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.caldanor.standin.State.cityFail;
import static com.caldanor.standin.State.cityOk;
import static com.caldanor.standin.State.fail;
import static com.caldanor.standin.State.ok;

public class Account {
    /** Real-name checks one user may run per day. */
    static final int ID_CHECKS_PER_DAY = 5;

    public static void register(StandInServer s) {
        State st = s.state;

        // ---- SMS codes: city form {telephone} or wallet envelope W{phone} ----
        s.route("app/accountHaveVCode/sendCode", req -> {
            String phone = !req.p("telephone").isEmpty() ? req.p("telephone").trim() : str(req.data(), "phone");
            if (!State.isMobile(phone)) throw cityFail("手机号码格式不正确");
            SmsCode c = st.sendCode(phone);
            return cityOk("requestId", c.requestId);
        });

        // ---- Logins and registration (city family, plain passwords) ----
        s.route("app/accountHaveVCode/registerOrLogin", req -> {
            String phone = req.p("telephone").trim();
            if (!State.isMobile(phone)) throw cityFail("手机号码格式不正确");
            if (!st.checkCode(phone, req.p("v_code"), req.p("requestId"), true)) throw cityFail("验证码错误或已失效");
            User u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone);
            return login(req, u);
        });
        s.route("app/account/loginByPhoneAndPwd", req -> passwordLogin(req, st.userByPhone(req.p("telephone").trim())));
        s.route("app/accountNoVCode/loginByUserNameAndPwd", req -> passwordLogin(req, st.userByName(req.p("userName").trim())));
        s.route("app/accountNoVCode/register", req -> {
            String phone = req.p("userName").trim();
            return registerUser(req, st, phone, req.p("password"));
        });
        s.route("app/account/register", req -> {
            String phone = req.p("telephone").trim();
            if (!State.isMobile(phone)) throw cityFail("手机号码格式不正确");
            if (!st.checkCode(phone, req.p("v_code"), req.p("requestId"), true)) throw cityFail("验证码错误或已失效");
            return registerUser(req, st, phone, req.p("password"));
        });
        s.route("app/accountHaveVCode/verifyPhoneAndCode", req -> {
            String phone = req.p("telephone").trim();
            if (!st.checkCode(phone, req.p("v_code"), req.p("requestId"), false)) throw cityFail("验证码错误或已失效");
            return cityOk("requestId", req.p("requestId"));
        });
        s.route("app/accountHaveVCode/forgetPassword", req -> {
            String phone = req.p("telephone").trim();
            User u = st.userByPhone(phone);
            if (u == null) throw cityFail("该手机号未注册");
            checkPassword(req.p("new_password"));
            if (!st.checkCode(phone, req.p("v_code"), req.p("requestId"), true)) throw cityFail("验证码错误或已失效");
            u.setPasswordPlain(req.p("new_password"));
            return cityOk();
        });

        // ---- The logged-in account (city family) ----
        s.route("app/account/queryAccountInfo", req -> accountInfo(st.requireUser(req)));
        s.route("app/account/updatePhone", req -> {
            User u = st.requireUser(req);
            String phone = req.p("telephone").trim();
            if (!u.telephone.equals(req.p("old_telephone").trim())) throw cityFail("原手机号不正确");
            changePhone(st, u, phone, req.p("v_code"), "");
            return cityOk();
        });
        s.route("app/accountHaveVCode/bindingPhone", req -> {
            User u = st.requireUser(req);
            changePhone(st, u, req.p("telephone").trim(), req.p("v_code"), req.p("requestId"));
            return cityOk();
        });
        s.route("app/account/realNameAuthentication", req -> {
            User u = st.requireUser(req);
            String name = req.p("name").trim();
            String id = req.p("identityCard").trim().toUpperCase();
            if (name.isEmpty()) throw cityFail("请输入真实姓名");
            if (!isIdCard(id)) throw cityFail("身份证号码不正确");
            if (idInUse(st, u, id)) throw cityFail("该身份证号已被认证");
            certify(u, name, id);
            return cityOk();
        });
        s.route("app/file/imageUpload", req -> {
            User u = st.requireUser(req);
            StoredFile f = storeUpload(req, st, u);
            String url = State.fileUrl(req, f);
            return cityOk("url", url, "path", url);
        });
        s.route("app/account/modifyHeadPortrait", req -> {
            User u = st.requireUser(req);
            String url = req.p("headPortraitUrl").trim();
            if (url.isEmpty()) throw cityFail("请上传头像");
            u.headPortraitUrl = url;
            return cityOk("headPortraitUrl", url);
        });
        s.route("files/", req -> {
            StoredFile f = st.files.get(req.path.substring("files/".length()));
            if (f == null) throw new StandInServer.HttpError(404, "no such file");
            return new StandInServer.Raw(f.type, f.body);
        });

        // ---- Wallet family: envelope W{...}, BaseBean replies, md5 passwords ----
        s.route("sms/forgetPassword", req -> {
            JsonObject d = req.data();
            String phone = str(d, "phone");
            User u = st.userByPhone(phone);
            if (u == null) return fail(7, "该手机号未注册");
            if (str(d, "newpassword").isEmpty()) return fail(8, "请输入新密码");
            if (!st.checkCode(phone, str(d, "v_code"), "", true)) return fail(9, "验证码错误或已失效");
            u.setPasswordMd5(str(d, "newpassword"));
            return ok(null);
        });
        s.route("sms/setPassword", req -> {
            User u = st.userFor(req);
            if (u == null) return fail(10, "请先登录");
            if (str(req.data(), "password").isEmpty()) return fail(8, "请输入密码");
            u.setPasswordMd5(str(req.data(), "password"));
            return ok(null);
        });
        s.route("sms/upPassword", req -> {
            User u = st.userFor(req);
            if (u == null) return fail(10, "请先登录");
            JsonObject d = req.data();
            if (!u.checkPasswordMd5(str(d, "oldpassword"))) return fail(11, "原密码错误");
            if (str(d, "newpassword").isEmpty()) return fail(8, "请输入新密码");
            u.setPasswordMd5(str(d, "newpassword"));
            return ok(null);
        });
        s.route("sms/upOldSms", req -> {
            User u = st.userFor(req);
            if (u == null) return fail(10, "请先登录");
            JsonObject d = req.data();
            if (!u.telephone.equals(str(d, "phone"))) return fail(12, "手机号与当前账号不符");
            if (!st.checkCode(u.telephone, str(d, "v_code"), "", true)) return fail(9, "验证码错误或已失效");
            return ok(null);
        });
        s.route("sms/upNewSms", req -> {
            User u = st.userFor(req);
            if (u == null) return fail(10, "请先登录");
            JsonObject d = req.data();
            try {
                changePhone(st, u, str(d, "phone"), str(d, "v_code"), "");
            } catch (StandInServer.HttpError e) {
                return fail(13, e.getMessage());
            }
            return ok(null);
        });
        s.route("user/v_idcard", req -> {
            User u = st.userFor(req);
            if (u == null) return fail(10, "请先登录");
            JsonObject d = req.data();
            String name = str(d, "name");
            String id = str(d, "identity").toUpperCase();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!today.equals(u.idVerifyDay)) {
                u.idVerifyDay = today;
                u.idVerifyTries = 0;
            }
            String status;
            if (u.isAttestation == 1) {
                status = "4";
            } else if (u.idVerifyTries >= ID_CHECKS_PER_DAY) {
                status = "5";
            } else {
                u.idVerifyTries++;
                if (name.isEmpty() || !isIdCard(id)) {
                    status = "3";
                } else if (idInUse(st, u, id)) {
                    status = "2";
                } else {
                    certify(u, name, id);
                    status = "1";
                }
            }
            return ok(StandInServer.map("status", status));
        });
        s.route("user/upIdcard", req -> {
            JsonObject d = req.data();
            String phone = str(d, "phone");
            if (!State.isMobile(phone)) return fail(14, "手机号码格式不正确");
            String img = str(d, "img_url");
            String fileId = img.contains("/files/") ? img.substring(img.lastIndexOf("/files/") + 7) : "";
            if (!st.files.containsKey(fileId)) return fail(15, "请上传证件照片");
            if (!st.checkCode(phone, str(d, "v_code"), "", true)) return fail(9, "验证码错误或已失效");
            User u = st.userFor(req);
            st.list("appeals").add(StandInServer.map("phone", phone, "img_url", img,
                    "userId", u == null ? 0 : u.id, "createTime", System.currentTimeMillis()));
            return ok(null);
        });
        s.route("sys/upFile", req -> {
            StoredFile f = storeUpload(req, st, st.userFor(req));
            StringBuilder urls = new StringBuilder(State.fileUrl(req, f));
            for (StoredFile more : f.more) urls.append(',').append(State.fileUrl(req, more));
            return ok(StandInServer.map("url", urls.toString()));
        });
        s.route("sys/getUseAgreement", req -> {
            String host = req.headers.getOrDefault("host", "127.0.0.1:" + req.server.port);
            return ok(StandInServer.map("url", "http://" + host + "/city-credit-liaoyang/static/agreement.html"));
        });
        s.route("static/agreement.html", req -> new StandInServer.Raw("text/html; charset=utf-8",
                "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h1>用户协议</h1></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    /** A new token for the user, in the body and as a cookie. */
    static Map<String, Object> login(Req req, User u) {
        String token = req.server.state.issueToken(u);
        req.setCookie = "app_token=" + token + "; Path=/";
        return cityOk("app_token", token, "userkey", u.userkey, "app_user_id", String.valueOf(u.id),
                "city_id", u.cityId, "city_name", u.cityName);
    }

    static Map<String, Object> passwordLogin(Req req, User u) {
        if (u == null) throw cityFail("用户不存在");
        if (!u.checkPasswordPlain(req.p("password"))) throw cityFail("账号或密码错误");
        return login(req, u);
    }

    static Map<String, Object> registerUser(Req req, State st, String phone, String password) {
        if (!State.isMobile(phone)) throw cityFail("手机号码格式不正确");
        checkPassword(password);
        if (st.userByPhone(phone) != null) throw cityFail("该手机号已注册");
        User u = st.newUser(phone);
        u.setPasswordPlain(password);
        return login(req, u);
    }

    static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw cityFail("密码至少6位");
    }

    static void changePhone(State st, User u, String phone, String code, String requestId) {
        if (!State.isMobile(phone)) throw cityFail("手机号码格式不正确");
        User other = st.userByPhone(phone);
        if (other != null && other != u) throw cityFail("该手机号已被使用");
        if (!st.checkCode(phone, code, requestId, true)) throw cityFail("验证码错误或已失效");
        if (u.userName.equals(u.telephone)) u.userName = phone;
        u.telephone = phone;
    }

    static Map<String, Object> accountInfo(User u) {
        int score = creditScore(u);
        return cityOk("id", u.id, "acId", u.acId, "userName", u.userName, "name", u.name,
                "telephone", u.telephone, "headPortraitUrl", u.headPortraitUrl.isEmpty() ? null : u.headPortraitUrl,
                "isAttestation", u.isAttestation, "creditScore", score,
                "creditScoreName", score >= 700 ? "信用优秀" : score >= 600 ? "信用良好" : "信用一般",
                "creditLevelName", score >= 700 ? "A" : score >= 600 ? "B" : "C");
    }

    /** A base score, raised by real-name certification and a kept head portrait. */
    static int creditScore(User u) {
        return 550 + (u.isAttestation == 1 ? 100 : 0) + (u.headPortraitUrl.isEmpty() ? 0 : 10);
    }

    static void certify(User u, String name, String id) {
        u.name = name;
        u.idCard = id;
        u.isAttestation = 1;
    }

    static boolean idInUse(State st, User self, String id) {
        for (User o : st.users.values()) {
            if (o != self && id.equals(o.idCard)) return true;
        }
        return false;
    }

    /** A mainland resident ID number: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean isIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static StoredFile storeUpload(Req req, State st, User u) {
        if (req.files.isEmpty()) throw cityFail("没有上传文件");
        Map.Entry<String, byte[]> first = req.files.entrySet().iterator().next();
        String name = req.fileNames.getOrDefault(first.getKey(), "file");
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        StoredFile f = st.putFile(name, type, first.getValue(), u);
        for (Map.Entry<String, byte[]> e : req.files.entrySet()) {
            if (e != first) f.more.add(st.putFile(req.fileNames.getOrDefault(e.getKey(), "file"), type, e.getValue(), u));
        }
        return f;
    }
}
