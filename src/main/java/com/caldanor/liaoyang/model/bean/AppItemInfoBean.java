/*
 * Holds the details of one service entry, with the same keys as AppItemBean plus a message string.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class AppItemInfoBean implements Serializable {

    /**
     * is_accredit : 1
     * name : permission.do
     * is_autonym : 1
     * code : 1111
     * ico : string
     * is_login : 0
     * message : string
     */

    public String is_accredit;
    public String name;
    public String is_autonym;
    /**
     * code is an int here, whereas AppItemBean keeps it as a String, so the two must be converted
     * before they are compared.
     */
    public int code;
    public String ico;
    public int is_login;
    public String message;

    @Override
    public String toString() {
        return "AppItemInfoBean{" +
                "is_accredit='" + is_accredit + '\'' +
                ", name='" + name + '\'' +
                ", is_autonym='" + is_autonym + '\'' +
                ", code='" + code + '\'' +
                ", ico='" + ico + '\'' +
                ", is_login='" + is_login + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

}
