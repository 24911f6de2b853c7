/*
 * Holds a list of banner entries. Each entry has an int id and string fields such as title, image,
 * video and page addresses, publish time and digest. Every member is a plain getter or setter,
 * with no checks or conversions.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

public class ConsultBannerBean {

    /**
     * Stays null until setAdplaceList is called. The getter returns the stored reference, not a
     * copy.
     */
    private List<AdplaceListBean> adplaceList;

    public List<AdplaceListBean> getAdplaceList() {
        return adplaceList;
    }

    public void setAdplaceList(List<AdplaceListBean> adplaceList) {
        this.adplaceList = adplaceList;
    }

    public static class AdplaceListBean {
        private String titleimg;
        /**
         * Kept as a String, so the class neither parses nor validates its format.
         */
        private String publishTime;
        /**
         * These address fields are plain strings. Nothing here checks that they are well-formed or
         * non-empty.
         */
        private String videourl;
        private String digest;
        private String staticpageurl;
        /**
         * An int defaulting to 0, so an entry whose id was never set reads as id 0.
         */
        private int id;
        private String title;
        private String vicetitle;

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

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getStaticpageurl() {
            return staticpageurl;
        }

        public void setStaticpageurl(String staticpageurl) {
            this.staticpageurl = staticpageurl;
        }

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
    }
}
