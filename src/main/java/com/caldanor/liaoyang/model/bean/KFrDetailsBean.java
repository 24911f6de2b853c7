/*
 * Holds one record as a flat, mutable data object made of String fields, Object-typed fields, two
 * long fields and getter/setter pairs. Many fields are public, so callers can read and write them
 * directly or through the accessors, and both routes touch the same storage. No field is
 * validated, converted or defaulted beyond Java's own defaults, so a value reads back exactly as
 * it was set, null included.
 */
package com.caldanor.liaoyang.model.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String and Object field
 * null and both long fields 0 until something assigns them. The class does not implement
 * Serializable, so passing an instance to ObjectOutputStream fails with NotSerializableException.
 */
public class KFrDetailsBean {

    /**
     * Public String fields like this one can be assigned directly, bypassing the setter; the
     * getter then returns whatever was last written by either route.
     */
    public String xzxdrlb;
    public String xzxdrmc;
    public String xzxdrdm_1;
    /**
     * The five Object-typed code fields accept a value of any type, so whatever a getter returns
     * must be cast or converted with toString before use, and null is a normal result.
     */
    private Object xzxdrdm_2;
    private Object xzxdrdm_3;
    private Object xzxdrdm_4;
    private Object xzxdrdm_5;
    private Object xzxdrdm_6;
    public String fddbrxm;
    /**
     * This field is private, so it is reachable only through getFddbrzjlx and setFddbrzjlx, unlike
     * the public field next to it.
     */
    private String fddbrzjlx;
    public String fddbrzjhm;
    /**
     * zjlx and zjhm are Object-typed like the code fields above, and any value set here is
     * returned unchanged.
     */
    private Object zjlx;
    private Object zjhm;
    public String xzcfjdswh;
    public String wfxwlx;
    public String cfsy;
    public String cfyj;
    private String cflb;
    public String cfnr;
    public String fkje;
    /**
     * ms and zkdx are also Object-typed and stay null until set.
     */
    private Object ms;
    private Object zkdx;
    public String cfjdrq;
    public String cfycq;
    public String gsjzrq;
    public String cfjg;
    public String cfjgtystydm;
    public String sjlydw;
    public String sjlydwtyshxydm;
    /**
     * From here on the private fields can be reached only through accessors; isvalid and isdelete
     * are Strings, so compare them with equals rather than ==.
     */
    private String bz;
    private String reportstate;
    private String sourcetype;
    private String reportusercode;
    private String reportdeptcode;
    private String updateusercode;
    private String updatedeptcode;
    private String dissenttype;
    private String isvalid;
    private String isdelete;
    /**
     * These are primitive longs, so an unset value reads as 0 rather than null, and a reader
     * cannot tell 0 from a value that was never set.
     */
    private long reporttime;
    private long updatetime;
    /**
     * This field is Object-typed, returned as set, and null by default.
     */
    private Object etablename;
    private String id;
    /**
     * The remaining fields are public Strings with no accessors in this class, so code can only
     * read and write them as fields.
     */
    public String dqzt;
    public String xzxkjdswh;
    public String xzxkjdsmc;
    public String xkbh;
    public String xknr;//行政许可内容
    public String xkjdrq;
    public String yxqz; //有效期起始日期
    public String yxqzi;//有效期终止日期
    public String xkzsmc;//许可证书名称
    public String xkjg;//许可机关
    public String xkjgtystydm;
    public String xklb;//行政许可类别

    /**
     * Returns the String field gsjzrq typed as Object, so a caller that wants a String must cast
     * it; on a null value toString throws NullPointerException, while String.valueOf gives "null".
     * The field is public, so writes go straight to it.
     */
    public Object getGsjzrq() {
        return gsjzrq;
    }

    public Object getEtablename() {
        return etablename;
    }

    public void setEtablename(Object etablename) {
        this.etablename = etablename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzxdrlb() {
        return xzxdrlb;
    }

    public void setXzxdrlb(String xzxdrlb) {
        this.xzxdrlb = xzxdrlb;
    }

    public String getXzxdrmc() {
        return xzxdrmc;
    }

    public void setXzxdrmc(String xzxdrmc) {
        this.xzxdrmc = xzxdrmc;
    }

    public String getXzxdrdm_1() {
        return xzxdrdm_1;
    }

    public void setXzxdrdm_1(String xzxdrdm_1) {
        this.xzxdrdm_1 = xzxdrdm_1;
    }

    public Object getXzxdrdm_2() {
        return xzxdrdm_2;
    }

    public void setXzxdrdm_2(Object xzxdrdm_2) {
        this.xzxdrdm_2 = xzxdrdm_2;
    }

    public Object getXzxdrdm_3() {
        return xzxdrdm_3;
    }

    public void setXzxdrdm_3(Object xzxdrdm_3) {
        this.xzxdrdm_3 = xzxdrdm_3;
    }

    public Object getXzxdrdm_4() {
        return xzxdrdm_4;
    }

    public void setXzxdrdm_4(Object xzxdrdm_4) {
        this.xzxdrdm_4 = xzxdrdm_4;
    }

    public Object getXzxdrdm_5() {
        return xzxdrdm_5;
    }

    public void setXzxdrdm_5(Object xzxdrdm_5) {
        this.xzxdrdm_5 = xzxdrdm_5;
    }

    public Object getXzxdrdm_6() {
        return xzxdrdm_6;
    }

    public void setXzxdrdm_6(Object xzxdrdm_6) {
        this.xzxdrdm_6 = xzxdrdm_6;
    }

    public String getFddbrxm() {
        return fddbrxm;
    }

    public void setFddbrxm(String fddbrxm) {
        this.fddbrxm = fddbrxm;
    }

    public String getFddbrzjlx() {
        return fddbrzjlx;
    }

    public void setFddbrzjlx(String fddbrzjlx) {
        this.fddbrzjlx = fddbrzjlx;
    }

    /**
     * Read through this getter or directly, since the field is public; writes go straight to the
     * field.
     */
    public String getFddbrzjhm() {
        return fddbrzjhm;
    }


    public Object getZjlx() {
        return zjlx;
    }

    public void setZjlx(Object zjlx) {
        this.zjlx = zjlx;
    }

    public Object getZjhm() {
        return zjhm;
    }

    public void setZjhm(Object zjhm) {
        this.zjhm = zjhm;
    }

    public String getXzcfjdswh() {
        return xzcfjdswh;
    }

    public void setXzcfjdswh(String xzcfjdswh) {
        this.xzcfjdswh = xzcfjdswh;
    }

    public String getWfxwlx() {
        return wfxwlx;
    }

    public void setWfxwlx(String wfxwlx) {
        this.wfxwlx = wfxwlx;
    }

    public String getCfsy() {
        return cfsy;
    }

    public void setCfsy(String cfsy) {
        this.cfsy = cfsy;
    }

    public String getCfyj() {
        return cfyj;
    }

    public void setCfyj(String cfyj) {
        this.cfyj = cfyj;
    }

    public String getCflb() {
        return cflb;
    }

    public void setCflb(String cflb) {
        this.cflb = cflb;
    }

    public String getCfnr() {
        return cfnr;
    }

    public void setCfnr(String cfnr) {
        this.cfnr = cfnr;
    }

    public Object getMs() {
        return ms;
    }

    public void setMs(Object ms) {
        this.ms = ms;
    }

    public Object getZkdx() {
        return zkdx;
    }

    public void setZkdx(Object zkdx) {
        this.zkdx = zkdx;
    }

    public String getCfjdrq() {
        return cfjdrq;
    }

    public void setCfjdrq(String cfjdrq) {
        this.cfjdrq = cfjdrq;
    }

    public String getCfycq() {
        return cfycq;
    }

    public void setCfycq(String cfycq) {
        this.cfycq = cfycq;
    }

    public String getCfjg() {
        return cfjg;
    }

    public void setCfjg(String cfjg) {
        this.cfjg = cfjg;
    }

    public String getCfjgtystydm() {
        return cfjgtystydm;
    }

    public void setCfjgtystydm(String cfjgtystydm) {
        this.cfjgtystydm = cfjgtystydm;
    }

    public String getSjlydw() {
        return sjlydw;
    }

    public void setSjlydw(String sjlydw) {
        this.sjlydw = sjlydw;
    }

    public String getSjlydwtyshxydm() {
        return sjlydwtyshxydm;
    }

    public void setSjlydwtyshxydm(String sjlydwtyshxydm) {
        this.sjlydwtyshxydm = sjlydwtyshxydm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The report and update fields below are plain Strings with no format check, and each setter
     * stores whatever it is given.
     */
    public String getReportstate() {
        return reportstate;
    }

    public void setReportstate(String reportstate) {
        this.reportstate = reportstate;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getReportusercode() {
        return reportusercode;
    }

    public void setReportusercode(String reportusercode) {
        this.reportusercode = reportusercode;
    }

    public String getReportdeptcode() {
        return reportdeptcode;
    }

    public void setReportdeptcode(String reportdeptcode) {
        this.reportdeptcode = reportdeptcode;
    }

    public String getUpdateusercode() {
        return updateusercode;
    }

    public void setUpdateusercode(String updateusercode) {
        this.updateusercode = updateusercode;
    }

    public String getUpdatedeptcode() {
        return updatedeptcode;
    }

    public void setUpdatedeptcode(String updatedeptcode) {
        this.updatedeptcode = updatedeptcode;
    }

    public String getDissenttype() {
        return dissenttype;
    }

    public void setDissenttype(String dissenttype) {
        this.dissenttype = dissenttype;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }


    /**
     * Returns 0 when setReporttime was never called, because the field is a primitive long.
     */
    public long getReporttime() {
        return reporttime;
    }

    public void setReporttime(long reporttime) {
        this.reporttime = reporttime;
    }

    /**
     * Same as getReporttime: it returns 0 until set.
     */
    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
