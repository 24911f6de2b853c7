package com.caldanor.liaoyang.model.bean;

import java.util.List;

/**
 * One page of a credit news list from getLnlicData (policies, standards, notices, credit
 * dynamics): id, title, source and publish date of each row.
 */
public class GetNewDataFaGuiBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String id;
        private String title;
        private String sourcename;
        /**
         * Publish time as "yyyy-MM-dd HH:mm:ss".
         */
        private String publishdate;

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

        public String getSourcename() {
            return sourcename;
        }

        public void setSourcename(String sourcename) {
            this.sourcename = sourcename;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }
    }
}
