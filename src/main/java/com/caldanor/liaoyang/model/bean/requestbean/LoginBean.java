/*
 * Holds the phone and v_code for a login request; each starts with a fixed default until the
 * caller overwrites it.
 */
package com.caldanor.liaoyang.model.bean.requestbean;

import java.io.Serializable;

/**
 * 描述：登陆请求的Rb
 */

public class LoginBean implements Serializable{
    public String phone="10000000000";
    public String v_code="123456";
}
