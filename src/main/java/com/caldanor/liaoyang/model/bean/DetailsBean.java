package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class DetailsBean implements Serializable {
    public String key;
    public String vlaue;
    public String orderIndex;//排序字段
    public String id;//--指标项id  用来区别字段

    /**
     * clsj : clsj
     * fr : fr
     * jydz : jydz
     * jyxkzh : jyxkzh
     * ywdh : ywdh
     */

    public String clsj;//--------------CLSJ    发证时间
    public String fr;//----------FR  发证伪码
    public String jydz;//  营业执照号码
    public String jyxkzh;//--------------JYXKZH
    public String ywdh;//-------------YWDH         营业执照编号
}
