/*
 * Part of the backend stand-in (see StandInServer): the "my" tab. The user's messages (a welcome
 * note when the list is first read, and notes the server adds on events: real-name certification,
 * feedback received, an authorization revoked), feedback, bills, the service authorizations (the
 * Apps area's grants), the profile dictionary, the six personal-info records and the about/help
 * pages. Feedback rows go to state.list("feedback"). File uploads and the head portrait are the
 * Account area's.
 */
package com.caldanor.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.caldanor.standin.StandInServer.map;
import static com.caldanor.standin.State.cityFail;
import static com.caldanor.standin.State.cityOk;
import static com.caldanor.standin.State.fail;
import static com.caldanor.standin.State.ok;

public class Myself {
    static final int BILLS_PER_USER = 12;

    static class Msg {
        int id, userId, isRead;
        String kind, title, content;
        long createTime;
    }

    static class Store {
        final List<Msg> messages = new ArrayList<>();
        /** Per user: the personal-info records by name (userinfo, txxx, xueli, ziye, grah, xfxx). */
        final Map<Integer, Map<String, Map<String, String>>> info = new LinkedHashMap<>();
        /** Per user: their orders, created once. */
        final Map<Integer, List<Map<String, Object>>> bills = new LinkedHashMap<>();
        /** The profile dictionary: type -> entries {id, name, type}. */
        final Map<String, List<Map<String, String>>> dictionary = new LinkedHashMap<>();
        int nextMsg = 1;
    }

    static Store store(StandInServer s) {
        return (Store) s.state.areas.computeIfAbsent("myself", k -> seed());
    }

    static Store seed() {
        Store st = new Store();
        dic(st, "gr_ah", "阅读", "旅游", "运动", "音乐", "电影", "摄影", "美食", "书法", "园艺", "棋牌");
        dic(st, "xf_xg", "节俭型", "一般型", "随意型");
        dic(st, "xfp", "饮食", "服饰", "交通", "居住", "旅游", "学习", "娱乐", "社交", "电子设备", "其他");
        dic(st, "xl", "小学", "初中", "高中", "中专", "大专", "本科", "硕士", "博士");
        dic(st, "hy_lx", "农林牧渔", "制造业", "建筑业", "批发零售", "交通运输", "信息技术", "金融", "教育", "卫生", "公共管理");
        dic(st, "qy_lx", "国有企业", "民营企业", "外资企业", "事业单位", "机关", "个体工商户");
        dic(st, "gr_zw", "普通员工", "技术人员", "基层管理", "中层管理", "高层管理", "自由职业");
        dic(st, "service_phone", "024-00000000");
        return st;
    }

    static void dic(Store st, String type, String... names) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, String> e = new LinkedHashMap<>();
            e.put("id", type + "_" + (i + 1));
            e.put("name", names[i]);
            e.put("type", type);
            list.add(e);
        }
        st.dictionary.put(type, list);
    }

    public static void register(StandInServer s) {
        State state = s.state;

        // ---- Messages (city family) ----
        s.route("app/pushNotice/getPushNoticeList", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            int pageNum = Math.max(1, req.intP("pageNum", 1));
            int pageSize = Math.max(1, req.intP("pageSize", 10));
            List<Map<String, Object>> rows = new ArrayList<>();
            int total;
            synchronized (st) {
                events(st, u);
                List<Msg> mine = mine(st, u);
                total = mine.size();
                for (Msg m : StandInServer.page(mine, pageNum, pageSize)) {
                    rows.add(map("id", m.id, "title", m.title, "imageUrl", iconUrl(req, m.kind),
                            "createTime", m.createTime, "isRead", m.isRead));
                }
            }
            return cityOk("count", total, "data", rows);
        });
        s.route("app/pushNotice/getPushNoticeById", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            synchronized (st) {
                Msg m = message(st, u, req.p("id"));
                m.isRead = 1;
                return cityOk("pushNotice", map("id", m.id, "title", m.title, "content", m.content, "createTime", m.createTime));
            }
        });
        s.route("app/pushNotice/deletePushNotice", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            synchronized (st) {
                st.messages.remove(message(st, u, req.p("id")));
            }
            return cityOk();
        });
        s.route("app/myself/icon/", req -> new StandInServer.Raw("image/png",
                Credit.png(iconColor(req.path.substring("app/myself/icon/".length())))));

        // ---- Feedback ----
        s.route("app/sys/feedBack", req -> {
            State.User u = state.userFor(req);
            String contact = req.p("contactWay").trim();
            String text = req.p("opinion").trim();
            if (text.isEmpty()) throw cityFail("请填写反馈内容");
            if (!State.isMobile(contact)) throw cityFail("联系方式须为手机号");
            feedback(s, u, contact, text, req.p("imageUrl").trim());
            return cityOk();
        });
        s.route("opinion/insOpinion", req -> {
            State.User u = state.userFor(req);
            JsonObject d = req.data();
            String contact = Account.str(d, "phone").trim();
            String text = Account.str(d, "text").trim();
            if (text.isEmpty()) return fail(7, "请填写反馈内容");
            if (!State.isMobile(contact)) return fail(7, "联系方式须为手机号");
            feedback(s, u, contact, text, Account.str(d, "img_url").trim());
            return ok(null);
        });

        // ---- About / help pages ----
        s.route("app/staticHtml/getStaticHtmlList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String type = req.p("type").trim();
            String[] titles = pages(type);
            for (int i = 0; i < titles.length; i++) {
                list.add(map("name", titles[i], "url", base(req) + "static/myself/" + type + "/" + (i + 1) + ".html"));
            }
            return cityOk("list", list);
        });
        s.route("sys/getUseHelp", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] titles = pages("help");
            for (int i = 0; i < titles.length; i++) {
                list.add(map("name", titles[i], "url", base(req) + "static/myself/help/" + (i + 1) + ".html"));
            }
            return ok(map("count", list.size(), "list", list));
        });
        s.route("static/myself/", req -> page(req));

        // ---- Bills ----
        s.route("order/getOrders", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Store st = store(s);
            int page = Math.max(1, req.intP("page", 1));
            int rows = Math.max(1, req.intP("rows", 10));
            synchronized (st) {
                List<Map<String, Object>> all = st.bills.computeIfAbsent(u.id, k -> bills(u));
                return ok(map("count", all.size(), "list", new ArrayList<>(StandInServer.page(all, page, rows))));
            }
        });

        // ---- Service authorizations (the Apps area's grants) ----
        s.route("service/getServiceAuthorization", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Apps.Store apps = Apps.store(s);
            int page = Math.max(1, req.intP("page", 1));
            int rows = Math.max(1, req.intP("rows", 10));
            List<Map<String, Object>> list = new ArrayList<>();
            int total;
            synchronized (apps) {
                List<Apps.Auth> mine = new ArrayList<>();
                for (Apps.Auth au : apps.auths) if (au.userId == u.id) mine.add(au);
                mine.sort((x, y) -> Long.compare(y.createTime, x.createTime) != 0
                        ? Long.compare(y.createTime, x.createTime) : y.authId - x.authId);
                total = mine.size();
                for (Apps.Auth au : StandInServer.page(mine, page, rows)) {
                    Apps.App a = apps.apps.get(au.appId);
                    list.add(map("id", String.valueOf(au.authId), "name", a.name, "ico_url", Apps.iconUrl(req, a),
                            "time", time(au.createTime)));
                }
            }
            return ok(map("count", total, "list", list));
        });
        s.route("service/delServiceAuthorization", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Apps.Store apps = Apps.store(s);
            String id = Account.str(req.data(), "id").trim();
            String name;
            synchronized (apps) {
                Apps.Auth found = null;
                for (Apps.Auth au : apps.auths) {
                    if (au.userId == u.id && String.valueOf(au.authId).equals(id)) found = au;
                }
                if (found == null) return fail(7, "授权记录不存在");
                apps.auths.remove(found);
                name = apps.apps.get(found.appId).name;
            }
            Store st = store(s);
            synchronized (st) {
                add(st, u.id, "auth", "授权已取消", "您已取消对“" + name + "”的授权，该应用将不能再获取您的信息。");
            }
            return ok(null);
        });

        // ---- Profile dictionary and personal info (wallet family) ----
        s.route("dic/getDics", req -> {
            Store st = store(s);
            synchronized (st) {
                return ok(st.dictionary);
            }
        });
        s.route("userinfo/getUserInfoCount", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Store st = store(s);
            synchronized (st) {
                Map<String, String> basis = basis(st, u);
                return ok(map(
                        "t1", filled(basis, "name", "sex", "age", "address"),
                        "t2", filled(rec(st, u, "grah"), "ids"),
                        "t3", filled(rec(st, u, "xfxx"), "dic_ids", "dic_type_ids"),
                        "t4", filled(rec(st, u, "xueli"), "dic_id", "graduation_time"),
                        "t5", filled(rec(st, u, "ziye"), "dic_hy_id", "dic_qy_id", "dic_zw_id"),
                        "t6", anyFilled(rec(st, u, "txxx"), "email", "qq_num", "wx_num")));
            }
        });
        s.route("userinfo/getUserInfo", req -> get(s, req, "userinfo", "name", "sex", "age", "address"));
        s.route("userinfo/getTxxx", req -> get(s, req, "txxx", "email", "qq_num", "wx_num"));
        s.route("userinfo/getXueliInfo", req -> get(s, req, "xueli", "dic_id", "graduation_time"));
        s.route("userinfo/getZiyeInfo", req -> get(s, req, "ziye", "dic_hy_id", "dic_qy_id", "dic_zw_id"));
        s.route("userinfo/getGrah", req -> get(s, req, "grah", "ids"));
        s.route("userinfo/getXfxx", req -> get(s, req, "xfxx", "dic_ids", "dic_type_ids"));
        s.route("userinfo/upUserInfo", req -> update(s, req, "userinfo", "name", "sex", "age", "address"));
        s.route("userinfo/upTxxx", req -> update(s, req, "txxx", "email", "qq_num", "wx_num"));
        s.route("userinfo/upXueliInfo", req -> update(s, req, "xueli", "dic_id", "graduation_time"));
        s.route("userinfo/upZiyeInfo", req -> update(s, req, "ziye", "dic_hy_id", "dic_qy_id", "dic_zw_id"));
        s.route("userinfo/upGrah", req -> update(s, req, "grah", "ids"));
        s.route("userinfo/upXfxx", req -> update(s, req, "xfxx", "dic_ids", "dic_type_ids"));
    }

    // ---- messages ----

    static List<Msg> mine(Store st, State.User u) {
        List<Msg> mine = new ArrayList<>();
        for (Msg m : st.messages) if (m.userId == u.id) mine.add(m);
        mine.sort((x, y) -> Long.compare(y.createTime, x.createTime) != 0 ? Long.compare(y.createTime, x.createTime) : y.id - x.id);
        return mine;
    }

    static Msg message(Store st, State.User u, String id) {
        for (Msg m : st.messages) {
            if (m.userId == u.id && String.valueOf(m.id).equals(id.trim())) return m;
        }
        throw cityFail("消息不存在");
    }

    static Msg add(Store st, int userId, String kind, String title, String content) {
        Msg m = new Msg();
        m.id = st.nextMsg++;
        m.userId = userId;
        m.kind = kind;
        m.title = title;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        st.messages.add(m);
        return m;
    }

    /** Adds the messages that events in the user's account call for and that are not sent yet. */
    static void events(Store st, State.User u) {
        if (u.profile.putIfAbsent("myself.welcome", Boolean.TRUE) == null) {
            Msg m = add(st, u.id, "welcome", "欢迎使用", "欢迎注册成为我们的用户，完成实名认证后可使用全部功能。");
            m.createTime = u.createTime;
        }
        if (u.isAttestation == 1 && u.profile.putIfAbsent("myself.realName", Boolean.TRUE) == null) {
            add(st, u.id, "realName", "实名认证成功", "您已通过实名认证（" + u.name + "），可以查看信用分并报名诚信活动。");
        }
    }

    static void feedback(StandInServer s, State.User u, String contact, String text, String imageUrl) {
        Store st = store(s);
        synchronized (st) {
            s.state.<Map<String, Object>>list("feedback").add(map("userId", u == null ? 0 : u.id, "contact", contact, "text", text,
                    "imageUrl", imageUrl, "createTime", System.currentTimeMillis()));
            if (u != null) {
                add(st, u.id, "feedback", "意见反馈已收到", "我们已收到您的反馈：“" + text + "”，会尽快处理并通过" + contact + "联系您。");
            }
        }
    }

    static String iconUrl(StandInServer.Req req, String kind) {
        return base(req) + "app/myself/icon/" + kind + ".png";
    }

    static java.awt.Color iconColor(String name) {
        switch (name) {
            case "realName.png":
                return new java.awt.Color(0x43A047);
            case "feedback.png":
                return new java.awt.Color(0xFB8C00);
            case "auth.png":
                return new java.awt.Color(0xE53935);
            default:
                return new java.awt.Color(0x1E88E5);
        }
    }

    // ---- pages ----

    static String base(StandInServer.Req req) {
        return "http://" + req.headers.getOrDefault("host", "127.0.0.1:" + req.server.port) + "/city-credit-liaoyang/";
    }

    static String[] pages(String type) {
        switch (type) {
            case "about":
                return new String[]{"关于我们", "用户协议", "隐私政策"};
            case "help":
                return new String[]{"如何登录", "如何实名认证", "如何修改头像", "如何提交意见反馈"};
            default:
                return new String[0];
        }
    }

    static Object page(StandInServer.Req req) {
        String[] parts = req.path.substring("static/myself/".length()).split("/");
        String[] titles = pages(parts[0]);
        int n = parts.length > 1 ? parseInt(parts[1].replace(".html", "")) : 0;
        if (n < 1 || n > titles.length) throw new StandInServer.HttpError(404, "no such page");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + titles[n - 1] + "</title></head>"
                + "<body><h3>" + titles[n - 1] + "</h3><p>" + titles[n - 1] + "的说明。</p></body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- bills ----

    static List<Map<String, Object>> bills(State.User u) {
        String[] services = {"停车缴费", "水费缴纳", "电费缴纳", "燃气缴费"};
        String[] modes = {"微信支付", "支付宝"};
        List<Map<String, Object>> list = new ArrayList<>();
        long day = 24L * 3600 * 1000;
        for (int i = 0; i < BILLS_PER_USER; i++) {
            long t = u.createTime - i * day;
            list.add(map("createtime", time(t), "ico", "", "ordername", "APP支付-" + (i + 1) + " | " + services[i % services.length],
                    "orderno", String.format("P%d%04d", u.id, i + 1), "paymode", modes[i % modes.length],
                    "price", String.format(Locale.ROOT, "%d.%02d", 5 + (u.id + i * 7) % 95, (i * 13) % 100), "status", "已完成"));
        }
        return list;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    // ---- personal info ----

    static Map<String, String> rec(Store st, State.User u, String name) {
        return st.info.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** The basic record; a certified user's name, sex and age come from the verified identity. */
    static Map<String, String> basis(Store st, State.User u) {
        Map<String, String> r = new LinkedHashMap<>(rec(st, u, "userinfo"));
        if (u.isAttestation == 1 && u.idCard != null && u.idCard.length() == 18) {
            r.put("name", u.name);
            r.put("sex", (u.idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            int birthYear = Integer.parseInt(u.idCard.substring(6, 10));
            r.put("age", String.valueOf(Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date())) - birthYear));
        }
        return r;
    }

    static int filled(Map<String, String> r, String... keys) {
        for (String k : keys) if (r.getOrDefault(k, "").isEmpty()) return 0;
        return 1;
    }

    static int anyFilled(Map<String, String> r, String... keys) {
        for (String k : keys) if (!r.getOrDefault(k, "").isEmpty()) return 1;
        return 0;
    }

    /** The record's fields, each "" until saved. */
    static Object get(StandInServer s, StandInServer.Req req, String name, String... keys) {
        State.User u = s.state.userFor(req);
        if (u == null) return fail(401, "请先登录");
        Store st = store(s);
        synchronized (st) {
            Map<String, String> saved = "userinfo".equals(name) ? basis(st, u) : rec(st, u, name);
            Map<String, String> out = new LinkedHashMap<>();
            for (String k : keys) out.put(k, saved.getOrDefault(k, ""));
            return ok(out);
        }
    }

    static Object update(StandInServer s, StandInServer.Req req, String name, String... keys) {
        State.User u = s.state.userFor(req);
        if (u == null) return fail(401, "请先登录");
        JsonObject d = req.data();
        Map<String, String> values = new LinkedHashMap<>();
        for (String k : keys) {
            if (d.has(k)) values.put(k, Account.str(d, k).trim());
        }
        if (values.isEmpty()) return fail(7, "没有要保存的内容");
        Store st = store(s);
        synchronized (st) {
            String error = check(st, u, name, values);
            if (error != null) return fail(7, error);
            rec(st, u, name).putAll(values);
        }
        return ok(null);
    }

    /** Why the values cannot be saved, or null. Empty values clear a field. */
    static String check(Store st, State.User u, String name, Map<String, String> v) {
        switch (name) {
            case "userinfo":
                if (u.isAttestation == 1 && (v.containsKey("name") || v.containsKey("sex") || v.containsKey("age"))) {
                    return "实名认证后姓名、性别和年龄不能修改";
                }
                if (!v.getOrDefault("age", "").isEmpty() && !v.get("age").matches("\\d{1,3}")) return "年龄格式错误";
                if (!v.getOrDefault("sex", "").matches("[12]?")) return "性别错误";
                return null;
            case "txxx":
                if (!v.getOrDefault("email", "").isEmpty() && !v.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "邮箱格式错误";
                if (!v.getOrDefault("qq_num", "").matches("\\d{0,12}")) return "QQ号格式错误";
                return null;
            case "xueli":
                if (!inDic(st, "xl", v.get("dic_id"))) return "学历不存在";
                if (!v.getOrDefault("graduation_time", "").matches("(\\d{8})?")) return "毕业时间格式错误";
                return null;
            case "ziye":
                if (!inDic(st, "hy_lx", v.get("dic_hy_id")) || !inDic(st, "qy_lx", v.get("dic_qy_id"))
                        || !inDic(st, "gr_zw", v.get("dic_zw_id"))) return "职业信息不存在";
                return null;
            case "grah":
                return inDic(st, "gr_ah", v.get("ids")) ? null : "爱好不存在";
            case "xfxx":
                if (!inDic(st, "xf_xg", v.get("dic_type_ids")) || !inDic(st, "xfp", v.get("dic_ids"))) return "消费信息不存在";
                return null;
            default:
                return null;
        }
    }

    /** Whether every id of the comma list is an entry of the dictionary type; an empty list is. */
    static boolean inDic(Store st, String type, String ids) {
        if (ids == null || ids.isEmpty()) return true;
        for (String id : ids.split(",")) {
            boolean found = false;
            for (Map<String, String> e : st.dictionary.get(type)) if (e.get("id").equals(id.trim())) found = true;
            if (!found) return false;
        }
        return true;
    }
}
