/*
 * Part of the backend stand-in (see StandInServer): the city's apps and their categories (seeded),
 * each user's recently used apps, app authorizations and "my apps" list, the app/news search and
 * the city list. Users come from the request's token (State.userFor / requireUser).
 */
package com.caldanor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.caldanor.standin.StandInServer.map;
import static com.caldanor.standin.State.cityFail;
import static com.caldanor.standin.State.cityOk;
import static com.caldanor.standin.State.fail;
import static com.caldanor.standin.State.ok;

public class Apps {
    /** At most this many apps in a user's "my apps" list (the edit screen says 7). */
    static final int MY_APPS_MAX = 7;
    /** At most this many apps in the recently used row. */
    static final int RECENT_MAX = 8;

    static class App {
        final int id;
        final String name;
        /** A native screen code (creditDynamic, native-...) or "" for a web app. */
        final String code;
        final int color;
        final int needLogin;

        App(int id, String name, String code, int color, int needLogin) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.color = color;
            this.needLogin = needLogin;
        }

        boolean isWeb() {
            return code.isEmpty();
        }
    }

    static class Category {
        final int id;
        final String name;
        final int listOrder;
        final List<App> apps = new ArrayList<>();

        Category(int id, String name, int listOrder) {
            this.id = id;
            this.name = name;
            this.listOrder = listOrder;
        }
    }

    static class Auth {
        int authId;
        int userId;
        int appId;
        long createTime;
    }

    static class News {
        final int id;
        final String title, source, time;

        News(int id, String title, String source, String time) {
            this.id = id;
            this.title = title;
            this.source = source;
            this.time = time;
        }
    }

    static class CityRow {
        final String id, name, pinyin;
        final boolean scoreOpen;

        CityRow(String id, String name, String pinyin, boolean scoreOpen) {
            this.id = id;
            this.name = name;
            this.pinyin = pinyin;
            this.scoreOpen = scoreOpen;
        }
    }

    /** The area's records. */
    static class Store {
        final List<Category> categories = new ArrayList<>();
        final Map<Integer, App> apps = new LinkedHashMap<>();
        final List<Auth> auths = new ArrayList<>();
        /** Per user: app ids, most recently opened first. */
        final Map<Integer, List<Integer>> recent = new LinkedHashMap<>();
        /** Per user: the "my apps" list in its order. */
        final Map<Integer, List<Integer>> mine = new LinkedHashMap<>();
        /** Per user: city ids their requests named, latest first. */
        final Map<Integer, List<String>> visitedCities = new LinkedHashMap<>();
        final List<News> news = new ArrayList<>();
        final List<CityRow> cities = new ArrayList<>();
        int nextAuthId = 1;
    }

    static Store store(StandInServer s) {
        return (Store) s.state.areas.computeIfAbsent("apps", k -> seed());
    }

    static Store seed() {
        Store st = new Store();
        Category admin = category(st, 1, "行政服务", 1);
        app(st, admin, 101, "信用动态", "creditDynamic", 0x1E88E5, 0);
        app(st, admin, 102, "政策法规", "policiesRegulations", 0x3949AB, 0);
        app(st, admin, 103, "通知公告", "noticeAnnouncement", 0x00897B, 0);
        app(st, admin, 104, "标准规范", "standardSpecification", 0x5E35B1, 0);
        app(st, admin, 105, "信用修复", "native-repair", 0xF4511E, 1);
        app(st, admin, 106, "信用异议", "native-objection", 0xE53935, 1);
        Category query = category(st, 2, "信用查询", 2);
        app(st, query, 201, "法人查询", "native-legal", 0x43A047, 0);
        app(st, query, 202, "双公示", "native-public", 0x7CB342, 0);
        app(st, query, 203, "红黑榜", "native-redAndBlack", 0xC62828, 0);
        app(st, query, 204, "诚信示范", "native-cshow", 0xFB8C00, 0);
        app(st, query, 205, "经营异常", "native-anomaly", 0x8D6E63, 0);
        app(st, query, 206, "失信被执行", "native-execute", 0x546E7A, 0);
        app(st, query, 207, "企业信息", "native-enterprise", 0x26A69A, 0);
        Category life = category(st, 3, "便民服务", 3);
        app(st, life, 301, "公积金查询", "", 0x0288D1, 1);
        app(st, life, 302, "社保查询", "", 0x00838F, 1);
        app(st, life, 303, "水电缴费", "", 0x2E7D32, 1);
        app(st, life, 304, "违章查询", "", 0x6D4C41, 1);
        Category travel = category(st, 4, "信易游", 4);
        app(st, travel, 401, "景区门票", "", 0xAD1457, 1);
        app(st, travel, 402, "信用住", "", 0x6A1B9A, 1);
        app(st, travel, 403, "诚信活动", "native-active", 0xEF6C00, 0);

        String[][] news = {
                {"辽阳市发布2026年社会信用体系建设工作要点", "辽阳信用"},
                {"信用修复办理指南", "信用中国（辽阳）"},
                {"守信激励：信用良好者可享公积金贷款便利", "辽阳信用"},
                {"关于开展诚信经营示范街区评选的通知", "市发改委"},
                {"失信被执行人名单信息公示", "市中级人民法院"},
                {"企业信用承诺书签署流程说明", "辽阳信用"},
                {"信易游：信用积分可抵景区门票", "市文旅局"},
                {"行政许可和行政处罚信息双公示规范", "市营商局"},
                {"个人信用报告查询方式", "辽阳信用"},
                {"红黑名单认定标准解读", "市发改委"},
                {"信用承诺制在审批服务中的应用", "市营商局"},
                {"诚信宣传周活动启动", "辽阳信用"},
        };
        for (int i = 0; i < news.length; i++) {
            st.news.add(new News(1 + i, news[i][0], news[i][1], String.format("2026-11-%02d", 28 - i)));
        }

        String[][] cities = {
                {"211000", "辽阳", "liaoyang", "1"}, {"210100", "沈阳", "shenyang", "1"},
                {"210200", "大连", "dalian", "0"}, {"210300", "鞍山", "anshan", "0"},
                {"210400", "抚顺", "fushun", "0"}, {"210500", "本溪", "benxi", "0"},
                {"210600", "丹东", "dandong", "0"}, {"210700", "锦州", "jinzhou", "0"},
                {"210800", "营口", "yingkou", "0"}, {"210900", "阜新", "fuxin", "0"},
                {"211100", "盘锦", "panjin", "0"}, {"211200", "铁岭", "tieling", "0"},
                {"211300", "朝阳", "chaoyang", "0"}, {"211400", "葫芦岛", "huludao", "0"},
        };
        for (String[] c : cities) st.cities.add(new CityRow(c[0], c[1], c[2], "1".equals(c[3])));
        return st;
    }

    static Category category(Store st, int id, String name, int order) {
        Category c = new Category(id, name, order);
        st.categories.add(c);
        return c;
    }

    static void app(Store st, Category c, int id, String name, String code, int color, int needLogin) {
        App a = new App(id, name, code, color, needLogin);
        c.apps.add(a);
        st.apps.put(id, a);
    }

    /** The categories as {id, name, picUrl} for other areas (Home's app type list uses these ids). */
    public static List<Map<String, Object>> categorySummaries(StandInServer s, StandInServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Category c : store(s).categories) {
            App first = c.apps.get(0);
            out.add(map("id", c.id, "name", c.name, "picUrl", iconUrl(req, first)));
        }
        return out;
    }

    public static void register(StandInServer s) {
        State state = s.state;

        s.route("app/appsManage/queryAppsList", req -> {
            Store st = store(s);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category c : st.categories) {
                List<Map<String, Object>> apps = new ArrayList<>();
                for (App a : c.apps) apps.add(appRow(req, a));
                list.add(map("id", c.id, "name", c.name, "picUrl", iconUrl(req, c.apps.get(0)),
                        "listOrder", c.listOrder, "appsList", apps));
            }
            return cityOk("appsList", list);
        });

        s.route("app/appsManage/queryRecentlyUsedApps", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            List<Map<String, Object>> apps = new ArrayList<>();
            synchronized (st) {
                for (int id : st.recent.getOrDefault(u.id, new ArrayList<>())) apps.add(appRow(req, st.apps.get(id)));
            }
            return cityOk("recentlyUsedApps", apps);
        });

        s.route("app/appsManage/searchApp", req -> {
            String keyword = req.p("keyword").trim();
            List<Map<String, Object>> apps = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (App a : store(s).apps.values()) {
                    if (a.name.toLowerCase().contains(keyword.toLowerCase())) {
                        apps.add(map("id", a.id, "name", a.name, "picUrl", iconUrl(req, a)));
                    }
                }
            }
            return cityOk("appsList", apps);
        });

        s.route("app/authManage/queryAppIsAuth", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            App a = appOf(st, req.p("appId"));
            synchronized (st) {
                // an app that needs no authorization (a native one) counts as authorized
                return cityOk("isAuth", !a.isWeb() || authOf(st, u.id, a.id) != null ? "1" : "0", "url", appUrl(req, a));
            }
        });

        // isAuth "0": the user grants the app; "1": the user opens an app they have authorized.
        s.route("app/authManage/appAuth", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            App a = appOf(st, req.p("appId"));
            String isAuth = req.p("isAuth").trim();
            synchronized (st) {
                if ("0".equals(isAuth)) {
                    grant(st, u.id, a.id);
                } else if ("1".equals(isAuth)) {
                    if (a.isWeb() && authOf(st, u.id, a.id) == null) throw cityFail("该应用尚未授权");
                    used(st, u.id, a.id);
                } else {
                    throw cityFail("参数isAuth错误");
                }
            }
            return cityOk("isAuth", "1", "url", appUrl(req, a));
        });

        s.route("app/authManage/queryAppAuthList", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            int pageNum = Math.max(1, req.intP("pageNum", 1));
            int pageSize = Math.max(1, req.intP("pageSize", 10));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                List<Auth> mine = new ArrayList<>();
                for (Auth au : st.auths) if (au.userId == u.id) mine.add(au);
                mine.sort((x, y) -> Long.compare(y.createTime, x.createTime) != 0
                        ? Long.compare(y.createTime, x.createTime) : y.authId - x.authId);
                for (Auth au : StandInServer.page(mine, pageNum, pageSize)) {
                    App a = st.apps.get(au.appId);
                    rows.add(map("authId", au.authId, "name", a.name, "picUrl", iconUrl(req, a), "createTime", au.createTime));
                }
            }
            return cityOk("count", rows.size(), "data", rows);
        });

        s.route("app/authManage/appRelieveAuth", req -> {
            State.User u = state.requireUser(req);
            Store st = store(s);
            int authId = req.intP("authId", -1);
            synchronized (st) {
                Auth found = null;
                for (Auth au : st.auths) if (au.authId == authId && au.userId == u.id) found = au;
                if (found == null) throw cityFail("授权记录不存在");
                st.auths.remove(found);
            }
            return cityOk();
        });

        s.route("app/appsManage/icon/", req -> icon(s, req));
        s.route("static/apps/", req -> appPage(s, req));
        s.route("static/news/", req -> newsPage(s, req));

        // ---- wallet family (BaseBean replies) ----

        s.route("dic/getCity", req -> {
            Store st = store(s);
            State.User u = state.userFor(req);
            String name = str(req.data(), "name");
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> score = new ArrayList<>();
            for (CityRow c : st.cities) {
                if (!name.isEmpty() && !c.name.contains(name) && !c.pinyin.startsWith(name.toLowerCase())) continue;
                list.add(map("name", c.name, "cqlszx", c.pinyin, "id", c.id));
                if (c.scoreOpen) score.add(map("name", c.name, "cqlszx", c.pinyin, "id", c.id));
            }
            List<Map<String, Object>> history = new ArrayList<>();
            if (u != null) {
                synchronized (st) {
                    for (String id : st.visitedCities.getOrDefault(u.id, new ArrayList<>())) {
                        CityRow c = cityOf(st, id);
                        history.add(map("name", c.name, "cqlszx", c.pinyin, "city_id", c.id));
                    }
                }
            }
            return ok(map("list", list, "scorelist", score, "historylist", history));
        });

        s.route("select/getSelect", req -> {
            Store st = store(s);
            JsonObject d = req.data();
            visited(s, req, str(d, "city_id"));
            String type = str(d, "type");
            String name = str(d, "name");
            int page = Math.max(1, req.intP("page", 1));
            int rows = Math.max(1, req.intP("rows", 10));
            List<Map<String, Object>> news = new ArrayList<>();
            List<Map<String, Object>> apps = new ArrayList<>();
            if (!"2".equals(type)) {
                List<News> found = new ArrayList<>();
                for (News n : st.news) if (name.isEmpty() || n.title.contains(name) || n.source.contains(name)) found.add(n);
                for (News n : StandInServer.page(found, page, rows)) news.add(newsItem(req, n, name));
            }
            if (!"3".equals(type)) {
                List<App> found = new ArrayList<>();
                for (App a : st.apps.values()) if (name.isEmpty() || a.name.contains(name)) found.add(a);
                // type 1 shows the first page of apps above the news; type 2 pages through apps
                int appPage = "1".equals(type) ? 1 : page;
                if (!"1".equals(type) || page == 1) {
                    for (App a : StandInServer.page(found, appPage, rows)) apps.add(appItem(req, a, name));
                }
            }
            return ok(map("list", news, "applicationList", apps));
        });

        s.route("service/getMyServiceAll", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Store st = store(s);
            visited(s, req, str(req.data(), "city_id"));
            synchronized (st) {
                List<Integer> mine = mineOf(st, u.id);
                List<Map<String, Object>> mineItems = new ArrayList<>();
                for (int id : mine) mineItems.add(editItem(req, st.apps.get(id), true));
                List<Map<String, Object>> recentItems = new ArrayList<>();
                for (int id : st.recent.getOrDefault(u.id, new ArrayList<>())) {
                    recentItems.add(editItem(req, st.apps.get(id), mine.contains(id)));
                }
                List<Map<String, Object>> all = new ArrayList<>();
                for (Category c : st.categories) {
                    List<Map<String, Object>> child = new ArrayList<>();
                    for (App a : c.apps) child.add(editItem(req, a, mine.contains(a.id)));
                    all.add(map("typename", c.name, "child", child));
                }
                List<Object> recentGroups = new ArrayList<>();
                recentGroups.add(map("typename", "最近使用", "child", recentItems));
                List<Object> mineGroups = new ArrayList<>();
                mineGroups.add(map("typename", "我的应用", "child", mineItems));
                return ok(map("my_service", mineGroups, "recently_service", recentGroups, "all_service", all));
            }
        });

        s.route("service/upService", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Store st = store(s);
            JsonElement list = req.data().get("servicelist");
            if (list == null || !list.isJsonArray()) return fail(7, "参数servicelist错误");
            JsonArray arr = list.getAsJsonArray();
            if (arr.size() > MY_APPS_MAX) return fail(7, "我的应用最多添加" + MY_APPS_MAX + "个应用");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : arr) {
                String code = e.isJsonObject() ? str(e.getAsJsonObject(), "code") : "";
                if (!code.matches("\\d+") || !st.apps.containsKey(Integer.parseInt(code))) return fail(7, "应用不存在: " + code);
                int id = Integer.parseInt(code);
                if (!ids.contains(id)) ids.add(id);
            }
            synchronized (st) {
                st.mine.put(u.id, ids);
            }
            return ok(null);
        });

        // An app opened by its code (AppWebViewActivity): its page; the opening counts as a use.
        s.route("service/getOpenService", req -> {
            Store st = store(s);
            String code = str(req.data(), "code");
            if (!code.matches("\\d+") || !st.apps.containsKey(Integer.parseInt(code))) return fail(7, "应用不存在");
            App a = st.apps.get(Integer.parseInt(code));
            State.User u = state.userFor(req);
            if (u != null) {
                synchronized (st) {
                    used(st, u.id, a.id);
                }
            }
            return ok(map("url", pageUrl(req, a)));
        });

        s.route("service/upServiceAuthorization", req -> {
            State.User u = state.userFor(req);
            if (u == null) return fail(401, "请先登录");
            Store st = store(s);
            String code = str(req.data(), "code");
            if (!code.matches("\\d+") || !st.apps.containsKey(Integer.parseInt(code))) return fail(7, "应用不存在");
            App a = st.apps.get(Integer.parseInt(code));
            synchronized (st) {
                grant(st, u.id, a.id);
                used(st, u.id, a.id);
            }
            return ok(map("url", pageUrl(req, a)));
        });
    }

    // ---- rules ----

    static App appOf(Store st, String id) {
        String v = id == null ? "" : id.trim();
        if (!v.matches("\\d+") || !st.apps.containsKey(Integer.parseInt(v))) throw cityFail("应用不存在");
        return st.apps.get(Integer.parseInt(v));
    }

    static Auth authOf(Store st, int userId, int appId) {
        for (Auth au : st.auths) if (au.userId == userId && au.appId == appId) return au;
        return null;
    }

    /** Records the user's authorization of the app once; a second grant keeps the first record. */
    static void grant(Store st, int userId, int appId) {
        if (authOf(st, userId, appId) != null) return;
        Auth au = new Auth();
        au.authId = st.nextAuthId++;
        au.userId = userId;
        au.appId = appId;
        au.createTime = System.currentTimeMillis();
        st.auths.add(au);
    }

    /** Moves the app to the front of the user's recently used apps. */
    static void used(Store st, int userId, int appId) {
        List<Integer> r = st.recent.computeIfAbsent(userId, k -> new ArrayList<>());
        r.remove(Integer.valueOf(appId));
        r.add(0, appId);
        while (r.size() > RECENT_MAX) r.remove(r.size() - 1);
    }

    /** The user's "my apps": the saved list, or at first the first apps of the first category. */
    static List<Integer> mineOf(Store st, int userId) {
        return st.mine.computeIfAbsent(userId, k -> {
            List<Integer> ids = new ArrayList<>();
            for (App a : st.categories.get(0).apps) if (ids.size() < 4) ids.add(a.id);
            return ids;
        });
    }

    static CityRow cityOf(Store st, String id) {
        for (CityRow c : st.cities) if (c.id.equals(id)) return c;
        return null;
    }

    /** Notes a city the user's request was made for (the city list's "history" rows). */
    static void visited(StandInServer s, StandInServer.Req req, String cityId) {
        State.User u = s.state.userFor(req);
        Store st = store(s);
        if (u == null || cityOf(st, cityId) == null) return;
        synchronized (st) {
            List<String> v = st.visitedCities.computeIfAbsent(u.id, k -> new ArrayList<>());
            v.remove(cityId);
            v.add(0, cityId);
            while (v.size() > 3) v.remove(v.size() - 1);
        }
    }

    // ---- reply rows ----

    static String base(StandInServer.Req req) {
        return "http://" + req.headers.getOrDefault("host", "127.0.0.1:" + req.server.port) + "/city-credit-liaoyang/";
    }

    static String iconUrl(StandInServer.Req req, App a) {
        return base(req) + "app/appsManage/icon/" + a.id + ".png";
    }

    /** A native app's url is its screen code; a web app's url is its page. */
    static String appUrl(StandInServer.Req req, App a) {
        return a.isWeb() ? pageUrl(req, a) : a.code;
    }

    /** The app's page, which the web view loads (service/getOpenService). */
    static String pageUrl(StandInServer.Req req, App a) {
        return base(req) + "static/apps/" + a.id + ".html";
    }

    static Map<String, Object> appRow(StandInServer.Req req, App a) {
        return map("id", a.id, "name", a.name, "picUrl", iconUrl(req, a), "url", appUrl(req, a));
    }

    static Map<String, Object> editItem(StandInServer.Req req, App a, boolean mine) {
        return map("is_accredit", a.isWeb() ? "1" : "0", "name", a.name, "is_autonym", "0", "is_login", a.needLogin,
                "code", String.valueOf(a.id), "ico", iconUrl(req, a), "status", mine ? "1" : "2");
    }

    static String mark(String text, String keyword) {
        String t = text.replace("&", "&amp;").replace("<", "&lt;");
        if (keyword.isEmpty()) return t;
        return t.replace(keyword, "<font color='#E53935'>" + keyword + "</font>");
    }

    static Map<String, Object> appItem(StandInServer.Req req, App a, String keyword) {
        Map<String, Object> m = newsShape();
        m.put("id", String.valueOf(a.id));
        m.put("name", mark(a.name, keyword));
        m.put("ico", iconUrl(req, a));
        m.put("code", String.valueOf(a.id));
        m.put("url", appUrl(req, a));
        m.put("is_login", a.needLogin);
        m.put("is_accredit", a.isWeb() ? "1" : "0");
        return m;
    }

    static Map<String, Object> newsItem(StandInServer.Req req, News n, String keyword) {
        Map<String, Object> m = newsShape();
        m.put("id", String.valueOf(n.id));
        m.put("name", mark(n.title, keyword));
        m.put("title", n.title);
        m.put("vicetitle", n.source);
        m.put("time", n.time);
        m.put("url", base(req) + "static/news/" + n.id + ".html");
        return m;
    }

    static Map<String, Object> newsShape() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", 0);
        m.put("imgs", new ArrayList<>());
        m.put("ts_type", "");
        m.put("vicetitle", "");
        m.put("time", "");
        m.put("is_login", 0);
        m.put("is_autonym", "0");
        m.put("is_accredit", "0");
        return m;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    // ---- served files ----

    static int idFromPath(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.indexOf('.');
        String id = dot < 0 ? last : last.substring(0, dot);
        if (!id.matches("\\d+")) throw new StandInServer.HttpError(404, "not found");
        return Integer.parseInt(id);
    }

    /** An app's icon: a plain square in the app's colour. */
    static Object icon(StandInServer s, StandInServer.Req req) throws Exception {
        App a = store(s).apps.get(idFromPath(req.path));
        if (a == null) throw new StandInServer.HttpError(404, "not found");
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(a.color));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInServer.Raw("image/png", out.toByteArray());
    }

    /** An app's page; it greets the user its appToken belongs to. */
    static Object appPage(StandInServer s, StandInServer.Req req) {
        App a = store(s).apps.get(idFromPath(req.path));
        if (a == null) throw new StandInServer.HttpError(404, "not found");
        State.User u = s.state.tokens.get(req.p("appToken"));
        String who = u == null ? "未登录" : "用户 " + u.telephone;
        String html = "<html><head><meta charset='utf-8'><title>" + a.name + "</title></head><body><h3>" + a.name
                + "</h3><p>" + who + "</p></body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Object newsPage(StandInServer s, StandInServer.Req req) {
        int id = idFromPath(req.path);
        for (News n : store(s).news) {
            if (n.id == id) {
                String html = "<html><head><meta charset='utf-8'><title>" + n.title + "</title></head><body><h3>" + n.title
                        + "</h3><p>" + n.source + " " + n.time + "</p></body></html>";
                return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new StandInServer.HttpError(404, "not found");
    }
}
