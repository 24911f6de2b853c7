/*
 * Part of the backend stand-in (see StandInServer): the app version check with its releases, and
 * the three demo data endpoints the app names by absolute URL (hourly weather, passenger flow
 * forecast, source type chart) and the QR picture, reached through the base-URL setting.
 */
package com.caldanor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.caldanor.standin.StandInServer.map;

public class Misc {

    /** One published Android release. updateLevel 1 = forced. */
    public static class Release {
        public final int code;
        public final int updateLevel;
        public final String describe;

        Release(int code, int updateLevel, String describe) {
            this.code = code;
            this.updateLevel = updateLevel;
            this.describe = describe;
        }
    }

    static List<Release> releases(StandInServer s) {
        List<Release> list = s.state.list("misc.releases");
        synchronized (list) {
            if (list.isEmpty()) list.add(new Release(1, 0, "首个版本"));
        }
        return list;
    }

    /** Publishes a release: later version checks from older installs offer it. */
    public static void publish(StandInServer s, int code, int updateLevel, String describe) {
        releases(s).add(new Release(code, updateLevel, describe));
    }

    /** Withdraws every release but the first. */
    public static void withdrawReleases(StandInServer s) {
        List<Release> list = releases(s);
        list.removeIf(rel -> rel.code > 1);
    }

    public static void register(StandInServer s) {
        s.route("app/common/queryVersionNumber", r -> version(s, r));
        s.route("app/common/download", r -> download(s, r));
        s.route("tmgr/yqfx/twentyFourHourWeather", r -> weather(r));
        s.route("tbdp/visualization/flows/forecast/getForecastThreeDayPflows", r -> passengerFlow(r));
        s.route("manage/capi/chart.do", r -> sourceChart(r));
        s.route("image-web/image/operation/", r -> qrPicture(r));
    }

    /** The QR picture TwoCodeActivity shows and shares: a plain dark PNG. */
    static Object qrPicture(StandInServer.Req r) throws Exception {
        if (!r.path.endsWith(".png")) throw new StandInServer.HttpError(404, "not found");
        return new StandInServer.Raw("image/png", Credit.png(java.awt.Color.BLACK));
    }

    /**
     * The newest release above the installed code (field "code"); the update is forced when any
     * release skipped over is forced. Without a newer one the installed code comes back.
     */
    static Object version(StandInServer s, StandInServer.Req r) {
        int installed = r.intP("code", 0);
        Release newest = null;
        int level = 0;
        for (Release rel : releases(s)) {
            if (rel.code <= installed) continue;
            level = Math.max(level, rel.updateLevel);
            if (newest == null || rel.code > newest.code) newest = rel;
        }
        if (newest == null) {
            return State.cityOk("code", installed, "updateLevel", 0, "describe", "已是最新版本", "url", "");
        }
        String host = r.headers.getOrDefault("host", "127.0.0.1:" + r.server.port);
        return State.cityOk("code", newest.code, "updateLevel", level, "describe", newest.describe,
                "url", "http://" + host + "/city-credit-liaoyang/app/common/download?code=" + newest.code);
    }

    static Object download(StandInServer s, StandInServer.Req r) {
        int code = r.intP("code", -1);
        for (Release rel : releases(s)) {
            if (rel.code == code) {
                return new StandInServer.Raw("application/vnd.android.package-archive",
                        ("release " + rel.code + ": " + rel.describe).getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new StandInServer.HttpError(404, "no such release");
    }

    /** The next 24 hours from now, each with a temperature that follows the time of day. */
    static Object weather(StandInServer.Req r) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.CHINA);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int temp = 8 + (int) Math.round(7 * Math.sin((hour - 9) * Math.PI / 12));
            if (i > 0) sb.append(';');
            sb.append(f.format(c.getTime())).append(' ').append(temp).append('℃');
            c.add(Calendar.HOUR_OF_DAY, 1);
        }
        return State.ok(sb.toString());
    }

    /** For each item id of the JSON body, the expected flow for the next three days. */
    static Object passengerFlow(StandInServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        JsonArray ids = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("itemIds")
                ? r.json.getAsJsonObject().getAsJsonArray("itemIds") : new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (JsonElement e : ids) {
            String id = e.getAsString();
            List<Map<String, Object>> days = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            for (int d = 1; d <= 3; d++) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                int dow = c.get(Calendar.DAY_OF_WEEK);
                int base = 500 + Math.abs(id.hashCode() % 1000);
                int flow = base * (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? 2 : 1) + d * 10;
                days.add(map("date", f.format(c.getTime()), "flow", flow));
            }
            rows.add(map("itemId", id, "forecast", days));
        }
        return State.ok(rows);
    }

    /** The share of each source type among the query keys of the request. */
    static Object sourceChart(StandInServer.Req r) {
        String[] types = {"新闻", "论坛", "微博", "微信", "其他"};
        int[] counts = new int[types.length];
        int total = 0;
        for (String key : r.p("queryKeys").split(",")) {
            String k = key.trim();
            if (k.isEmpty()) continue;
            counts[Math.abs(k.hashCode()) % types.length] += k.length();
            total += k.length();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            rows.add(map("type", types[i], "count", counts[i],
                    "ratio", total == 0 ? 0.0 : Math.round(counts[i] * 1000.0 / total) / 10.0));
        }
        return State.ok(map("chartType", r.p("chartType"), "publishTime", r.p("publishTime"), "items", rows));
    }
}
