/*
 * Holds an assessment time, grade and score, all as strings, with no behavior.
 */
package com.caldanor.liaoyang.model.bean;

public class DingXiangFenBean {

    /**
     * 评估时间
     */
    public String assessTime;

    /**
     * 评估等级
     */
    public String grade;

    /**
     * 等级积分
     */
    public String creditScore;
}
