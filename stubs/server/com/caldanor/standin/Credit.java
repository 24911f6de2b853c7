/*
 * Part of the backend stand-in (see StandInServer): the credit information area - information
 * columns with their ad banners and paged contents (text, picture and video rows, hot flags), the
 * credit news lists of app/transpondLnlic/getLnlicData (through Lnlic, by interfaceName) with
 * their details (getNewDataDetail by id and newtype, api/content/detail by id alone), the home
 * banner news (getRollNewData) and the city news feed select/getNewHotList. Records live in
 * Credit.Store, kept in State; the seed below is the initial state, and every answer is computed
 * from the request and that store. Video rows point at app/information/video, which is not
 * served: playback is the device's part.
 */
package com.caldanor.standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static com.caldanor.standin.StandInServer.map;

public class Credit {

    /** An information column (tab of the credit screen). */
    public static class Column {
        public final String code;
        public final String name;

        Column(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /** One item of a column: text only, with a title picture, or a video with a cover. */
    public static class Item {
        public int id;
        public String column;
        public String title;
        public String vicetitle;
        public String content;
        public String publishTime;
        public boolean withImage;
        public boolean withVideo;
        public boolean hot;
        public boolean ad;
    }

    /** One credit news record of the getLnlicData lists. */
    public static class News {
        public int id;
        public String interfaceName;
        /** "2" credit dynamics, "3" policies and regulations; "" for lists that take none. */
        public String newtype;
        public String title;
        public String sourcename;
        public String publishdate;
        public String content;
        public boolean roll;
    }

    /** One entry of the city news feed. */
    public static class FeedItem {
        public int id;
        public String cityId;
        public String name;
        public String source;
        public String time;
        public boolean hot;
        public int type;
        public int pictures;
    }

    /** The area's records. */
    public static class Store {
        public final List<Column> columns = new CopyOnWriteArrayList<>();
        public final List<Item> items = new CopyOnWriteArrayList<>();
        public final List<News> news = new CopyOnWriteArrayList<>();
        public final List<FeedItem> feed = new CopyOnWriteArrayList<>();
    }

    public static Store store(StandInServer s) {
        return (Store) s.state.areas.computeIfAbsent("credit", k -> seed());
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Store seed() {
        Store st = new Store();
        st.columns.add(new Column("creditNews", "信用新闻"));
        st.columns.add(new Column("policyRead", "政策解读"));
        st.columns.add(new Column("creditCase", "信用案例"));
        st.columns.add(new Column("creditVideo", "信用视频"));
        st.columns.add(new Column("creditPerson", "诚信人物"));
        LocalDateTime base = LocalDateTime.of(2026, 12, 1, 9, 0);
        int id = 1;
        // 23 news rows: three pages of 10 with a short last page; every third has a picture.
        for (int i = 1; i <= 23; i++) {
            st.items.add(item(id++, "creditNews", "信用新闻第" + i + "条", "信用辽阳", base.minusDays(i), i % 3 == 0, false, i <= 3, false));
        }
        for (int i = 1; i <= 6; i++) {
            st.items.add(item(id++, "policyRead", "政策解读第" + i + "篇", "发展改革委", base.minusDays(i), false, false, i == 1, false));
        }
        for (int i = 1; i <= 4; i++) {
            st.items.add(item(id++, "creditCase", "信用案例第" + i + "则", "市场监管局", base.minusDays(i), true, false, false, false));
        }
        for (int i = 1; i <= 5; i++) {
            st.items.add(item(id++, "creditVideo", "信用视频第" + i + "集", "信用辽阳", base.minusDays(i), false, true, i == 1, false));
        }
        for (int i = 1; i <= 3; i++) {
            st.items.add(item(id++, "creditPerson", "诚信人物第" + i + "位", "文明办", base.minusDays(i), true, false, false, false));
        }
        // Ad places: two for the news column, one for the video column, none elsewhere.
        st.items.add(item(id++, "creditNews", "诚信建设月", "", base, true, false, false, true));
        st.items.add(item(id++, "creditNews", "信用修复指南", "", base, true, false, false, true));
        st.items.add(item(id++, "creditVideo", "守信激励", "", base, true, false, false, true));

        int nid = 1;
        String[][] lists = {
                {"getNewData", "2", "信用动态", "12"},
                {"getNewData", "3", "政策法规", "14"},
                {"top_zcfg", "", "政策法规", "7"},
                {"top_bzgf", "", "标准规范", "5"},
                {"noticeAnnouncement", "", "通知公告", "11"},
                {"standardSpecification", "", "标准规范", "6"},
        };
        for (String[] l : lists) {
            int n = Integer.parseInt(l[3]);
            for (int i = 1; i <= n; i++) {
                News nw = new News();
                nw.id = nid++;
                nw.interfaceName = l[0];
                nw.newtype = l[1];
                nw.title = l[2] + "第" + i + "条";
                nw.sourcename = i % 2 == 0 ? "市信用办" : "发展改革委";
                nw.publishdate = base.minusDays(i).minusHours(i).format(TIME);
                nw.content = "<p>" + nw.title + "：" + l[2] + "正文。</p>";
                // The first five credit dynamics also roll in the home banner.
                nw.roll = "2".equals(l[1]) && i <= 5;
                st.news.add(nw);
            }
        }

        int fid = 1;
        for (String city : new String[]{"5", "6"}) {
            for (int i = 1; i <= 14; i++) {
                FeedItem f = new FeedItem();
                f.id = fid++;
                f.cityId = city;
                f.name = (city.equals("5") ? "辽阳" : "鞍山") + "信用资讯第" + i + "条";
                f.source = i % 2 == 0 ? "信用中国" : "信用辽阳";
                f.time = base.minusDays(i).format(DAY);
                f.hot = i <= 2;
                f.type = i == 7 ? 1 : 0;
                f.pictures = i % 5 == 0 ? 3 : (i % 4 == 0 ? 1 : 0);
                st.feed.add(f);
            }
        }
        return st;
    }

    static Item item(int id, String column, String title, String vicetitle, LocalDateTime t,
                     boolean image, boolean video, boolean hot, boolean ad) {
        Item it = new Item();
        it.id = id;
        it.column = column;
        it.title = title;
        it.vicetitle = vicetitle;
        it.content = "<h3>" + title + "</h3><p>" + title + "的正文。</p>";
        it.publishTime = t.format(DAY);
        it.withImage = image;
        it.withVideo = video;
        it.hot = hot;
        it.ad = ad;
        return it;
    }

    static String base(StandInServer.Req req) {
        return "http://127.0.0.1:" + req.server.port + "/city-credit-liaoyang/";
    }

    public static void register(StandInServer s) {
        store(s);
        s.route("app/information/queryInformationType", req -> {
            List<Object> data = new ArrayList<>();
            for (Column c : store(s).columns) data.add(map("name", c.name, "columncode", c.code));
            return map("code", 0, "data", data);
        });
        s.route("app/information/queryAdplaceList", req -> {
            String code = column(s, req);
            List<Object> ads = new ArrayList<>();
            for (Item it : store(s).items) {
                if (it.ad && it.column.equals(code)) ads.add(row(req, it, true));
            }
            return map("code", 0, "adplaceList", ads);
        });
        s.route("app/information/queryColumncontentList", req -> {
            String code = req.p("columncode");
            List<Item> rows;
            if ("hotNews".equals(code)) {
                // The home page's hot news: hot items of every column, newest first.
                rows = store(s).items.stream().filter(it -> it.hot && !it.ad).collect(Collectors.toList());
            } else {
                String c = column(s, req);
                rows = store(s).items.stream().filter(it -> !it.ad && it.column.equals(c)).collect(Collectors.toList());
            }
            rows.sort(Comparator.comparing((Item it) -> it.publishTime).reversed().thenComparingInt(it -> it.id));
            List<Item> page = StandInServer.page(rows, req.intP("pageNum", 1), req.intP("pageSize", 10));
            List<Object> data = new ArrayList<>();
            for (Item it : page) data.add(row(req, it, false));
            return map("code", 0, "count", data.size(), "data", data);
        });
        s.route("app/information/page", req -> {
            Item it = find(s, req.intP("id", -1));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + it.title + "</title></head><body>" + it.content + "</body></html>";
            return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("app/information/image", req -> {
            // A plain picture whose colour comes from the item: covers and title pictures.
            Item it = find(s, req.intP("id", -1));
            return new StandInServer.Raw("image/png", png(it.withVideo ? new Color(0x37474F) : new Color(0x4A90D9 + it.id * 0x0F0F)));
        });

        for (String name : new String[]{"getNewData", "top_bzgf", "top_zcfg", "noticeAnnouncement", "standardSpecification"}) {
            Lnlic.add(s, name, req -> {
                String newtype = req.p("newtype");
                List<News> rows = store(s).news.stream()
                        .filter(n -> n.interfaceName.equals(name) && (newtype.isEmpty() || n.newtype.equals(newtype)))
                        .sorted(Comparator.comparing((News n) -> n.publishdate).reversed())
                        .collect(Collectors.toList());
                List<Object> data = new ArrayList<>();
                for (News n : StandInServer.page(rows, req.intP("pageNumber", 1), req.intP("pageSize", 10))) {
                    data.add(map("id", String.valueOf(n.id), "title", n.title, "sourcename", n.sourcename, "publishdate", n.publishdate));
                }
                return map("code", 0, "dataList", data);
            });
        }
        Lnlic.add(s, "getRollNewData", req -> {
            String newtype = req.p("newtype");
            List<News> rows = store(s).news.stream()
                    .filter(n -> n.roll && (newtype.isEmpty() || n.newtype.equals(newtype)))
                    .sorted(Comparator.comparing((News n) -> n.publishdate).reversed())
                    .collect(Collectors.toList());
            List<Object> data = new ArrayList<>();
            for (News n : StandInServer.page(rows, req.intP("pageNumber", 1), req.intP("pageSize", 5))) {
                data.add(map("id", String.valueOf(n.id), "title", n.title,
                        "newpicd", base(req) + "app/transpondLnlic/picture?id=" + n.id));
            }
            return map("code", 0, "dataList", data);
        });
        Lnlic.add(s, "getNewDataDetail", req -> {
            int id = req.intP("id", -1);
            List<Object> data = new ArrayList<>();
            for (News n : store(s).news) {
                if (n.id == id && (req.p("newtype").isEmpty() || n.newtype.equals(req.p("newtype")))) {
                    data.add(map("id", String.valueOf(n.id), "title", n.title, "content", n.content));
                }
            }
            return map("code", 0, "dataList", data);
        });
        // The same news by id alone (rows opened without a newtype: the home banner, notices,
        // standards and the top_* lists).
        s.route("api/content/detail", req -> {
            int id = req.intP("id", -1);
            News n = store(s).news.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> new StandInServer.HttpError(404, "no such news: " + id));
            return map("code", 0, "success", true, "msg", "", "data", map("title", n.title, "content", n.content));
        });
        s.route("app/transpondLnlic/picture", req -> {
            int id = req.intP("id", -1);
            News n = store(s).news.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> new StandInServer.HttpError(404, "no such news: " + id));
            return new StandInServer.Raw("image/png", png(new Color(0x2E7D32 + n.id * 0x0A0A)));
        });

        s.route("select/getNewHotList", req -> {
            String city = req.data().has("city_id") ? req.data().get("city_id").getAsString() : "";
            if (city.isEmpty()) throw new StandInServer.HttpError(400, "city_id is required");
            List<FeedItem> all = store(s).feed.stream().filter(f -> f.cityId.equals(city))
                    .sorted(Comparator.comparing((FeedItem f) -> f.time).reversed())
                    .collect(Collectors.toList());
            int page = req.intP("page", 1);
            List<Object> hot = new ArrayList<>();
            if (page == 1) {
                for (FeedItem f : all) {
                    if (f.hot) {
                        hot.add(map("ico", base(req) + "select/picture?id=" + f.id, "url", base(req) + "select/page?id=" + f.id,
                                "code", "news" + f.id, "name", f.name, "is_login", 0, "img_url", base(req) + "select/picture?id=" + f.id));
                    }
                }
            }
            List<FeedItem> plain = all.stream().filter(f -> !f.hot).collect(Collectors.toList());
            List<Object> news = new ArrayList<>();
            for (FeedItem f : StandInServer.page(plain, page, 10)) {
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < f.pictures; i++) imgs.add(base(req) + "select/picture?id=" + f.id + "&n=" + i);
                news.add(map("id", String.valueOf(f.id), "name", f.name, "title", f.name, "vicetitle", f.source,
                        "time", f.time, "url", base(req) + "select/page?id=" + f.id, "type", f.type,
                        "ico", base(req) + "select/picture?id=" + f.id, "imgs", imgs, "is_login", 0, "ts_type", ""));
            }
            return map("code", 0, "success", true, "msg", "", "data", map("hot_list", hot, "new_list", news));
        });
        s.route("select/page", req -> {
            int id = req.intP("id", -1);
            FeedItem f = store(s).feed.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> new StandInServer.HttpError(404, "no such feed item: " + id));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + f.name + "</title></head><body><h3>" + f.name + "</h3><p>" + f.source + " " + f.time + "</p></body></html>";
            return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("select/picture", req -> new StandInServer.Raw("image/png", png(new Color(0xF57C00 + req.intP("id", 0) * 0x0101))));
    }

    /** The known column named by columncode, else a 404 (an unknown column is a bad request). */
    static String column(StandInServer s, StandInServer.Req req) {
        String code = req.p("columncode");
        for (Column c : store(s).columns) {
            if (c.code.equals(code)) return code;
        }
        throw new StandInServer.HttpError(404, "no such column: " + code);
    }

    static Item find(StandInServer s, int id) {
        return store(s).items.stream().filter(it -> it.id == id).findFirst()
                .orElseThrow(() -> new StandInServer.HttpError(404, "no such item: " + id));
    }

    /** A column row or an ad place; videourl is "" rather than null for rows without video. */
    static Map<String, Object> row(StandInServer.Req req, Item it, boolean ad) {
        String page = base(req) + "app/information/page?id=" + it.id;
        String picture = base(req) + "app/information/image?id=" + it.id;
        Map<String, Object> m = map("id", it.id, "title", it.title, "vicetitle", it.vicetitle,
                "publishTime", it.publishTime, "staticpageurl", page,
                "titleimg", it.withImage ? picture : "",
                "videourl", it.withVideo ? base(req) + "app/information/video?id=" + it.id : "");
        if (ad) {
            m.put("digest", it.vicetitle);
        } else {
            m.put("content", it.content);
            m.put("coverpath", it.withVideo ? picture : "");
        }
        return m;
    }

    static byte[] png(Color c) throws java.io.IOException {
        BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) img.setRGB(x, y, c.getRGB() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
