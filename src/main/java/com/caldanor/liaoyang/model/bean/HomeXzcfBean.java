package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * One administrative penalty record.
 */
public class HomeXzcfBean implements Serializable {
    public String xzcfjdswh;//行政处罚决定书文号
    public String xzxdrlb;//对象类别
    public String xzxdrmc;//行政相对人名称
    public String xzxdrdm_1;//统一社会信用代码
    public String fddbrxm;//法定代表人
    public String fddbrzjhm;//法定代表人证件号码
    public String wfxwlx;//违法行为类型
    public String fkje;//罚款金额(万元)
    public String cfycq;//处罚有效期
    public String gsjzrq;//公示截止期
    public String cfjg;//处罚机关
    public String cfjgtystydm;//处罚机关统一社会信用代码
    public String sjlydw;//数据来源单位
    public String sjlydwtyshxydm;//数据来源单位统一社会信用代码
    private String cfSy;//违法事实
    private String cfYj;//处罚依据
    private String cfNr;//处罚内容
    private Object cfJdrqText;//处罚决定日期
    private String bz;//备注

    public String getCfSy() {
        return cfSy;
    }

    public String getCfYj() {
        return cfYj;
    }

    public String getCfNr() {
        return cfNr;
    }

    public Object getCfJdrqText() {
        return cfJdrqText;
    }

    public String getBz() {
        return bz;
    }
}
