/*
 * Holds a list of RowsBean rows and two int counters as plain mutable data, shaped like
 * HomeTapViewPageDataOneBean but with xk-prefixed row properties. Getters return exactly what
 * setters stored, or 0 and null when nothing was set, and values are shared by reference, never
 * copied. Row fields mix String and Object types, and every Text-suffixed field here is a String.
 * No method enforces a call order or checks any value.
 */
package com.caldanor.liaoyang.model.bean;

import java.util.List;

public class HomeTapViewPageDataThreeBean {

    /**
     * Any int is accepted; the value is 0 until setRecords runs and is not checked against rows.
     */
    private int records;
    /**
     * Stored independently of records and rows, with no range check.
     */
    private int page;
    /**
     * Null until setRows runs, so iterating readers must handle both null and an empty list.
     */
    private List<RowsBean> rows;

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Hands back the stored list itself, so changes made through it alter this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given list by reference, so the caller and this bean share one list afterwards.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows are built without an outer instance and keep no reference to one.
     */
    public static class RowsBean {

        /**
         * String-typed like id; most of the other row fields are Object.
         */
        private String xkXdrMc;
        private String id;
        /**
         * Object-typed, so it may hold any runtime type or null, and readers must check before
         * casting.
         */
        private Object xkXdrShxym;
        private Object xkXdrGszc;
        private Object xkXdrZzjg;
        private Object xkXdrSwdj;
        private Object xkXdrSydw;
        private Object xkXdrShzz;
        private Object xkFrdb;
        private Object xkFrSfzh;
        private Object xkXdrZjhm;
        /**
         * xkXkws and xkWsh are separate Strings and nothing links their values.
         */
        private String xkXkws;
        private String xkWsh;
        /**
         * String here, while xkXklb2 below is Object; the two are stored and read independently.
         */
        private String xkXklb;
        private Object xkXkzs;
        private Object xkXkbh;
        private Object xkNr;
        private Object xkXkjg;
        private Object xkZt;
        private Object bz;
        private Object xkXkjgdm;
        private String xkLydw;
        private String xkLydwdm;
        /**
         * Object-typed sibling of xkXklb, so a value copied between them may need a type check.
         */
        private Object xkXklb2;
        private Object xkXdrLb;
        private Object xkFrZjlx;
        private Object xkFrZjhm;
        /**
         * String-typed, unlike several Text-suffixed fields in
         * HomeTapViewPageDataOneBean.RowsBean, which are Object.
         */
        private String xkXklbText;
        private String xkJdrqText;
        /**
         * xkYxqzText and xkYxqziText are distinct fields, so setting one leaves the other
         * unchanged.
         */
        private String xkYxqzText;
        private String xkYxqziText;
        /**
         * A String here but Object in HomeTapViewPageDataOneBean.RowsBean, so code shared between
         * the two row types cannot assume one type.
         */
        private String createTimeText;
        private String updateTimeText;
        private String xkztText;
        private String xkXdrZjlxText;
        private String xkFrZjlxText;
        private String xkXdrLbText;
        /**
         * Declared last, yet its accessors appear early, right after those of xkFrSfzh.
         */
        private Object xkXdrZjlx;

        /**
         * Accessors open with id although the field is declared second.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXkXdrMc() {
            return xkXdrMc;
        }

        public void setXkXdrMc(String xkXdrMc) {
            this.xkXdrMc = xkXdrMc;
        }

        /**
         * Returns the stored Object as is, with no default substituted for null.
         */
        public Object getXkXdrShxym() {
            return xkXdrShxym;
        }

        /**
         * Replaces the current value with any object, without checks.
         */
        public void setXkXdrShxym(Object xkXdrShxym) {
            this.xkXdrShxym = xkXdrShxym;
        }

        public Object getXkXdrGszc() {
            return xkXdrGszc;
        }

        public void setXkXdrGszc(Object xkXdrGszc) {
            this.xkXdrGszc = xkXdrGszc;
        }

        public Object getXkXdrZzjg() {
            return xkXdrZzjg;
        }

        public void setXkXdrZzjg(Object xkXdrZzjg) {
            this.xkXdrZzjg = xkXdrZzjg;
        }

        public Object getXkXdrSwdj() {
            return xkXdrSwdj;
        }

        public void setXkXdrSwdj(Object xkXdrSwdj) {
            this.xkXdrSwdj = xkXdrSwdj;
        }

        public Object getXkXdrSydw() {
            return xkXdrSydw;
        }

        public void setXkXdrSydw(Object xkXdrSydw) {
            this.xkXdrSydw = xkXdrSydw;
        }

        public Object getXkXdrShzz() {
            return xkXdrShzz;
        }

        public void setXkXdrShzz(Object xkXdrShzz) {
            this.xkXdrShzz = xkXdrShzz;
        }

        public Object getXkFrdb() {
            return xkFrdb;
        }

        public void setXkFrdb(Object xkFrdb) {
            this.xkFrdb = xkFrdb;
        }

        public Object getXkFrSfzh() {
            return xkFrSfzh;
        }

        public void setXkFrSfzh(Object xkFrSfzh) {
            this.xkFrSfzh = xkFrSfzh;
        }

        /**
         * Placed here although the field is declared last, so locate accessors by name rather than
         * position.
         */
        public Object getXkXdrZjlx() {
            return xkXdrZjlx;
        }

        public void setXkXdrZjlx(Object xkXdrZjlx) {
            this.xkXdrZjlx = xkXdrZjlx;
        }

        public Object getXkXdrZjhm() {
            return xkXdrZjhm;
        }

        public void setXkXdrZjhm(Object xkXdrZjhm) {
            this.xkXdrZjhm = xkXdrZjhm;
        }

        /**
         * Plain String pass-through with no trimming or validation.
         */
        public String getXkXkws() {
            return xkXkws;
        }

        public void setXkXkws(String xkXkws) {
            this.xkXkws = xkXkws;
        }

        public String getXkWsh() {
            return xkWsh;
        }

        public void setXkWsh(String xkWsh) {
            this.xkWsh = xkWsh;
        }

        public String getXkXklb() {
            return xkXklb;
        }

        public void setXkXklb(String xkXklb) {
            this.xkXklb = xkXklb;
        }

        public Object getXkXkzs() {
            return xkXkzs;
        }

        public void setXkXkzs(Object xkXkzs) {
            this.xkXkzs = xkXkzs;
        }

        public Object getXkXkbh() {
            return xkXkbh;
        }

        public void setXkXkbh(Object xkXkbh) {
            this.xkXkbh = xkXkbh;
        }

        public Object getXkNr() {
            return xkNr;
        }

        public void setXkNr(Object xkNr) {
            this.xkNr = xkNr;
        }

        public Object getXkXkjg() {
            return xkXkjg;
        }

        public void setXkXkjg(Object xkXkjg) {
            this.xkXkjg = xkXkjg;
        }

        /**
         * Object-typed while xkztText is a separate String, and nothing keeps the two in step.
         */
        public Object getXkZt() {
            return xkZt;
        }

        public void setXkZt(Object xkZt) {
            this.xkZt = xkZt;
        }

        public Object getBz() {
            return bz;
        }

        public void setBz(Object bz) {
            this.bz = bz;
        }

        public Object getXkXkjgdm() {
            return xkXkjgdm;
        }

        public void setXkXkjgdm(Object xkXkjgdm) {
            this.xkXkjgdm = xkXkjgdm;
        }

        /**
         * xkLydw and xkLydwdm are stored independently; setting one does not update the other.
         */
        public String getXkLydw() {
            return xkLydw;
        }

        public void setXkLydw(String xkLydw) {
            this.xkLydw = xkLydw;
        }

        public String getXkLydwdm() {
            return xkLydwdm;
        }

        public void setXkLydwdm(String xkLydwdm) {
            this.xkLydwdm = xkLydwdm;
        }

        /**
         * Returns whatever object was stored, possibly null.
         */
        public Object getXkXklb2() {
            return xkXklb2;
        }

        public void setXkXklb2(Object xkXklb2) {
            this.xkXklb2 = xkXklb2;
        }

        public Object getXkXdrLb() {
            return xkXdrLb;
        }

        public void setXkXdrLb(Object xkXdrLb) {
            this.xkXdrLb = xkXdrLb;
        }

        public Object getXkFrZjlx() {
            return xkFrZjlx;
        }

        public void setXkFrZjlx(Object xkFrZjlx) {
            this.xkFrZjlx = xkFrZjlx;
        }

        public Object getXkFrZjhm() {
            return xkFrZjhm;
        }

        public void setXkFrZjhm(Object xkFrZjhm) {
            this.xkFrZjhm = xkFrZjhm;
        }

        /**
         * Returns the String as stored; null and empty values pass through unchanged.
         */
        public String getXkXklbText() {
            return xkXklbText;
        }

        public void setXkXklbText(String xkXklbText) {
            this.xkXklbText = xkXklbText;
        }

        public String getXkJdrqText() {
            return xkJdrqText;
        }

        public void setXkJdrqText(String xkJdrqText) {
            this.xkJdrqText = xkJdrqText;
        }

        public String getXkYxqzText() {
            return xkYxqzText;
        }

        public void setXkYxqzText(String xkYxqzText) {
            this.xkYxqzText = xkYxqzText;
        }

        public String getXkYxqziText() {
            return xkYxqziText;
        }

        public void setXkYxqziText(String xkYxqziText) {
            this.xkYxqziText = xkYxqziText;
        }

        /**
         * Unlike the matching accessor in HomeTapViewPageDataOneBean.RowsBean, this one returns a
         * String.
         */
        public String getCreateTimeText() {
            return createTimeText;
        }

        public void setCreateTimeText(String createTimeText) {
            this.createTimeText = createTimeText;
        }

        public String getUpdateTimeText() {
            return updateTimeText;
        }

        public void setUpdateTimeText(String updateTimeText) {
            this.updateTimeText = updateTimeText;
        }

        /**
         * Independent of the Object-typed xkZt; readers that need both must fetch each.
         */
        public String getXkztText() {
            return xkztText;
        }

        public void setXkztText(String xkztText) {
            this.xkztText = xkztText;
        }

        public String getXkXdrZjlxText() {
            return xkXdrZjlxText;
        }

        public void setXkXdrZjlxText(String xkXdrZjlxText) {
            this.xkXdrZjlxText = xkXdrZjlxText;
        }

        public String getXkFrZjlxText() {
            return xkFrZjlxText;
        }

        public void setXkFrZjlxText(String xkFrZjlxText) {
            this.xkFrZjlxText = xkFrZjlxText;
        }

        /**
         * Last accessor pair; it passes the String through like the others.
         */
        public String getXkXdrLbText() {
            return xkXdrLbText;
        }

        public void setXkXdrLbText(String xkXdrLbText) {
            this.xkXdrLbText = xkXdrLbText;
        }
    }
}
