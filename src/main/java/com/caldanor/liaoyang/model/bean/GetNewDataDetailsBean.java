/*
 * Holds a list of entries, each with an id, a title and a content string, all read and written
 * through plain accessors without any checks.
 */
package com.caldanor.liaoyang.model.bean;

import java.util.List;

/**
 * News detail reply of getLnlicData: the first entry gives title and HTML content.
 */
public class GetNewDataDetailsBean {

    /**
     * Null until setDataList runs; callers that read the first entry must also handle an empty
     * list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Fields stay null until their setters run.
     */
    public static class DataListBean {
        private String id;
        private String title;
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
