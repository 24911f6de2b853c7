/*
 * Wraps the matching apps as a list of rows, each with a numeric id, a name and a picture address,
 * read and written through plain accessors.
 */
package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of appsManage/searchApp: the apps whose name matches the keyword.
 */
public class SelectAppBean implements Serializable {
    private List<AppsListBean> appsList;

    public List<AppsListBean> getAppsList() {
        return appsList;
    }

    public void setAppsList(List<AppsListBean> appsList) {
        this.appsList = appsList;
    }

    /**
     * Serializable as well as its outer class, since serializing the outer object also writes
     * every list element.
     */
    public static class AppsListBean implements Serializable {
        /**
         * An absent id reads as 0.
         */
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
