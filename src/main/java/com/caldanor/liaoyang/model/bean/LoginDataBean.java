/*
 * Serializable login result made of four public String fields plus app_token, which is private and
 * reached only through its getter and setter.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class LoginDataBean implements Serializable {
    public String userkey;
    public String city_name;
    public String city_id;
    public String app_user_id;
    private String app_token;

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }
}
