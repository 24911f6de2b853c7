/*
 * Carries one page of query results. records and page are plain ints, and rows holds the entries
 * as nested RowsBean objects. A caller or deserializer fills the outer object through its setters
 * and reads each row through getters. Nothing here checks or links the fields, so rows may be null
 * or hold fewer entries than records. Both classes implement Serializable so that a whole page can
 * go through Java serialization.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceLegalPersonBean implements Serializable {
    /**
     * Defaults to 0 when never set, which looks the same as a real count of zero.
     */
    private int records;
    private int page;
    /**
     * Java serialization of the page succeeds only if the concrete list is itself serializable, as
     * ArrayList is, because List does not extend Serializable.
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
     * Returns the stored list itself, so changes the caller makes to it show in this bean; it is
     * null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared static so rows can be built without an enclosing ServiceLegalPersonBean; a
     * non-static inner class would need an outer instance.
     */
    public static class RowsBean implements Serializable {
        private String creditId;
        /**
         * Fields typed Object accept whatever value type the parser produces, so callers must
         * check the runtime type, such as String versus a number, before casting.
         */
        private Object entityNo;
        private String qymc;
        private Object yyzzzch;
        private Object dqm;
        private Object jgdm;
        private Object nsrsbh;
        private Object nsrsbm;
        private String qyzt;
        private String insertTime;
        private Object bmdjzh;
        private String tyshxydm;
        private String qylb;
        private String qylb1;
        private String qylb2;
        private Object fr;
        private String insertTimeText;

        public String getCreditId() {
            return creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
        }

        public Object getEntityNo() {
            return entityNo;
        }

        public void setEntityNo(Object entityNo) {
            this.entityNo = entityNo;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
        }

        public Object getYyzzzch() {
            return yyzzzch;
        }

        public void setYyzzzch(Object yyzzzch) {
            this.yyzzzch = yyzzzch;
        }

        public Object getDqm() {
            return dqm;
        }

        public void setDqm(Object dqm) {
            this.dqm = dqm;
        }

        public Object getJgdm() {
            return jgdm;
        }

        public void setJgdm(Object jgdm) {
            this.jgdm = jgdm;
        }

        public Object getNsrsbh() {
            return nsrsbh;
        }

        public void setNsrsbh(Object nsrsbh) {
            this.nsrsbh = nsrsbh;
        }

        public Object getNsrsbm() {
            return nsrsbm;
        }

        public void setNsrsbm(Object nsrsbm) {
            this.nsrsbm = nsrsbm;
        }

        public String getQyzt() {
            return qyzt;
        }

        public void setQyzt(String qyzt) {
            this.qyzt = qyzt;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public Object getBmdjzh() {
            return bmdjzh;
        }

        public void setBmdjzh(Object bmdjzh) {
            this.bmdjzh = bmdjzh;
        }

        public String getTyshxydm() {
            return tyshxydm;
        }

        public void setTyshxydm(String tyshxydm) {
            this.tyshxydm = tyshxydm;
        }

        public String getQylb() {
            return qylb;
        }

        public void setQylb(String qylb) {
            this.qylb = qylb;
        }

        public String getQylb1() {
            return qylb1;
        }

        public void setQylb1(String qylb1) {
            this.qylb1 = qylb1;
        }

        public String getQylb2() {
            return qylb2;
        }

        public void setQylb2(String qylb2) {
            this.qylb2 = qylb2;
        }

        public Object getFr() {
            return fr;
        }

        public void setFr(Object fr) {
            this.fr = fr;
        }

        public String getInsertTimeText() {
            return insertTimeText;
        }

        public void setInsertTimeText(String insertTimeText) {
            this.insertTimeText = insertTimeText;
        }
    }
}
