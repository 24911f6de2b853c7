/*
 * Holds the parsed list of authorization entries, each with an id, a display name, an icon address
 * and a creation time. The outer bean and its entries are Serializable, so they can be put into an
 * Intent or Bundle.
 */
package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of authManage/queryAppAuthList: one page of the user's app authorizations.
 */
public class AuthorizationListBean implements Serializable {
    /**
     * Null when the reply has no data field, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * authId is the number that identifies one authorization entry.
         */
        private int authId;
        private String name;
        private String picUrl;
        /**
         * Kept as the raw number sent; turning it into a date is left to whoever shows it.
         */
        private long createTime;

        public int getAuthId() {
            return authId;
        }

        public void setAuthId(int authId) {
            this.authId = authId;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
