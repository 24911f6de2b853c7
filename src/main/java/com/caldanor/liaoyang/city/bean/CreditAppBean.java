/*
 * Parsed list of recommended apps, each with an id, a name, an icon address and a url; the class
 * only stores what it is given, through getters and setters, with no checks.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Recommended apps shown in the home grid.
 */
public class CreditAppBean {

    /**
     * Null when the reply lacks the field, so a grid built from it has to treat null as empty.
     */
    private List<CreditAppsListBean> creditAppsList;

    public List<CreditAppsListBean> getCreditAppsList() {
        return creditAppsList;
    }

    public void setCreditAppsList(List<CreditAppsListBean> creditAppsList) {
        this.creditAppsList = creditAppsList;
    }

    /**
     * Has the same four fields as CategroBean's AppsListBean but is a separate type, so neither
     * can be passed where the other is expected.
     */
    public static class CreditAppsListBean {
        private int id;
        private String name;
        private String picUrl;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
