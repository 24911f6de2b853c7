/*
 * Part of the backend stand-in (see StandInServer): the home tab. Which sections are on, the
 * credit dynamics (marquee and list), recommended apps, credit services (Apps' categories), shops
 * and goods for certified users, and the pictures they point to. The banner news and the hot news
 * column are Credit's (getRollNewData, queryColumncontentList). Answers are computed from the
 * request, the calling user (State.userFor) and this store.
 */
package com.caldanor.standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.caldanor.standin.StandInServer.map;

public class Home {
    /** The home section types the app knows, in the order the server lists them. */
    public static final String[] MODULES = {"banner", "credit_score", "credit_dynamic", "recommended_app",
            "credit_business_district", "credit_special", "recommend_shop", "credit_fine_goods", "hotNews"};

    /** One credit dynamic. */
    public static class Article {
        public int id;
        public String title;
        public String content;
        public String source;
        public long time;
        public boolean picture;
        public boolean recommended;
    }

    public static class Shop {
        public String type;
        public String shortName;
        public String fullName;
        public String address;
    }

    public static class Goods {
        public int id;
        public String title;
        public String price;
        public String vipPrice;
        public int minCreditScore;
        public int listOrder;
        public boolean deleted;
    }

    public static class Store {
        /** Section type to state (1 on, 0 off). */
        public final Map<String, Integer> modules = new LinkedHashMap<>();
        /** Credit dynamics (marquee and the dynamic list). */
        public final List<Article> dynamics = new CopyOnWriteArrayList<>();
        /** Recommended app names in grid order. */
        public final List<String> recommendedApps = new CopyOnWriteArrayList<>();
        public final List<Shop> shops = new CopyOnWriteArrayList<>();
        public final List<Goods> goods = new CopyOnWriteArrayList<>();
        /** While true every home endpoint answers 503 (the service is down). */
        public volatile boolean down;
        int nextId = 100;
    }

    public static synchronized Store store(StandInServer s) {
        Object st = s.state.areas.get("home");
        if (st == null) {
            st = seed();
            s.state.areas.put("home", st);
        }
        return (Store) st;
    }

    /** Turns a home section on (1) or off (0). */
    public static void setModule(StandInServer s, String type, int state) {
        store(s).modules.put(type, state);
    }

    static Article article(Store st, String title, String content, String source, int daysAgo, boolean picture) {
        Article a = new Article();
        a.id = ++st.nextId;
        a.title = title;
        a.content = content;
        a.source = source;
        a.time = System.currentTimeMillis() - daysAgo * 86400000L;
        a.picture = picture;
        return a;
    }

    static Store seed() {
        Store st = new Store();
        for (String m : MODULES) st.modules.put(m, 1);

        Article d1 = article(st, "诚信商户评选结果公示", "<p>本年度诚信商户评选共有二十家商户入选。</p>", "市商务局", 0, true);
        Article d2 = article(st, "信用承诺制在建设领域推广", "<p>建设领域审批事项推行信用承诺制。</p>", "市住建局", 1, false);
        Article d3 = article(st, "失信被执行人名单更新", "", "市中级法院", 3, false);
        d1.recommended = true;
        d2.recommended = true;
        d3.recommended = true;
        st.dynamics.add(d1);
        st.dynamics.add(d2);
        st.dynamics.add(d3);
        for (int i = 1; i <= 12; i++) {
            st.dynamics.add(article(st, "区县信用工作动态 第" + i + "期", "<p>第" + i + "期区县信用工作简报。</p>", "区县信用办", 4 + i, i % 3 == 0));
        }

        for (String name : new String[]{"政策法规", "信用动态", "标准规范", "信用公示", "红黑榜", "双公示", "诚信活动"}) {
            st.recommendedApps.add(name);
        }

        String[][] shops = {
                {"餐饮", "老街面馆", "老街面馆（中心店）", "中华大街12号"},
                {"餐饮", "和顺饺子", "和顺饺子馆", "民主路8号"},
                {"零售", "惠民超市", "惠民连锁超市", "新华路20号"},
                {"零售", "书香书店", "书香书店", "文圣路5号"},
                {"住宿", "白塔宾馆", "白塔商务宾馆", "青年大街33号"}};
        for (String[] r : shops) {
            Shop sh = new Shop();
            sh.type = r[0];
            sh.shortName = r[1];
            sh.fullName = r[2];
            sh.address = r[3];
            st.shops.add(sh);
        }

        Object[][] goods = {{"保温水杯", "59", "45", 600, 2}, {"帆布背包", "89", "69", 650, 1},
                {"台灯", "129", "99", 700, 3}, {"旧款雨伞", "39", "29", 600, 4}};
        for (Object[] r : goods) {
            Goods g = new Goods();
            g.id = ++st.nextId;
            g.title = (String) r[0];
            g.price = (String) r[1];
            g.vipPrice = (String) r[2];
            g.minCreditScore = (Integer) r[3];
            g.listOrder = (Integer) r[4];
            st.goods.add(g);
        }
        st.goods.get(3).deleted = true;
        return st;
    }

    public static void register(StandInServer s) {
        s.route("app/home/queryHomeShowModels", r -> modules(s, r));
        s.route("app/home/getRecommendDynamicList", r -> horse(s, r));
        s.route("app/home/getAllDynamicList", r -> dynamicList(s, r));
        s.route("app/home/queryRecommendAppList", r -> recommendedApps(s, r));
        s.route("app/home/queryCreditSpecialInfo", r -> specialInfo(s, r));
        s.route("app/home/queryRecommendShopList", r -> shops(s, r));
        s.route("app/home/getRecommendGoodsList", r -> goods(s, r));
        s.route("app/home/picture/", r -> picture(r));
    }

    static Store up(StandInServer s) {
        Store st = store(s);
        if (st.down) throw new StandInServer.HttpError(503, "服务暂不可用");
        return st;
    }

    static String base(StandInServer.Req r) {
        return "http://" + r.headers.getOrDefault("host", "127.0.0.1:" + r.server.port) + "/city-credit-liaoyang/";
    }

    static String pictureUrl(StandInServer.Req r, String key) {
        return base(r) + "app/home/picture/" + key;
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static Object modules(StandInServer s, StandInServer.Req r) {
        Store st = up(s);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : st.modules.entrySet()) {
            list.add(map("type", e.getKey(), "state", e.getValue()));
        }
        return State.cityOk("homeManageList", list);
    }

    static Map<String, Object> dynamicRow(StandInServer.Req r, Article a) {
        return map("id", String.valueOf(a.id), "title", a.title, "content", a.content, "source", a.source,
                "releaseTime", String.valueOf(a.time), "releaseTimeText", date(a.time),
                "titleImg", a.picture ? pictureUrl(r, "dynamic-" + a.id) : "", "state", "1", "stateText", "已发布");
    }

    /** The marquee: the recommended dynamics, newest first. */
    static Object horse(StandInServer s, StandInServer.Req r) {
        Store st = up(s);
        List<Article> picked = new ArrayList<>();
        for (Article a : st.dynamics) if (a.recommended) picked.add(a);
        picked.sort(Comparator.comparingLong((Article a) -> a.time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : picked) list.add(map("id", String.valueOf(a.id), "title", a.title, "content", a.content));
        return State.cityOk("list", list);
    }

    /** All dynamics, newest first, one page (pageNum, pageSize). */
    static Object dynamicList(StandInServer s, StandInServer.Req r) {
        Store st = up(s);
        List<Article> all = new ArrayList<>(st.dynamics);
        all.sort(Comparator.comparingLong((Article a) -> a.time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Article a : StandInServer.page(all, r.intP("pageNum", 1), r.intP("pageSize", 10))) rows.add(dynamicRow(r, a));
        return State.ok(rows);
    }

    static Object recommendedApps(StandInServer s, StandInServer.Req r) {
        Store st = up(s);
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (String name : st.recommendedApps) {
            list.add(map("id", ++i, "name", name, "picUrl", pictureUrl(r, "app-" + i)));
        }
        return State.cityOk("creditAppsList", list);
    }

    /** Credit services: the app categories (Apps' ids, so a tap opens that category in tab 1). */
    static Object specialInfo(StandInServer s, StandInServer.Req r) {
        up(s);
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(map("appTypeList", Apps.categorySummaries(s, r)));
        return State.cityOk("specialInfoList", groups);
    }

    /** The caller, who must be logged in and certified (real-name) for shops and goods. */
    static State.User certified(StandInServer s, StandInServer.Req r) {
        State.User u = s.state.userFor(r);
        if (u == null) throw new StandInServer.HttpError(401, "请先登录");
        if (u.isAttestation != 1) throw State.cityFail("请先实名认证");
        return u;
    }

    /** Recommended shops of certified users, grouped by business type in first-seen order. */
    static Object shops(StandInServer s, StandInServer.Req r) {
        Store st = up(s);
        certified(s, r);
        Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
        int i = 0;
        for (Shop sh : st.shops) {
            i++;
            byType.computeIfAbsent(sh.type, k -> new ArrayList<>()).add(map("merShortName", sh.shortName,
                    "merFullName", sh.fullName, "merAddress", sh.address, "storePic", pictureUrl(r, "shop-" + i)));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byType.entrySet()) {
            data.add(map("entTypeName", e.getKey(), "shopList", e.getValue()));
        }
        return State.cityOk("data", data);
    }

    /** Goods for certified users: the ones not withdrawn, in list order. */
    static Object goods(StandInServer s, StandInServer.Req r) {
        Store st = up(s);
        certified(s, r);
        List<Goods> list = new ArrayList<>();
        for (Goods g : st.goods) if (!g.deleted) list.add(g);
        list.sort(Comparator.comparingInt(g -> g.listOrder));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Goods g : list) {
            data.add(map("goodsId", g.id, "title", g.title, "minPrice", g.price, "priceRange", g.price,
                    "minVipPrice", g.vipPrice, "vipPriceRange", g.vipPrice, "minCreditScore", g.minCreditScore,
                    "listOrder", g.listOrder, "isDeleted", 0, "path", pictureUrl(r, "goods-" + g.id)));
        }
        return State.cityOk("data", data);
    }

    /** A plain placeholder picture whose colour follows its name. */
    static Object picture(StandInServer.Req r) throws Exception {
        String key = r.path.substring("app/home/picture/".length());
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 240, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInServer.Raw("image/png", out.toByteArray());
    }
}
