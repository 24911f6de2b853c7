/*
 * Serializable record made only of public String fields; isAdmin and isDelete are Strings, so
 * compare them with equals instead of treating them as booleans.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class RegisterDataBean   implements Serializable {
    public String orderNum;
    public String userName;
    public String loginName;
    public String passWord;
    public String address;
    public String birthday;
    public String sex;
    public String mail;
    public String telephone;
    public String mobile;
    public String identityCode;
    public String createDate;
    public String id;
    public String isAdmin;
    public String isDelete;
    public String isCertification;
    public String isCertificationText;//是否一级认证
    public String smsContent;
}
