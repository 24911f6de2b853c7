/*
 * Serializable group of six public int fields, each 0 until assigned, with no logic.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class PersonInfoStatusBean implements Serializable {

    public int t1;
    public int t2;
    public int t3;
    public int t4;
    public int t5;
    public int t6;

}
