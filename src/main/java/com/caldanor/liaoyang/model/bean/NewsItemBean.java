/*
 * Serializable display item holding mostly public String fields, a List of image strings, and a
 * few int and boolean fields, with no logic.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewsItemBean implements Serializable {
    public String id;
    public String img_url;
    public String ico;
    public String title;
    public String vicetitle;
    public String time;
    public String url;
    public String theprice;
    public String name;  //服务
    public String leftTitle;// 侧面标题
    public String code;// app  code
    public String service_name;//  所属服务名称
    /**
     * type and is_login are ints, so when unset they read 0, not null; imgs stays null until
     * assigned.
     */
    public int type;
    public List<String> imgs;
    public String ts_type;// 身份类型
    public String is_autonym; // 基础认证
    public String is_accredit; // 是否授权
    public int  is_login;
    /**
     * Set explicitly to false, which is already the default for a boolean field.
     */
    public boolean isTab=false;

    public String discount;//会员前价格
}
