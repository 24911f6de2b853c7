package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class BillBean implements Serializable {
    /**
     * createtime : 1542425709000
     * ico : http://127.0.0.1:8080/bxd/resources/images/default.png
     * ordername : APP支付-1 |  服务名称
     * orderno : P42018111701006085     订单编号
     * paymode : 微信支付     支付方式
     * price : 1.00     订单金额
     * status : 已完成    订单状态
     */

    public String createtime;
    public String ico;
    public String ordername;
    public String orderno;
    public String paymode;
    public String price;
    public String status;
}
