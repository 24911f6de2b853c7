/*
 * Wraps a set of bill records: a total count and the list of BillBean entries.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class BillDataBean implements Serializable {

    /**
     * count : 1
     * list : [{"createtime":1542425709000,"ico":"http://127.0.0.1:8080/bxd/resources/images/default.png","ordername":"APP支付-1 | 服务名称","orderno":"P42018111701006085","paymode":"微信支付","price":"1.00","status":"已完成"}]
     */

    public int count;
    /**
     * Nothing here ties count to list.size(); the two are stored as received.
     */
    public List<BillBean> list;
}
