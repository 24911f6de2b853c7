/*
 * Serializable holder of four public Strings; age is kept as a String, not a number.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class PersonBaseInfoBean implements Serializable {
    public String name;
    public String sex;
    public String age;
    public String address;
}
