/*
 * Serializable data object with private String and Object fields, each with a plain getter and
 * setter that store and return the value unchanged. No constructor is declared, so every field is
 * null until set. No serialVersionUID is declared either, so the JVM derives one from the class
 * shape, and adding or removing a field stops older serialized copies from reading back.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class LegalPersonBean implements Serializable {

    private String xybsm;
    private String qymc;
    private String yyzzzch;
    private String dqm;
    /**
     * The Object-typed fields here and below are serialized with the object, so the runtime value
     * stored in each must itself be Serializable or null, or writing fails with
     * NotSerializableException.
     */
    private Object jgdm;
    private Object nsrsbh;
    private Object nsrsbm;
    private String qyzt;
    private Object bmdjzh;
    private String tyshxydm;
    /**
     * This field is Object-typed and nothing here restricts what is stored, so check its runtime
     * type before casting.
     */
    private Object tyshxydmFlag;
    private String qylb;
    /**
     * insertTime is a String, not a date type, and nothing here parses it.
     */
    private String insertTime;
    private String qylb1;
    private String qylb2;
    private String fr;

    public String getXybsm() {
        return xybsm;
    }

    public void setXybsm(String xybsm) {
        this.xybsm = xybsm;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getYyzzzch() {
        return yyzzzch;
    }

    public void setYyzzzch(String yyzzzch) {
        this.yyzzzch = yyzzzch;
    }

    public String getDqm() {
        return dqm;
    }

    public void setDqm(String dqm) {
        this.dqm = dqm;
    }

    public Object getJgdm() {
        return jgdm;
    }

    public void setJgdm(Object jgdm) {
        this.jgdm = jgdm;
    }

    public Object getNsrsbh() {
        return nsrsbh;
    }

    public void setNsrsbh(Object nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public Object getNsrsbm() {
        return nsrsbm;
    }

    public void setNsrsbm(Object nsrsbm) {
        this.nsrsbm = nsrsbm;
    }

    public String getQyzt() {
        return qyzt;
    }

    public void setQyzt(String qyzt) {
        this.qyzt = qyzt;
    }

    public Object getBmdjzh() {
        return bmdjzh;
    }

    public void setBmdjzh(Object bmdjzh) {
        this.bmdjzh = bmdjzh;
    }

    public String getTyshxydm() {
        return tyshxydm;
    }

    public void setTyshxydm(String tyshxydm) {
        this.tyshxydm = tyshxydm;
    }

    /**
     * Returns the stored Object as is; casting it to one specific type throws ClassCastException
     * if a value of a different type was set.
     */
    public Object getTyshxydmFlag() {
        return tyshxydmFlag;
    }

    public void setTyshxydmFlag(Object tyshxydmFlag) {
        this.tyshxydmFlag = tyshxydmFlag;
    }

    public String getQylb() {
        return qylb;
    }

    public void setQylb(String qylb) {
        this.qylb = qylb;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getQylb1() {
        return qylb1;
    }

    public void setQylb1(String qylb1) {
        this.qylb1 = qylb1;
    }

    public String getQylb2() {
        return qylb2;
    }

    public void setQylb2(String qylb2) {
        this.qylb2 = qylb2;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }
}
