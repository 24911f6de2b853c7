/*
 * Serializable holder of home-screen entry fields; only ico, url and code reach its text form.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * 首页服务Bean
 */
public class HomeAdItemBean implements Serializable {
    public String ico;  //图标地址
    public String url;  //跳转链接
    public String code;

    public String name;
    public int is_login;
    public String img_url;

    /**
     * name, is_login and img_url are left out, so logs built from this show none of them.
     */
    @Override
    public String toString() {
        return "HomeAdItemBean{" +
                "ico='" + ico + '\'' +
                ", url='" + url + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
