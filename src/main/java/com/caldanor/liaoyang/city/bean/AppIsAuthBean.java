package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;

/**
 * Reply of authManage/queryAppIsAuth and authManage/appAuth: isAuth "1" means the user has
 * authorized the app; url is the app's page.
 */
public class AppIsAuthBean implements Serializable {
    private String isAuth;
    private String url;

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
