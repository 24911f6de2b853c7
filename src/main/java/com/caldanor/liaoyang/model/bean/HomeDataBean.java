/*
 * Holds a list of entries, each pairing a section name with an int state, through plain getter and
 * setter pairs.
 */
package com.caldanor.liaoyang.model.bean;

import java.util.List;

/**
 * Home sections the server switches on: type names a section, state 1 turns it on.
 */
public class HomeDataBean {

    /**
     * Null until setHomeManageList runs.
     */
    private List<HomeManageListBean> homeManageList;

    public List<HomeManageListBean> getHomeManageList() {
        return homeManageList;
    }

    public void setHomeManageList(List<HomeManageListBean> homeManageList) {
        this.homeManageList = homeManageList;
    }

    public static class HomeManageListBean {
        private String type;
        /**
         * An int, so an absent state reads as 0, which is not the on value.
         */
        private int state;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
