/*
 * Holds a list of RowsBean rows and two int counters as plain mutable data, with each row a flat
 * set of String and Object properties reached through get/set pairs. No method validates, copies,
 * converts or derives anything, so each getter returns exactly what its setter last stored, or the
 * Java default (0 for ints, null for references) when nothing was set. Objects pass by reference
 * between whoever fills the bean and whoever reads it, and no call order is enforced.
 */
package com.caldanor.liaoyang.model.bean;

import java.util.List;

public class HomeTapViewPageDataOneBean {

    /**
     * Accepts any int, negatives included, and stays 0 until setRecords runs, so a zero cannot be
     * told apart from a bean that was never filled.
     */
    private int records;
    /**
     * Nothing ties this value to records or to the size of rows; each is stored on its own.
     */
    private int page;
    /**
     * Null until setRows runs, so readers that iterate it must handle both null and an empty list.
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
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * bean's contents.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created without an outer instance, and a row holds no link
     * back to the bean that lists it.
     */
    public static class RowsBean {

        /**
         * One of the few row fields typed String; most of the others are Object.
         */
        private String cfXdrMc;
        private String id;
        /**
         * Typed Object, so it can hold a string, a number, a map or null, and readers must check
         * the runtime type before casting or risk a ClassCastException.
         */
        private Object cfXdrShxym;
        private Object cfXdrGszc;
        private Object cfXdrZzjg;
        private Object cfXdrSwdj;
        private Object cfXdrSydw;
        private Object cfXdrShzz;
        private Object cfFrdb;
        private Object cfFrSfzh;
        private Object cfXdrZjhm;
        private String cfWsh;
        private Object cfWfxw;
        private Object cfSy;
        private Object cfYj;
        private Object cfNr;
        private Object cfNrFk;
        private Object cfNrWfff;
        private Object cfNrZkdx;
        private Object cfCfjg;
        private Object bz;
        private Object cfCfjgdm;
        private String cfSjly;
        private String cfSjlydm;
        private Object cfXdrLb;
        /**
         * String companion of the Object-typed cfFrZjlx below; the two are stored separately and
         * nothing keeps them consistent.
         */
        private String cfFrZjlxText;
        private Object cfFrZjlx;
        private Object cfFrZjhm;
        private String cfCflbText;
        /**
         * Unlike cfFrZjlxText and cfCflbText, this Text-suffixed field is typed Object, so it is
         * not guaranteed to be a String.
         */
        private Object cfJdrqText;
        private Object cfYxqText;
        private Object cfGsjzqText;
        /**
         * Object here, whereas the same-named field in HomeTapViewPageDataThreeBean.RowsBean is a
         * String, so code shared between the two row types cannot assume one type.
         */
        private Object createTimeText;
        private Object updateTimeText;
        private String cfXdrZjlxText;
        private Object cfXdrZjlx;
        /**
         * Declared last, yet its accessors come before those of cfXdrZjlx, which sit at the end of
         * the class.
         */
        private String cfCflb;

        /**
         * Accessors start with id although the field is declared second; accessor order does not
         * follow field order.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCfXdrMc() {
            return cfXdrMc;
        }

        public void setCfXdrMc(String cfXdrMc) {
            this.cfXdrMc = cfXdrMc;
        }

        /**
         * Returns the stored Object unchanged; after a setter call with null this stays null and
         * no default is substituted.
         */
        public Object getCfXdrShxym() {
            return cfXdrShxym;
        }

        /**
         * Overwrites the previous value with any object, without a type or null check.
         */
        public void setCfXdrShxym(Object cfXdrShxym) {
            this.cfXdrShxym = cfXdrShxym;
        }

        public Object getCfXdrGszc() {
            return cfXdrGszc;
        }

        public void setCfXdrGszc(Object cfXdrGszc) {
            this.cfXdrGszc = cfXdrGszc;
        }

        public Object getCfXdrZzjg() {
            return cfXdrZzjg;
        }

        public void setCfXdrZzjg(Object cfXdrZzjg) {
            this.cfXdrZzjg = cfXdrZzjg;
        }

        public Object getCfXdrSwdj() {
            return cfXdrSwdj;
        }

        public void setCfXdrSwdj(Object cfXdrSwdj) {
            this.cfXdrSwdj = cfXdrSwdj;
        }

        public Object getCfXdrSydw() {
            return cfXdrSydw;
        }

        public void setCfXdrSydw(Object cfXdrSydw) {
            this.cfXdrSydw = cfXdrSydw;
        }

        public Object getCfXdrShzz() {
            return cfXdrShzz;
        }

        public void setCfXdrShzz(Object cfXdrShzz) {
            this.cfXdrShzz = cfXdrShzz;
        }

        public Object getCfFrdb() {
            return cfFrdb;
        }

        public void setCfFrdb(Object cfFrdb) {
            this.cfFrdb = cfFrdb;
        }

        public Object getCfFrSfzh() {
            return cfFrSfzh;
        }

        public void setCfFrSfzh(Object cfFrSfzh) {
            this.cfFrSfzh = cfFrSfzh;
        }

        public Object getCfXdrZjhm() {
            return cfXdrZjhm;
        }

        public void setCfXdrZjhm(Object cfXdrZjhm) {
            this.cfXdrZjhm = cfXdrZjhm;
        }

        /**
         * Plain String pass-through with no trimming or format check.
         */
        public String getCfWsh() {
            return cfWsh;
        }

        public void setCfWsh(String cfWsh) {
            this.cfWsh = cfWsh;
        }

        public Object getCfWfxw() {
            return cfWfxw;
        }

        public void setCfWfxw(Object cfWfxw) {
            this.cfWfxw = cfWfxw;
        }

        public Object getCfSy() {
            return cfSy;
        }

        public void setCfSy(Object cfSy) {
            this.cfSy = cfSy;
        }

        public Object getCfYj() {
            return cfYj;
        }

        public void setCfYj(Object cfYj) {
            this.cfYj = cfYj;
        }

        public Object getCfNr() {
            return cfNr;
        }

        public void setCfNr(Object cfNr) {
            this.cfNr = cfNr;
        }

        public Object getCfNrFk() {
            return cfNrFk;
        }

        public void setCfNrFk(Object cfNrFk) {
            this.cfNrFk = cfNrFk;
        }

        public Object getCfNrWfff() {
            return cfNrWfff;
        }

        public void setCfNrWfff(Object cfNrWfff) {
            this.cfNrWfff = cfNrWfff;
        }

        public Object getCfNrZkdx() {
            return cfNrZkdx;
        }

        public void setCfNrZkdx(Object cfNrZkdx) {
            this.cfNrZkdx = cfNrZkdx;
        }

        /**
         * Object-typed like most row fields; the value set is the value returned, with no
         * conversion.
         */
        public Object getCfCfjg() {
            return cfCfjg;
        }

        public void setCfCfjg(Object cfCfjg) {
            this.cfCfjg = cfCfjg;
        }

        public Object getBz() {
            return bz;
        }

        public void setBz(Object bz) {
            this.bz = bz;
        }

        public Object getCfCfjgdm() {
            return cfCfjgdm;
        }

        public void setCfCfjgdm(Object cfCfjgdm) {
            this.cfCfjgdm = cfCfjgdm;
        }

        /**
         * cfSjly and cfSjlydm are two independent Strings; setting one never updates the other.
         */
        public String getCfSjly() {
            return cfSjly;
        }

        public void setCfSjly(String cfSjly) {
            this.cfSjly = cfSjly;
        }

        public String getCfSjlydm() {
            return cfSjlydm;
        }

        public void setCfSjlydm(String cfSjlydm) {
            this.cfSjlydm = cfSjlydm;
        }

        public Object getCfXdrLb() {
            return cfXdrLb;
        }

        public void setCfXdrLb(Object cfXdrLb) {
            this.cfXdrLb = cfXdrLb;
        }

        /**
         * Returns the String as stored; a null or empty value is not replaced.
         */
        public String getCfFrZjlxText() {
            return cfFrZjlxText;
        }

        public void setCfFrZjlxText(String cfFrZjlxText) {
            this.cfFrZjlxText = cfFrZjlxText;
        }

        public Object getCfFrZjlx() {
            return cfFrZjlx;
        }

        public void setCfFrZjlx(Object cfFrZjlx) {
            this.cfFrZjlx = cfFrZjlx;
        }

        public Object getCfFrZjhm() {
            return cfFrZjhm;
        }

        public void setCfFrZjhm(Object cfFrZjhm) {
            this.cfFrZjhm = cfFrZjhm;
        }

        public String getCfCflbText() {
            return cfCflbText;
        }

        public void setCfCflbText(String cfCflbText) {
            this.cfCflbText = cfCflbText;
        }



        /**
         * Object-typed Text accessors follow; they pass values through without formatting or
         * parsing.
         */
        public Object getCfJdrqText() {
            return cfJdrqText;
        }

        public void setCfJdrqText(Object cfJdrqText) {
            this.cfJdrqText = cfJdrqText;
        }

        public Object getCfYxqText() {
            return cfYxqText;
        }

        public void setCfYxqText(Object cfYxqText) {
            this.cfYxqText = cfYxqText;
        }

        public Object getCfGsjzqText() {
            return cfGsjzqText;
        }

        public void setCfGsjzqText(Object cfGsjzqText) {
            this.cfGsjzqText = cfGsjzqText;
        }

        /**
         * Returns the Object as stored, so any formatting of this value is left to the reader.
         */
        public Object getCreateTimeText() {
            return createTimeText;
        }

        public void setCreateTimeText(Object createTimeText) {
            this.createTimeText = createTimeText;
        }

        public Object getUpdateTimeText() {
            return updateTimeText;
        }

        public void setUpdateTimeText(Object updateTimeText) {
            this.updateTimeText = updateTimeText;
        }

        public String getCfXdrZjlxText() {
            return cfXdrZjlxText;
        }

        public void setCfXdrZjlxText(String cfXdrZjlxText) {
            this.cfXdrZjlxText = cfXdrZjlxText;
        }

        /**
         * Paired with the String cfCflbText above; both are set separately and may disagree.
         */
        public String getCfCflb() {
            return cfCflb;
        }

        public void setCfCflb(String cfCflb) {
            this.cfCflb = cfCflb;
        }

        /**
         * Placed after cfCflb's accessors although the field is declared before it, so search by
         * name rather than position when editing.
         */
        public Object getCfXdrZjlx() {
            return cfXdrZjlx;
        }

        public void setCfXdrZjlx(Object cfXdrZjlx) {
            this.cfXdrZjlx = cfXdrZjlx;
        }
    }
}
