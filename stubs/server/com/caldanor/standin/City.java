/*
 * Part of the backend stand-in (see StandInServer): city activities. Activities (seeded), their
 * sign-up form items, the users' sign-ups with an audit state set by rule, cancel, the user's own
 * records and one record's details. Times are relative to the server's start.
 */
package com.caldanor.standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.caldanor.standin.StandInServer.map;

public class City {
    static final long DAY = 24L * 3600 * 1000;

    /** Audit states of a sign-up, as the app reads them. */
    static final int IN_REVIEW = 1, PASSED = 2, NOT_PASSED = 3, CANCELLED = 4;

    static class Item {
        final String name, code, textType, textTypeName;
        final int required;

        Item(String name, String code, String textType, String textTypeName, int required) {
            this.name = name;
            this.code = code;
            this.textType = textType;
            this.textTypeName = textTypeName;
            this.required = required;
        }
    }

    static class Activity {
        int id;
        String title, address, content;
        long timeStart, timeEnd, cutOffTime, createTime;
        /** Sign-up stopped by the organiser. */
        int isStop;
        /** 1: a sign-up waits for review; 0: it passes at once when the limits allow. */
        int isAudit;
        /** 0 = no limit. */
        int numLimit, scoreLimit;
        int color;
        List<Item> items = new ArrayList<>();

        boolean ended(long now) {
            return now > timeEnd;
        }

        /** 0 sign-up open, 1 sign-up deadline passed, 2 sign-up stopped, 3 activity over. */
        int status(long now) {
            if (ended(now)) return 3;
            if (now > cutOffTime) return 1;
            if (isStop == 1) return 2;
            return 0;
        }
    }

    static class Record {
        int id, peopleId, activityId;
        String user;
        long createTime;
        int auditStatus;
        String auditReason = "";
        Map<String, String> values = new LinkedHashMap<>();
    }

    static class Store {
        final List<Activity> activities = new ArrayList<>();
        final List<Record> records = new ArrayList<>();
        int nextRecord = 1, nextPeople = 1;
    }

    static Store store(StandInServer s) {
        return (Store) s.state.areas.computeIfAbsent("city", k -> seed());
    }

    static Store seed() {
        Store st = new Store();
        long now = System.currentTimeMillis();
        //               title, address, start, end, cut-off, stop, audit, num, score, colour
        add(st, "诚信志愿服务日", "市民广场", now + 3 * DAY, now + 4 * DAY, now + 2 * DAY, 0, 0, 0, 0, 0x43A047);
        add(st, "信用知识讲座", "市图书馆报告厅", now + 5 * DAY, now + 5 * DAY + 3 * 3600_000L, now + 4 * DAY, 0, 1, 0, 0, 0x1E88E5);
        add(st, "诚信主题征文", "线上", now + 2 * DAY, now + 20 * DAY, now + 10 * DAY, 0, 0, 1, 0, 0x8E24AA);
        add(st, "守信企业开放日", "高新区", now + 6 * DAY, now + 6 * DAY + 4 * 3600_000L, now + 5 * DAY, 0, 0, 0, 700, 0x00897B);
        add(st, "信用宣传周", "太子河区", now + DAY, now + 7 * DAY, now - DAY, 0, 0, 0, 0, 0xF57C00);
        add(st, "信用修复培训", "政务服务中心", now + 8 * DAY, now + 8 * DAY + 2 * 3600_000L, now + 7 * DAY, 1, 0, 0, 0, 0x6D4C41);
        add(st, "诚信企业评选", "市会展中心", now - 10 * DAY, now - DAY, now - 12 * DAY, 0, 0, 0, 0, 0x9E9E9E);
        add(st, "信用进社区", "白塔区各社区", now + 9 * DAY, now + 9 * DAY + 3 * 3600_000L, now + 8 * DAY, 0, 0, 0, 0, 0x3949AB);
        add(st, "诚信经营承诺签名", "中华大街", now + 4 * DAY, now + 4 * DAY + 5 * 3600_000L, now + 3 * DAY, 0, 0, 0, 0, 0xC0CA33);
        add(st, "青少年诚信教育", "市第一中学", now + 11 * DAY, now + 11 * DAY + 2 * 3600_000L, now + 10 * DAY, 0, 1, 0, 0, 0xD81B60);
        add(st, "信用惠民集市", "文圣区广场", now + 12 * DAY, now + 13 * DAY, now + 11 * DAY, 0, 0, 0, 0, 0x00ACC1);
        add(st, "诚信知识竞赛", "市文化馆", now + 14 * DAY, now + 14 * DAY + 3 * 3600_000L, now + 13 * DAY, 0, 0, 0, 0, 0x5E35B1);
        return st;
    }

    static void add(Store st, String title, String address, long start, long end, long cutOff, int stop,
                    int audit, int numLimit, int scoreLimit, int color) {
        Activity a = new Activity();
        a.id = st.activities.size() + 1;
        a.title = title;
        a.address = address;
        a.content = "<p>" + title + "：欢迎市民参加。</p><p>地点：" + address + "</p>";
        a.timeStart = start;
        a.timeEnd = end;
        a.cutOffTime = cutOff;
        a.createTime = start - 20 * DAY;
        a.isStop = stop;
        a.isAudit = audit;
        a.numLimit = numLimit;
        a.scoreLimit = scoreLimit;
        a.color = color;
        a.items.add(new Item("姓名", "name", "text", "请填写", 1));
        a.items.add(new Item("性别", "sex", "singleCheck", "单选", 1));
        a.items.add(new Item("年龄", "age", "text", "请填写", 1));
        a.items.add(new Item("手机号", "phone", "text", "请填写", 1));
        a.items.add(new Item("身份证号", "idcard", "text", "请填写", a.id % 2));
        st.activities.add(a);
    }

    public static void register(StandInServer s) {
        s.route("app/activity/queryActivityList", r -> activityList(s, r));
        s.route("app/activity/queryActivityDetail", r -> activityDetail(s, r));
        s.route("app/activity/poster", r -> poster(s, r));
        s.route("app/activity/queryActivityEnrollItems", r -> enrollItems(s, r));
        s.route("app/activity/enrollActivity", r -> enroll(s, r));
        s.route("app/activity/cancelEnroll", r -> cancel(s, r));
        s.route("app/activity/queryEnrollPeopleInfo", r -> peopleInfo(s, r));
        s.route("app/activity/queryActivityEnrollRecordInfo", r -> recordInfo(s, r));
        s.route("app/activity/queryMyActivityEnrollerRecordList", r -> myRecords(s, r));
    }

    /** The signed-in user's key, or "" without a valid login. */
    static String user(StandInServer s, StandInServer.Req r) {
        State.User u = s.state.userFor(r);
        return u == null ? "" : String.valueOf(u.id);
    }

    static String requireUser(StandInServer s, StandInServer.Req r) {
        return String.valueOf(s.state.requireUser(r).id);
    }

    static Activity activity(StandInServer s, StandInServer.Req r) {
        int id = r.intP("activityId", -1);
        for (Activity a : store(s).activities) {
            if (a.id == id) return a;
        }
        throw new StandInServer.HttpError(404, "活动不存在");
    }

    static int enrolled(Store st, Activity a, Record except) {
        int n = 0;
        for (Record rec : st.records) {
            if (rec != except && rec.activityId == a.id && (rec.auditStatus == IN_REVIEW || rec.auditStatus == PASSED)) n++;
        }
        return n;
    }

    static Map<String, Object> row(StandInServer s, StandInServer.Req r, Activity a, long now) {
        Map<String, Object> m = map("id", a.id, "title", a.title, "address", a.address, "content", a.content,
                "time_start", a.timeStart, "time_end", a.timeEnd, "cut_off_time", a.cutOffTime,
                "create_time", a.createTime, "modify_time", a.createTime,
                "isEnd", a.ended(now) ? 1 : 0, "is_stop", a.isStop, "status", a.status(now),
                "is_audit", a.isAudit, "is_delete", 0,
                "is_num_limit", a.numLimit > 0 ? 1 : 0, "num_limit", a.numLimit,
                "enroll_nums", enrolled(store(s), a, null),
                "is_score_limit", a.scoreLimit > 0 ? 1 : 0, "score_limit", a.scoreLimit);
        m.put("posterPath", posterUrl(r, a));
        m.put("poster_path", posterUrl(r, a));
        return m;
    }

    static String posterUrl(StandInServer.Req r, Activity a) {
        String host = r.headers.getOrDefault("host", "127.0.0.1:" + r.server.port);
        return "http://" + host + "/city-credit-liaoyang/app/activity/poster?activityId=" + a.id;
    }

    static Object activityList(StandInServer s, StandInServer.Req r) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Activity a : store(s).activities) rows.add(row(s, r, a, now));
        List<Map<String, Object>> page = StandInServer.page(rows, r.intP("pageNum", 1), r.intP("pageSize", 10));
        return State.cityOk("count", page.size(), "data", page);
    }

    static Object activityDetail(StandInServer s, StandInServer.Req r) {
        long now = System.currentTimeMillis();
        Activity a = activity(s, r);
        String u = user(s, r);
        int exists = !u.isEmpty() && latest(store(s), a.id, u, true) != null ? 1 : 0;
        Map<String, Object> data = map("address", a.address, "content", a.content, "posterPath", posterUrl(r, a),
                "timeStart", a.timeStart, "timeEnd", a.timeEnd, "isEnd", a.ended(now) ? 1 : 0,
                "isStop", a.status(now) != 0 ? 1 : 0, "isExistRecord", exists);
        return State.cityOk("data", data);
    }

    /** The activity's poster: a plain picture in the activity's colour. */
    static Object poster(StandInServer s, StandInServer.Req r) throws Exception {
        Activity a = activity(s, r);
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(a.color));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInServer.Raw("image/png", out.toByteArray());
    }

    static Object enrollItems(StandInServer s, StandInServer.Req r) {
        Activity a = activity(s, r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item i : a.items) {
            rows.add(map("name", i.name, "code", i.code, "text_type", i.textType,
                    "text_type_name", i.textTypeName, "is_required", i.required));
        }
        return State.cityOk("data", rows);
    }

    /** The user's newest record for the activity; with activeOnly, cancelled ones are skipped. */
    static Record latest(Store st, int activityId, String user, boolean activeOnly) {
        Record best = null;
        for (Record rec : st.records) {
            if (rec.activityId != activityId || !rec.user.equals(user)) continue;
            if (activeOnly && rec.auditStatus == CANCELLED) continue;
            if (best == null || rec.id > best.id) best = rec;
        }
        return best;
    }

    static Object enroll(StandInServer s, StandInServer.Req r) {
        State.User user = s.state.requireUser(r);
        String u = String.valueOf(user.id);
        if (user.isAttestation != 1) throw new StandInServer.HttpError(400, "请先实名认证");
        Activity a = activity(s, r);
        long now = System.currentTimeMillis();
        if (a.ended(now)) throw new StandInServer.HttpError(400, "活动已结束");
        if (a.status(now) != 0) throw new StandInServer.HttpError(400, "报名已结束");
        Map<String, String> values = new LinkedHashMap<>();
        for (Item i : a.items) {
            String v = r.p(i.code).trim();
            if (v.isEmpty()) {
                if (i.required == 1) throw new StandInServer.HttpError(400, "请填写" + i.name);
                continue;
            }
            check(i, v);
            values.put(i.code, v);
        }
        synchronized (City.class) {
            Store st = store(s);
            Record rec;
            if (!r.p("peopleId").isEmpty()) {
                rec = null;
                for (Record x : st.records) {
                    if (x.activityId == a.id && x.user.equals(u) && String.valueOf(x.peopleId).equals(r.p("peopleId").trim())) rec = x;
                }
                if (rec == null) throw new StandInServer.HttpError(404, "报名记录不存在");
                if (rec.auditStatus != NOT_PASSED) throw new StandInServer.HttpError(400, "当前状态不能修改个人信息");
            } else {
                if (latest(st, a.id, u, true) != null) throw new StandInServer.HttpError(400, "已报名");
                rec = new Record();
                rec.id = st.nextRecord++;
                rec.peopleId = st.nextPeople++;
                rec.activityId = a.id;
                rec.user = u;
                st.records.add(rec);
            }
            rec.createTime = now;
            rec.values = values;
            audit(st, a, rec, Account.creditScore(user));
            return State.cityOk("msg", "报名成功", "requestId", String.valueOf(rec.id));
        }
    }

    /** The rule: a full activity or a score under the limit fails; otherwise review or pass. */
    static void audit(Store st, Activity a, Record rec, int creditScore) {
        rec.auditReason = "";
        if (a.numLimit > 0 && enrolled(st, a, rec) >= a.numLimit) {
            rec.auditStatus = NOT_PASSED;
            rec.auditReason = "报名人数已满";
        } else if (a.scoreLimit > 0 && creditScore < a.scoreLimit) {
            rec.auditStatus = NOT_PASSED;
            rec.auditReason = "信用分低于" + a.scoreLimit;
        } else {
            rec.auditStatus = a.isAudit == 1 ? IN_REVIEW : PASSED;
        }
    }

    static void check(Item i, String v) {
        switch (i.code) {
            case "phone":
                if (!v.matches("1\\d{10}")) throw new StandInServer.HttpError(400, "请输入合法手机号");
                break;
            case "age":
                int age;
                try {
                    age = Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    throw new StandInServer.HttpError(400, "年龄须为数字");
                }
                if (age < 1 || age > 120) throw new StandInServer.HttpError(400, "年龄不合法");
                break;
            case "sex":
                if (!v.equals("0") && !v.equals("1")) throw new StandInServer.HttpError(400, "性别不合法");
                break;
            case "idcard":
                if (!v.matches("\\d{17}[\\dXx]")) throw new StandInServer.HttpError(400, "身份证号不合法");
                break;
            default:
        }
    }

    static Object cancel(StandInServer s, StandInServer.Req r) {
        String u = requireUser(s, r);
        Activity a = activity(s, r);
        if (a.ended(System.currentTimeMillis())) throw new StandInServer.HttpError(400, "活动已结束");
        synchronized (City.class) {
            for (Record rec : store(s).records) {
                if (rec.activityId == a.id && rec.user.equals(u) && String.valueOf(rec.peopleId).equals(r.p("peopleId").trim())) {
                    if (rec.auditStatus == CANCELLED) throw new StandInServer.HttpError(400, "已取消");
                    rec.auditStatus = CANCELLED;
                    return State.cityOk("msg", "取消报名成功", "requestId", String.valueOf(rec.id));
                }
            }
        }
        throw new StandInServer.HttpError(404, "报名记录不存在");
    }

    /** One person's filled form: one row per item, each carrying the audit state and peopleId. */
    static List<Map<String, Object>> rows(Activity a, Record rec) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item i : a.items) {
            rows.add(map("name", i.name, "code", i.code, "text_type", i.textType, "is_required", i.required,
                    "value", rec.values.getOrDefault(i.code, ""), "auditStatus", rec.auditStatus,
                    "auditResaon", rec.auditReason, "peopleId", rec.peopleId));
        }
        return rows;
    }

    static Object peopleInfo(StandInServer s, StandInServer.Req r) {
        String u = requireUser(s, r);
        Activity a = activity(s, r);
        List<List<Map<String, Object>>> data = new ArrayList<>();
        Record active = latest(store(s), a.id, u, true);
        Record any = active != null ? active : latest(store(s), a.id, u, false);
        if (any != null) data.add(rows(a, any));
        return State.cityOk("data", data);
    }

    static Object recordInfo(StandInServer s, StandInServer.Req r) {
        String u = requireUser(s, r);
        Activity a = activity(s, r);
        int id = r.intP("enrollRecordId", -1);
        for (Record rec : store(s).records) {
            if (rec.id == id && rec.activityId == a.id && rec.user.equals(u)) {
                List<List<Map<String, Object>>> data = new ArrayList<>();
                data.add(rows(a, rec));
                return State.cityOk("data", data);
            }
        }
        throw new StandInServer.HttpError(404, "报名记录不存在");
    }

    static Object myRecords(StandInServer s, StandInServer.Req r) {
        String u = requireUser(s, r);
        long now = System.currentTimeMillis();
        Store st = store(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int k = st.records.size() - 1; k >= 0; k--) {
            Record rec = st.records.get(k);
            if (!rec.user.equals(u)) continue;
            Activity a = st.activities.get(rec.activityId - 1);
            Map<String, Object> m = row(s, r, a, now);
            m.put("id", rec.id);
            m.put("activity_id", a.id);
            m.put("audit_status", rec.auditStatus);
            m.put("create_time", rec.createTime);
            rows.add(m);
        }
        List<Map<String, Object>> page = StandInServer.page(rows, r.intP("pageNum", 1), r.intP("pageSize", 10));
        return State.cityOk("count", page.size(), "data", page);
    }
}
