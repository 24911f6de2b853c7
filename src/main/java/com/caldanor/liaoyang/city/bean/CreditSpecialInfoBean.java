/*
 * Two-level model: specialInfoList holds named sections, and each section holds a list of app
 * types with an id, a name and an icon address. Only getters and setters exist; nothing is
 * computed or checked, and missing lists stay null.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Credit services section: each entry holds a row of app types.
 */
public class CreditSpecialInfoBean {

    /**
     * Sections in the order received; null when the reply omits them.
     */
    private List<SpecialInfoListBean> specialInfoList;

    public List<SpecialInfoListBean> getSpecialInfoList() {
        return specialInfoList;
    }

    public void setSpecialInfoList(List<SpecialInfoListBean> specialInfoList) {
        this.specialInfoList = specialInfoList;
    }

    /**
     * A named section whose appTypeList is its row of types; that list may be null or empty.
     */
    public static class SpecialInfoListBean {
        private String name;
        private List<AppTypeListBean> appTypeList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AppTypeListBean> getAppTypeList() {
            return appTypeList;
        }

        public void setAppTypeList(List<AppTypeListBean> appTypeList) {
            this.appTypeList = appTypeList;
        }

        /**
         * Carries no url, only an id, a name and an icon address.
         */
        public static class AppTypeListBean {
            private int id;
            private String name;
            private String picUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }

    }
}
