/*
 * Describes one service entry, or a category header row when built by
 * AppCategoryDataBean.getAllCategoryData, which sets only mCategoryName. Flags and codes are kept
 * as strings, except is_login, which is an int.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class AppItemBean implements Serializable {
    /**
     * Set on the header rows made in getAllCategoryData; the service rows added from the child
     * lists are not given one there. A non-null value therefore marks a header in that flattened
     * list.
     */
    public String mCategoryName;

    /**
     *    "is_accredit": "1",   // '授权。1：需要授权，0：不需要',
     *             "name": "个人中..心",
     *             "is_autonym": "",  // 1 需要实名认证 0 不需要
     *             "code": "1609",   // 标识码 服务的唯一标识码
     *             "ico": "http://ul",
     *             "status": "1"  //  0,向接口入网推送的过程中，或内部接口上线操作中 1，正常 2，内部接口发布失败 3，接口已经发布失败
     */
    public String is_accredit;
    public String name;
    public String is_autonym;
    // 0:无需登录 1:需要登录
    public int is_login;
    public String code;
    public String ico;
    public String status;

    /**
     * is_login is printed inside quotes like the string fields even though it is an int, while
     * is_accredit is printed without quotes.
     */
    @Override
    public String toString() {
        return "AppItemBean{" +
                "is_accredit=" + is_accredit +
                ", name='" + name + '\'' +
                ", is_autonym='" + is_autonym + '\'' +
                ", is_login='" + is_login + '\'' +
                ", code='" + code + '\'' +
                ", ico='" + ico + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public String getIs_accredit() {
        return is_accredit;
    }

    public void setIs_accredit(String is_accredit) {
        this.is_accredit = is_accredit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_autonym() {
        return is_autonym;
    }

    public void setIs_autonym(String is_autonym) {
        this.is_autonym = is_autonym;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void setmCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }
}
