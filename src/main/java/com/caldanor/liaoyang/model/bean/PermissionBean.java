/*
 * Serializable item of four public Strings, all null until assigned.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class PermissionBean implements Serializable {

    public String ico_url;
    public String id;
    public String name;
    public String time;
}
