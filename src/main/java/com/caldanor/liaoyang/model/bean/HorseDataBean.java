/*
 * Plain holder of String-only fields with the same names as HomeItemBean in a different order,
 * with no methods and not Serializable.
 */
package com.caldanor.liaoyang.model.bean;

public class HorseDataBean {

    public String id;
    public String state;
    public String stateText;
    public String releaseTimeText;
    public String releaseTime;
    public String source;
    public String content;
    public String title;
    public String outLine;
    public String titleImg;
    public String homeTitle;
    public String viceTitle;
    public String creationDate;
    public String staticPageUrl;
    public String extUrl;
    public String userId;
    public String hotNews;
    public String columnMenuId;
    /**
     * A String like every field here; nothing checks that it holds digits.
     */
    public String viewCount;
}
