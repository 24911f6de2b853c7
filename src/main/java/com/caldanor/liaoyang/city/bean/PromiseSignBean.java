/*
 * Holds a list of entries, each made of three strings (a title and two others) with plain getters
 * and setters. Nothing here checks, converts or combines them.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

public class PromiseSignBean {

    /**
     * Stays null until setList is called. The getter returns that same reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String chengnuoshu;
        private String zhuanmeijv;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChengnuoshu() {
            return chengnuoshu;
        }

        public void setChengnuoshu(String chengnuoshu) {
            this.chengnuoshu = chengnuoshu;
        }

        public String getZhuanmeijv() {
            return zhuanmeijv;
        }

        public void setZhuanmeijv(String zhuanmeijv) {
            this.zhuanmeijv = zhuanmeijv;
        }
    }
}
