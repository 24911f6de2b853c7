/*
 * Holds one permission entry with name, subtitle, time text and a status string; time starts with
 * a fixed preset value.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class BreakPermissionBean implements Serializable {
    public String name;
    public String subtitle;
    public String time = "2018.11.11 09:00";
    //    0 正常  1 已撤销
    public String status;
}
