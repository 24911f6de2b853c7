/*
 * Holds a single app_token string, read and written through its getter and setter.
 */
package com.caldanor.liaoyang.city;

public class LoginBean {

    private String app_token;

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }
}
