/*
 * Holds one page of information-column articles. Each DataBean carries an article's titles, images
 * and publish time, plus three ways to present it: HTML content, a static page address and a video
 * address. Fields are plain getters and setters with no checks, so anything missing stays null or
 * 0.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Information column contents (getConsultList): count is the number of rows in this page.
 */
public class ConsultListBean {

    private int count;
    /**
     * Null when the reply carries no data. count is stored separately and is never worked out from
     * this list's size.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Numeric article id; 0 when the reply leaves it out.
         */
        private int id;
        private String title;
        private String vicetitle;
        private String content;
        /**
         * coverpath and titleimg are two separate image fields kept side by side; this class does
         * not choose between them.
         */
        private String coverpath;
        private String titleimg;
        /**
         * Kept as the text the reply sends; it is not parsed into a date.
         */
        private String publishTime;
        /**
         * staticpageurl and videourl are plain strings; nothing here checks that they hold web
         * addresses.
         */
        private String staticpageurl;
        private String videourl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVicetitle() {
            return vicetitle;
        }

        public void setVicetitle(String vicetitle) {
            this.vicetitle = vicetitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public void setTitleimg(String titleimg) {
            this.titleimg = titleimg;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getStaticpageurl() {
            return staticpageurl;
        }

        public void setStaticpageurl(String staticpageurl) {
            this.staticpageurl = staticpageurl;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }
}
