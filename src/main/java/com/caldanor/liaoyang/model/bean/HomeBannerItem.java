/*
 * Serializable holder of banner String fields, with no behaviour.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class HomeBannerItem implements Serializable {

    public String ad_img;
    public String ad_url;
    /**
     * Starts with a preset image address, so it is non-null unless a caller sets it to null.
     */
    public String img_path = "https://yanxuan.nosdn.127.net/4f60acfa1d297320f348f3755030eff0.jpg";
    public String channel_name;
    public String mUrl;
    public String content_id;
    public String channel_id;
    public String relation_id;

}
