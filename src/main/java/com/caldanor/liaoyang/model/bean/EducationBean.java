/*
 * Pairs a dic_id with a graduation_time string that holds a start~end range.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class EducationBean implements Serializable {

    /**
     * dic_id : 1
     * graduation_time : 2018.08~2022.09
     */

    public String dic_id;
    public String graduation_time;
}
