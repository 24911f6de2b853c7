/*
 * Holds contact strings: an email address and the two account numbers qq_num and wx_num.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class ContactInfoBean implements Serializable {

    public String email;
    public String qq_num;
    public String wx_num;
}
