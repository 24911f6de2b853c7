/*
 * Part of the backend stand-in (see StandInServer): the credit queries. Companies with
 * their licences, penalties and red/black list entries; repair and objection applications per
 * applicant; the three travel lists (scenic spots, travel agencies, hotels). Every list is
 * filtered by what the user typed; an empty search box arrives as the literal field name
 * (creditname=creditname, xzxdrmc=xzxdrmc) and means no filter.
 */
package com.caldanor.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HuShi {

    /** A licence (行政许可) or a penalty (行政处罚) decision about a company. */
    static class Decision {
        String id;
        boolean penalty;
        Company company;
        String docNo;      // 决定书文号
        String docName;    // 许可决定书名称
        String category;   // 许可类别 / 违法行为类型
        String content;    // 许可内容 / 处罚内容
        String facts;      // 违法事实
        String basis;      // 处罚依据
        String fine;       // 罚款金额(万元)
        String date;       // 决定日期
        String validFrom;
        String validTo;
        String state;      // 许可当前状态 1 有效, 2 失效, 3 审核
        String certName;   // 许可证书名称
        String certNo;     // 许可编号
        String organ;      // 决定机关
        String organCode;
        String remark;
    }

    /** An entry of the red (commended) or black (dishonest) list. */
    static class ListEntry {
        boolean black;
        Company company;
        String memorandum;
        String matter;
        String department;
        String date;
        String result;
        String source;
    }

    static class Company {
        String name;
        String code;
        String legal;
        String legalId;
        String address;
        String regDate;
        String kind;
        String capital;
        final List<Decision> decisions = new ArrayList<>();
        final List<ListEntry> entries = new ArrayList<>();
    }

    /** A credit repair (repair) or objection (dissent) application. */
    static class Application {
        String id;
        String type;
        String phone;
        String userName;
        String idCard;
        Company company;
        String desc;
        String state;   // 1 同意, 2 拒绝, 3 待审核
        String time;
        String result;
    }

    /** The area's records, kept in State.areas under "hushi". */
    static class Data {
        final List<Company> companies = new ArrayList<>();
        final List<Decision> decisions = new ArrayList<>();
        final List<ListEntry> entries = new ArrayList<>();
        final List<Application> applications = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> travel = new LinkedHashMap<>();
        final List<Map<String, Object>> personLicences = new ArrayList<>();
    }

    static final String DEPT_MARKET = "市市场监督管理局";
    static final String DEPT_MARKET_CODE = "11211000MB0000001X";

    public static void register(StandInServer s) {
        Data d = seed();
        s.state.areas.put("hushi", d);

        // Legal-person query: companies whose name contains qymc (empty = all).
        s.route("api/dataquery/companyQueryList", req -> {
            String q = req.p("qymc").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Company c : d.companies) {
                if (q.isEmpty() || c.name.contains(q) || c.code.equalsIgnoreCase(q)) rows.add(companyRow(c));
            }
            int page = req.intP("page", 1), size = req.intP("pageSize", 10);
            return State.ok(StandInServer.map("records", rows.size(), "page", page, "rows", StandInServer.page(rows, page, size)));
        });
        s.route("api/dataquery/xzTypeList", req -> State.ok(typeList()));
        s.route("api/dataquery/companyDetailInfoQuery", req -> detailInfo(d, req.p("tyshxydm").trim()));

        // Double publicity list and detail, red/black lists (shared Lnlic path).
        Lnlic.add(s, "getdatareportings", req -> {
            boolean penalty = "1".equals(req.p("querytype"));
            if (!penalty && !"2".equals(req.p("querytype"))) throw new StandInServer.HttpError(400, "querytype must be 1 or 2");
            String q = filter(req.p("xzxdrmc"), "xzxdrmc");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Decision x : d.decisions) {
                if (x.penalty != penalty || !(q.isEmpty() || x.company.name.contains(q))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", x.id);
                m.put("xzxdrmc", escape(x.company.name));
                m.put(penalty ? "cfjdrq" : "xkjdrq", x.date);
                rows.add(m);
            }
            return StandInServer.map("total", rows.size(), "dataList", StandInServer.page(rows, req.intP("pageNumber", 1), req.intP("pageSize", 10)));
        });
        Lnlic.add(s, "getdetails", req -> {
            for (Decision x : d.decisions) {
                if (x.id.equals(req.p("id")) && x.penalty == "1".equals(req.p("querytype"))) return decisionDetail(x);
            }
            throw new StandInServer.HttpError(404, "no such record: " + req.p("id"));
        });
        Lnlic.add(s, "getblackshow", req -> {
            boolean black = "2".equals(req.p("querytype"));
            if (!black && !"1".equals(req.p("querytype"))) throw new StandInServer.HttpError(400, "querytype must be 1 or 2");
            String q = filter(req.p("creditname"), "creditname");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ListEntry e : d.entries) {
                if (e.black != black || !(q.isEmpty() || e.company.name.contains(q))) continue;
                rows.add(entryRow(e));
            }
            return StandInServer.map("total", rows.size(), "dataList", StandInServer.page(rows, req.intP("pageNumber", 1), req.intP("pageSize", 10)));
        });
        // Penalty detail of a company looked up by name, on the HuShi base.
        s.route("getblackshow", req -> {
            for (Decision x : d.decisions) {
                if (x.penalty && x.company.name.equals(req.p("id").trim())) return State.ok(xzcf(x));
            }
            return State.fail(7, "暂无处罚信息");
        });

        // Publicity pages by subject kind: penalties of legal persons, licences of natural persons.
        s.route("api/doublepublicity/xzcf/fr/pageList", req -> {
            String q = req.p("xdrMc").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Decision x : d.decisions) {
                if (!x.penalty || !(q.isEmpty() || x.company.name.contains(q))) continue;
                rows.add(StandInServer.map("id", x.id, "cfXdrMc", x.company.name, "cfWsh", x.docNo, "cfJdrqText", x.date));
            }
            int page = req.intP("page", 1), size = req.intP("pageSize", 10);
            return State.ok(StandInServer.map("records", rows.size(), "page", page, "rows", StandInServer.page(rows, page, size)));
        });
        s.route("api/doublepublicity/xzxk/zrr/pageList", req -> {
            String q = req.p("xdrMc").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : d.personLicences) {
                if (q.isEmpty() || String.valueOf(r.get("xkXdrMc")).contains(q)) rows.add(r);
            }
            int page = req.intP("page", 1), size = req.intP("pageSize", 10);
            return State.ok(StandInServer.map("records", rows.size(), "page", page, "rows", StandInServer.page(rows, page, size)));
        });

        // Repair and objection applications of the user named by userId (the account's acId).
        s.route("api/dissentRepair/getList", req -> {
            String type = req.p("type");
            if (!"repair".equals(type) && !"dissent".equals(type)) throw new StandInServer.HttpError(400, "type must be repair or dissent");
            State.User u = userByAcId(s.state, req.p("userId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Application a : d.applications) {
                if (u != null && a.type.equals(type) && a.phone.equals(u.telephone)) rows.add(applicationRow(a, false));
            }
            int page = req.intP("page", 1), size = req.intP("pageSize", 10);
            return StandInServer.map("code", 0, "msg", "成功", "data",
                    StandInServer.map("records", rows.size(), "page", page, "rows", StandInServer.page(rows, page, size)));
        });
        s.route("api/dissentRepair/initDetail", req -> {
            for (Application a : d.applications) {
                if (a.id.equals(req.p("id"))) return State.ok(applicationRow(a, true));
            }
            return State.fail(7, "记录不存在");
        });

        // Travel lists, paged by 10: scenic spots, travel agencies, hotels.
        for (String kind : d.travel.keySet()) {
            s.route("credit-china-huhehaote/" + kind + "/app/getPageList", req -> {
                List<Map<String, Object>> all = d.travel.get(kind);
                int page = Math.max(1, req.intP("page", 1));
                Map<String, Object> m = State.ok(null);
                m.remove("data");
                m.put("total", String.valueOf((all.size() + 9) / 10));
                m.put("records", String.valueOf(all.size()));
                m.put("page", String.valueOf(page));
                m.put("rows", StandInServer.page(all, page, 10));
                return m;
            });
        }
    }

    /** The typed search text, or "" when the box was empty (sent as the field's own name). */
    static String filter(String value, String fieldName) {
        String v = value.trim();
        return fieldName.equals(v) ? "" : v;
    }

    /** Names are stored by the publicity system with brackets as HTML entities. */
    static String escape(String s) {
        return s.replace("[", "&#91;").replace("]", "&#93;").replace("（", "&#65288;").replace("）", "&#65289;");
    }

    static State.User userByAcId(State state, String acId) {
        for (State.User u : state.users.values()) {
            if (acId != null && !acId.isEmpty() && acId.equals(u.acId)) return u;
        }
        return null;
    }

    static Map<String, Object> companyRow(Company c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("creditId", "C" + c.code.substring(c.code.length() - 6));
        m.put("qymc", c.name);
        m.put("tyshxydm", c.code);
        m.put("qyzt", "存续");
        m.put("qylb", c.kind);
        m.put("fr", c.legal);
        m.put("insertTimeText", c.regDate);
        return m;
    }

    static List<Map<String, Object>> typeList() {
        List<Map<String, Object>> l = new ArrayList<>();
        String[][] types = {{"jbxx", "基本信息"}, {"xzxk", "行政许可"}, {"xzcf", "行政处罚"}, {"red", "红名单"}, {"black", "黑名单"}};
        for (String[] t : types) l.add(StandInServer.map("typeFlag", t[0], "typeText", t[1]));
        return l;
    }

    static List<Map<String, Object>> items(String... kv) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i + 1 < kv.length; i += 2) l.add(StandInServer.map("itemcnname", kv[i], "itemvalue", kv[i + 1]));
        return l;
    }

    /**
     * The detail reply read by position: [0] the company, [1] its basic-info tables, [2] licences,
     * [3] penalties, [4] red list, [5] black list. An unknown code gets the same shape, empty.
     */
    static Map<String, Object> detailInfo(Data d, String code) {
        Company c = null;
        for (Company x : d.companies) if (x.code.equalsIgnoreCase(code)) c = x;
        List<Object> data = new ArrayList<>();
        data.add(c == null ? StandInServer.map() : companyRow(c));
        List<Map<String, Object>> tables = new ArrayList<>();
        List<Map<String, Object>> xk = new ArrayList<>(), cf = new ArrayList<>(), red = new ArrayList<>(), black = new ArrayList<>();
        if (c != null) {
            List<List<Map<String, Object>>> reg = new ArrayList<>();
            reg.add(items("企业名称", c.name, "统一社会信用代码", c.code, "法定代表人", c.legal, "企业类型", c.kind,
                    "注册资本", c.capital, "成立日期", c.regDate, "住所", c.address));
            tables.add(StandInServer.map("ctablename", "工商登记信息", "cdeptname", DEPT_MARKET, "typeflag", "jbxx", "items", reg));
            List<List<Map<String, Object>>> summary = new ArrayList<>();
            int licences = 0, penalties = 0;
            for (Decision x : c.decisions) if (x.penalty) penalties++; else licences++;
            summary.add(items("行政许可", licences + "条", "行政处罚", penalties + "条"));
            summary.add(items("红名单", count(c, false) + "条", "黑名单", count(c, true) + "条"));
            tables.add(StandInServer.map("ctablename", "信用信息汇总", "cdeptname", "市信用信息共享平台", "typeflag", "jbxx", "items", summary));
            for (Decision x : c.decisions) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (!x.penalty) {
                    m.put("xkXdrMc", c.name);
                    m.put("xkXdrShxym", c.code);
                    m.put("xkFrdb", c.legal);
                    m.put("xkFrZjlxText", "身份证");
                    m.put("xkFrZjhm", mask(c.legalId));
                    m.put("xkXkws", x.docName);
                    m.put("xkWsh", x.docNo);
                    m.put("xkXklbText", x.category);
                    m.put("xkNr", x.content);
                    m.put("xkJdrq", x.date);
                    m.put("xkXkjg", x.organ);
                    m.put("xkztText", stateText(x.state));
                    xk.add(m);
                } else {
                    m.put("cfXdrMc", c.name);
                    m.put("cfXdrShxym", c.code);
                    m.put("cfFrdb", c.legal);
                    m.put("cfFrZjlxText", "身份证");
                    m.put("cfFrZjhm", mask(c.legalId));
                    m.put("cfWsh", x.docNo);
                    m.put("cfCflbText", x.category);
                    m.put("cfSy", x.facts);
                    m.put("cfYj", x.basis);
                    m.put("cfNr", x.content);
                    m.put("cfJdrqText", x.date);
                    m.put("bz", x.organ);
                    cf.add(m);
                }
            }
            for (ListEntry e : c.entries) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("objectName", c.name);
                m.put("objectCodeValue", c.code);
                m.put("memorandumName", e.memorandum);
                m.put("matterName", e.matter);
                m.put("affirmationDepartmentName", e.department);
                m.put("affirmationTimeText", e.date);
                m.put("affirmationResult", e.result);
                (e.black ? black : red).add(m);
            }
        }
        data.add(tables);
        data.add(StandInServer.map("typeFlag", "xzxk", "xzxkList", xk));
        data.add(StandInServer.map("typeFlag", "xzcf", "xzcfList", cf));
        data.add(StandInServer.map("typeFlag", "red", "redList", red));
        data.add(StandInServer.map("typeFlag", "black", "blackList", black));
        return StandInServer.map("code", 0, "success", true, "data", data);
    }

    static int count(Company c, boolean black) {
        int n = 0;
        for (ListEntry e : c.entries) if (e.black == black) n++;
        return n;
    }

    static String stateText(String state) {
        return "1".equals(state) ? "有效" : "2".equals(state) ? "失效" : "3".equals(state) ? "审核" : "其他";
    }

    /** Keeps the first 6 and last 4 characters of an ID number. */
    static String mask(String id) {
        if (id.length() <= 10) return id;
        return id.substring(0, 6) + "*".repeat(id.length() - 10) + id.substring(id.length() - 4);
    }

    /** The flat record of getdetails; the app masks the ID number itself. */
    static Map<String, Object> decisionDetail(Decision x) {
        Company c = x.company;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("xzxdrlb", "法人及非法人组织");
        m.put("xzxdrmc", c.name);
        m.put("xzxdrdm_1", c.code);
        m.put("fddbrxm", c.legal);
        m.put("fddbrzjlx", "身份证");
        m.put("fddbrzjhm", c.legalId);
        m.put("bz", x.remark);
        m.put("sjlydw", x.organ);
        m.put("sjlydwtyshxydm", x.organCode);
        if (x.penalty) {
            m.put("xzcfjdswh", x.docNo);
            m.put("wfxwlx", x.category);
            m.put("cfsy", x.facts);
            m.put("cfyj", x.basis);
            m.put("cflb", "罚款");
            m.put("cfnr", x.content);
            m.put("fkje", x.fine);
            m.put("cfjdrq", x.date);
            m.put("cfycq", x.validTo);
            m.put("gsjzrq", x.validTo);
            m.put("cfjg", x.organ);
            m.put("cfjgtystydm", x.organCode);
        } else {
            m.put("dqzt", x.state);
            m.put("xzxkjdswh", x.docNo);
            m.put("xzxkjdsmc", x.docName);
            m.put("xknr", x.content);
            m.put("xklb", x.category);
            m.put("xkzsmc", x.certName);
            m.put("xkbh", x.certNo);
            m.put("xkjdrq", x.date);
            m.put("yxqz", x.validFrom);
            m.put("yxqzi", x.validTo);
            m.put("xkjg", x.organ);
            m.put("xkjgtystydm", x.organCode);
        }
        return m;
    }

    static Map<String, Object> xzcf(Decision x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("xzcfjdswh", x.docNo);
        m.put("xzxdrlb", "法人及非法人组织");
        m.put("xzxdrmc", x.company.name);
        m.put("xzxdrdm_1", x.company.code);
        m.put("fddbrxm", x.company.legal);
        m.put("fddbrzjhm", mask(x.company.legalId));
        m.put("wfxwlx", x.category);
        m.put("fkje", x.fine);
        m.put("cfycq", x.validTo);
        m.put("gsjzrq", x.validTo);
        m.put("cfjg", x.organ);
        m.put("cfjgtystydm", x.organCode);
        m.put("sjlydw", x.organ);
        m.put("sjlydwtyshxydm", x.organCode);
        m.put("cfSy", x.facts);
        m.put("cfYj", x.basis);
        m.put("cfNr", x.content);
        m.put("cfJdrqText", x.date);
        m.put("bz", x.remark);
        return m;
    }

    /** A list row; breakfaithcontent packs the entry as "key ж value" pairs joined by Ψ. */
    static Map<String, Object> entryRow(ListEntry e) {
        Company c = e.company;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("companyname", c.name);
        m.put("sourcetable", e.source);
        m.put("receivedate", e.date);
        String[][] kv = {{"企业名称", c.name}, {"统一社会信用代码", c.code}, {"法定代表人", c.legal},
                {"法定代表人身份证号", c.legalId}, {"备忘录名称", e.memorandum}, {"事项名称", e.matter},
                {"认定部门", e.department}, {"认定时间", e.date}, {e.black ? "惩戒措施" : "激励措施", e.result}};
        StringBuilder sb = new StringBuilder();
        for (String[] p : kv) {
            if (sb.length() > 0) sb.append('Ψ');
            sb.append(p[0]).append('ж').append(p[1]);
        }
        m.put("breakfaithcontent", sb.toString());
        return m;
    }

    static Map<String, Object> applicationRow(Application a, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("bodyName", a.company.name);
        m.put("applyDesc", a.desc);
        m.put("adminApprovalState", a.state);
        m.put("adminApprovalStateText", "1".equals(a.state) ? "同意" : "2".equals(a.state) ? "拒绝" : "待审核");
        m.put("adminApprovalTimeText", a.time);
        if (full) {
            m.put("bodyCode", a.company.code);
            m.put("applyUserName", a.userName);
            m.put("applyIdcard", mask(a.idCard));
            m.put("applyPhone", a.phone);
            m.put("adminApprovalTime", a.time);
            m.put("adminApprovalResult", a.result);
        }
        return m;
    }

    // ---- Seed data (initial state) ----

    static Company company(Data d, String name, String code, String legal, String legalId, String kind, String capital, String regDate, String address) {
        Company c = new Company();
        c.name = name;
        c.code = code;
        c.legal = legal;
        c.legalId = legalId;
        c.kind = kind;
        c.capital = capital;
        c.regDate = regDate;
        c.address = address;
        d.companies.add(c);
        return c;
    }

    static void licence(Data d, Company c, String category, String content, String cert, String date, String state) {
        Decision x = new Decision();
        x.id = "XK" + String.format("%04d", d.decisions.size() + 1);
        x.company = c;
        x.docNo = "辽市监许字〔" + date.substring(0, 4) + "〕" + (100 + d.decisions.size()) + "号";
        x.docName = "准予" + content + "许可决定书";
        x.category = category;
        x.content = content;
        x.certName = cert;
        x.certNo = "XK" + date.replace("-", "") + (d.decisions.size() + 1);
        x.date = date;
        x.validFrom = date;
        x.validTo = (Integer.parseInt(date.substring(0, 4)) + 5) + date.substring(4);
        x.state = state;
        x.organ = DEPT_MARKET;
        x.organCode = DEPT_MARKET_CODE;
        x.remark = "无";
        c.decisions.add(x);
        d.decisions.add(x);
    }

    static void penalty(Data d, Company c, String kind, String facts, String basis, String content, String fine, String date) {
        Decision x = new Decision();
        x.id = "CF" + String.format("%04d", d.decisions.size() + 1);
        x.penalty = true;
        x.company = c;
        x.docNo = "辽市监罚字〔" + date.substring(0, 4) + "〕" + (200 + d.decisions.size()) + "号";
        x.category = kind;
        x.facts = facts;
        x.basis = basis;
        x.content = content;
        x.fine = fine;
        x.date = date;
        x.validTo = (Integer.parseInt(date.substring(0, 4)) + 1) + date.substring(4);
        x.organ = DEPT_MARKET;
        x.organCode = DEPT_MARKET_CODE;
        x.remark = "已履行";
        c.decisions.add(x);
        d.decisions.add(x);
    }

    static void entry(Data d, Company c, boolean black, String memorandum, String matter, String department, String date, String result) {
        ListEntry e = new ListEntry();
        e.black = black;
        e.company = c;
        e.memorandum = memorandum;
        e.matter = matter;
        e.department = department;
        e.date = date;
        e.result = result;
        e.source = black ? "失信联合惩戒对象名单" : "守信联合激励对象名单";
        c.entries.add(e);
        d.entries.add(e);
    }

    static void application(Data d, String type, String phone, String user, String idCard, Company c, String desc, String state, String time, String result) {
        Application a = new Application();
        a.id = "DR" + (1001 + d.applications.size());
        a.type = type;
        a.phone = phone;
        a.userName = user;
        a.idCard = idCard;
        a.company = c;
        a.desc = desc;
        a.state = state;
        a.time = time;
        a.result = result;
        d.applications.add(a);
    }

    static Map<String, Object> travelRow(String... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Data seed() {
        Data d = new Data();
        Company hx = company(d, "恒信建材有限公司", "91211000MA0H0001XA", "王建国", "211002197803150011", "有限责任公司", "500万元", "2012-04-18", "白塔区中华大街1号");
        Company rf = company(d, "瑞丰食品（辽阳）有限公司", "91211000MA0R0002XB", "李秀兰", "211003198206220022", "有限责任公司(外商投资)", "1200万元", "2015-09-02", "宏伟区文圣路8号");
        Company hd = company(d, "宏达物流有限公司", "91211000MA0D0003XC", "张伟", "211004198511300033", "有限责任公司", "300万元", "2016-03-11", "太子河区新华路20号");
        Company mh = company(d, "明辉商贸有限公司", "91211000MA0M0004XD", "刘明辉", "211005199001080044", "有限责任公司(自然人独资)", "100万元", "2018-07-25", "文圣区青年大街35号");
        Company at = company(d, "安泰药业有限公司", "91211000MA0A0005XE", "陈安", "211006197912120055", "股份有限公司", "2000万元", "2010-01-06", "弓长岭区安平路6号");
        Company jp = company(d, "金鹏建筑工程有限公司", "91211000MA0J0006XF", "赵金鹏", "211007198704040066", "有限责任公司", "800万元", "2013-11-20", "灯塔市府前路12号");

        licence(d, hx, "普通", "建筑材料生产销售", "工业产品生产许可证", "2023-03-01", "1");
        licence(d, rf, "普通", "食品生产", "食品生产许可证", "2023-05-12", "1");
        licence(d, rf, "普通", "食品经营", "食品经营许可证", "2022-02-08", "2");
        licence(d, hd, "普通", "道路普通货物运输", "道路运输经营许可证", "2023-06-30", "1");
        licence(d, mh, "普通", "预包装食品销售", "食品经营许可证", "2024-01-15", "3");
        licence(d, at, "特许", "药品批发", "药品经营许可证", "2021-08-19", "1");
        licence(d, at, "普通", "第二类医疗器械经营备案", "医疗器械经营备案凭证", "2022-10-10", "1");
        licence(d, jp, "认可", "建筑工程施工总承包", "建筑业企业资质证书", "2020-12-01", "1");
        licence(d, jp, "普通", "安全生产", "安全生产许可证", "2023-09-09", "1");
        licence(d, hx, "普通", "排放污染物", "排污许可证", "2024-04-02", "1");
        licence(d, hd, "普通", "危险货物运输", "道路运输经营许可证", "2021-04-21", "2");
        licence(d, mh, "普通", "酒类零售", "酒类商品零售许可证", "2024-06-06", "1");

        penalty(d, hd, "违反道路运输管理规定", "车辆超限超载运输", "《公路安全保护条例》第六十六条", "罚款人民币3万元", "3", "2023-07-14");
        penalty(d, mh, "违反食品安全法", "销售超过保质期的食品", "《中华人民共和国食品安全法》第一百二十四条", "没收违法所得并罚款人民币5万元", "5", "2024-03-22");
        penalty(d, jp, "违反安全生产法", "施工现场未设置安全警示标志", "《中华人民共和国安全生产法》第九十九条", "罚款人民币2万元", "2", "2022-11-03");
        penalty(d, hx, "违反产品质量法", "生产不合格建筑材料", "《中华人民共和国产品质量法》第四十九条", "罚款人民币8万元", "8", "2021-06-17");

        entry(d, at, false, "纳税信用A级纳税人名单", "纳税信用A级", "国家税务总局辽阳市税务局", "2024-04-01", "绿色通道、优先办理");
        entry(d, rf, false, "守合同重信用企业名单", "守合同重信用企业", DEPT_MARKET, "2023-12-20", "表彰奖励");
        entry(d, hx, false, "诚信建设示范企业名单", "诚信示范企业", "市发展和改革委员会", "2022-06-15", "优先扶持");
        entry(d, hd, true, "失信被执行人名单", "未履行生效法律文书确定的义务", "市中级人民法院", "2023-08-08", "限制高消费、限制招投标");
        entry(d, mh, true, "食品安全严重违法生产经营者黑名单", "销售过期食品", DEPT_MARKET, "2024-04-10", "重点监管、限制融资");
        entry(d, jp, true, "拖欠农民工工资失信联合惩戒对象名单", "拖欠农民工工资", "市人力资源和社会保障局", "2023-01-30", "限制市场准入");

        d.personLicences.add(travelRow("id", "ZR1", "xkXdrMc", "孙立军", "xkXkws", "准予个体工商户登记决定书", "xkWsh", "辽市监个字〔2024〕31号",
                "xkXklbText", "登记", "xkJdrqText", "2024-02-19"));
        d.personLicences.add(travelRow("id", "ZR2", "xkXdrMc", "何丽", "xkXkws", "准予食品小作坊登记决定书", "xkWsh", "辽市监个字〔2024〕57号",
                "xkXklbText", "登记", "xkJdrqText", "2024-05-08"));

        String demo = "13800000007";
        application(d, "repair", demo, "周晓", "211002199205050077", hd, "已履行全部判决义务，申请移出失信名单", "3", "2024-05-06 10:12", "");
        application(d, "repair", demo, "周晓", "211002199205050077", mh, "整改完成，申请修复行政处罚信息", "1", "2024-05-20 15:40", "材料齐全，同意修复");
        application(d, "dissent", demo, "周晓", "211002199205050077", hx, "处罚决定日期登记有误", "2", "2024-06-01 09:05", "经核实登记无误");

        List<Map<String, Object>> spots = new ArrayList<>();
        spots.add(travelRow("id", "JQ1", "jqmc", "龙峰山风景区", "jdjs", "国家4A级旅游景区，山势奇秀。", "dz", "太子河区龙峰山路", "pj", "门票40元", "smallimageurl", "", "bigimageurl", ""));
        spots.add(travelRow("id", "JQ2", "jqmc", "广佑寺景区", "jdjs", "千年古刹，白塔相望。", "dz", "白塔区中华大街", "pj", "门票30元", "smallimageurl", "", "bigimageurl", ""));
        spots.add(travelRow("id", "JQ3", "jqmc", "汤河温泉度假区", "jdjs", "温泉疗养胜地。", "dz", "弓长岭区汤河镇", "pj", "门票128元", "smallimageurl", "", "bigimageurl", ""));
        d.travel.put("hsAjlyjqml", spots);
        List<Map<String, Object>> agencies = new ArrayList<>();
        agencies.add(travelRow("id", "LX1", "lxsmc", "远方国际旅行社有限公司", "tyshxydm", "91211000MA0L0011XG", "jyxkzh", "L-LN-00101", "fr", "孙远", "jydz", "白塔区民主路5号", "ywdh", "0419-2100001", "clsj", "2011-05-01"));
        agencies.add(travelRow("id", "LX2", "lxsmc", "青山假日旅行社有限公司", "tyshxydm", "91211000MA0L0012XH", "jyxkzh", "L-LN-00102", "fr", "钱青山", "jydz", "文圣区胜利路18号", "ywdh", "0419-2100002", "clsj", "2014-08-16"));
        agencies.add(travelRow("id", "LX3", "lxsmc", "辽河之旅旅行社有限公司", "tyshxydm", "91211000MA0L0013XJ", "jyxkzh", "L-LN-00103", "fr", "吴河", "jydz", "宏伟区曙光路9号", "ywdh", "0419-2100003", "clsj", "2019-03-28"));
        d.travel.put("hsLxs", agencies);
        List<Map<String, Object>> hotels = new ArrayList<>();
        hotels.add(travelRow("id", "JD1", "fdmc", "白塔宾馆", "xj", "四星级", "dz", "白塔区新运大街66号", "fjs", "186间", "cws", "260张", "yb", "111000", "dhhm", "0419-2200001", "cz", "0419-2200009", "jdjs", "市中心商务酒店。", "smallimageurl", "", "bigimageurl", ""));
        hotels.add(travelRow("id", "JD2", "fdmc", "温泉山庄酒店", "xj", "五星级", "dz", "弓长岭区汤河镇温泉路1号", "fjs", "320间", "cws", "480张", "yb", "111008", "dhhm", "0419-2200002", "cz", "0419-2200019", "jdjs", "温泉度假酒店。", "smallimageurl", "", "bigimageurl", ""));
        d.travel.put("hsXjjd", hotels);
        return d;
    }
}
