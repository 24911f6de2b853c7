/*
 * Plain holder of String-only fields that uses the same field names as HorseDataBean but is not
 * Serializable.
 */
package com.caldanor.liaoyang.model.bean;

public class HomeItemBean {
    public String id;
    public String state;
    public String stateText;
    public String releaseTimeText;
    public String releaseTime;
    public String source;
    public String content;
    public String title;
    public String columnMenuId;
    public String outLine;
    public String titleImg;
    /**
     * Kept as a String, so any count must be parsed by the reader.
     */
    public String viewCount;
    public String homeTitle;
    public String viceTitle;
    public String creationDate;
    public String staticPageUrl;
    public String extUrl;
    public String hotNews;
    public String userId;
}
