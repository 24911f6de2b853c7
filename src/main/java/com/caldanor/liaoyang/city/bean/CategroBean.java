/*
 * Two-level model of the apps page. The top list holds AppsListBeanX categories, each carrying its
 * own apps, and the leaf AppsListBean gives one app's id, name, icon and url. The same
 * AppsListBeanX type also holds the recently used apps and the client-built entries, so which of
 * its lists is filled depends on the entry. Every class here is Serializable with plain getters
 * and setters.
 */
package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of appsManage/queryAppsList: the city's apps by category. AppsListBeanX is also the reply
 * of appsManage/queryRecentlyUsedApps (recentlyUsedApps), and the client builds its own entries
 * (id -1 "recently used", id -2 the title strip with nameList).
 */
public class CategroBean implements Serializable {
    /**
     * Top-level categories in the order received; null when the reply omits them.
     */
    private List<AppsListBeanX> appsList;

    public List<AppsListBeanX> getAppsList() {
        return appsList;
    }

    public void setAppsList(List<AppsListBeanX> appsList) {
        this.appsList = appsList;
    }

    /**
     * One category row. Fields the reply lacks keep their defaults: 0 for the ints and null for
     * the strings and lists.
     */
    public static class AppsListBeanX implements Serializable {
        private int id;
        private String name;
        private String picUrl;
        /**
         * Stored as received; nothing in this class sorts by it.
         */
        private int listOrder;
        private List<String> nameList;
        /**
         * An entry can have either or both of appsList and recentlyUsedApps filled. Each getter
         * returns whatever the reply or the client set, or null.
         */
        private List<AppsListBean> appsList;
        private List<AppsListBean> recentlyUsedApps;

        /**
         * The public no-argument constructor lets the client build entries of its own, such as the
         * id -1 and id -2 rows, and then fill them through the setters.
         */
        public AppsListBeanX() {
        }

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

        public int getListOrder() {
            return listOrder;
        }

        public void setListOrder(int listOrder) {
            this.listOrder = listOrder;
        }

        public List<String> getNameList() {
            return nameList;
        }

        public void setNameList(List<String> nameList) {
            this.nameList = nameList;
        }

        public List<AppsListBean> getAppsList() {
            return appsList;
        }

        public void setAppsList(List<AppsListBean> appsList) {
            this.appsList = appsList;
        }

        public List<AppsListBean> getRecentlyUsedApps() {
            return recentlyUsedApps;
        }

        public void setRecentlyUsedApps(List<AppsListBean> recentlyUsedApps) {
            this.recentlyUsedApps = recentlyUsedApps;
        }

        /**
         * One app inside a category's appsList or the recentlyUsedApps list.
         */
        public static class AppsListBean implements Serializable {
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
}
