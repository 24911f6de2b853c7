/*
 * Holds the banner list; each DataListBean is one banner with a string id, a title and the image
 * address in newpicd. Plain getters and setters; nothing is checked.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Home banner reply of getLnlicData (getRollNewData): one entry per banner.
 */
public class HomeBannerBean {

    /**
     * Null when the reply has no dataList; otherwise the banners come in the order received.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * This id is a string, unlike the int ids of the app beans.
         */
        private String id;
        private String title;
        private String newpicd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewpicd() {
            return newpicd;
        }

        public void setNewpicd(String newpicd) {
            this.newpicd = newpicd;
        }
    }
}
