/*
 * Holds the user's home-screen data in public fields filled directly by a caller or parser. These
 * are account fields, a numeric score with a level, and many page URLs, some with display names.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class UserHomeInfoBean implements Serializable {

    //认证状态
    public int status;
    //是否实名认证
    public int is_attestation;//1是 0否
    public String name;
    public String login_phone;
    public String ico;
    /**
     * An int, so a missing value reads as 0, the same as a real zero.
     */
    public int num;
    /**
     * Kept as a String while num is an int, so any comparison of levels is textual.
     */
    public String level;
    public String city_id;
    public String syjl_url;
    //我要举证
    public String claim_url;
    //我要申诉
    public String sxts_url;

    public String wyjl_url;
    public String city_name;
    public String claim_text;

    public String num_name; //信用分名称
    public String xif_url; //信用分详情
    public String xif_name;
    public String xybg_url; //信用报告
    public String xybg_name;
    public String xyxf_url; //信用修复
    public String coupons_url; //红包礼品
    /**
     * An int flag, so it is 0 unless the source sets it.
     */
    public int coupons_isok;
    public String xyss_url; //信用曝光
    public String yyss_url; //信用奖励
    public String level_name; //信用等级名称【其它页面】
    /**
     * Also an int flag that defaults to 0 when absent.
     */
    public int is_setpwd;

    @Override
    public String toString() {
        // Prints only some of the fields and labels name as ordername. Later fields such as
        // claim_url, num_name and xyxf_url never appear.
        return "UserHomeInfoBean{" +
                "ordername='" + name + '\'' +
                ", is_attestation=" + is_attestation +
                ", login_phone='" + login_phone + '\'' +
                ", ico='" + ico + '\'' +
                ", status='" + status + '\'' +
                ", num=" + num +
                ", level=" + level +
                ", city_id=" + city_id +
                ", xif_url='" + xif_url + '\'' +
                ", xybg_url='" + xybg_url + '\'' +
                ", syjl_url='" + syjl_url + '\'' +
                ", wyjl_url='" + wyjl_url + '\'' +
                ", coupons_url='" + coupons_url + '\'' +
                ", city_name='" + city_name + '\'' +
                '}';
    }
}
