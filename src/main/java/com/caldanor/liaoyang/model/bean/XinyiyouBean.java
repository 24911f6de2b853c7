/*
 * Wraps one page of list results. The paging counts are Strings, and each row is a RowsBean of
 * public String fields. These fields sit on top of whatever BaseBean declares.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class XinyiyouBean extends BaseBean implements Serializable {

    public String total;
    public String records;
    public String page;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        public String orderIndex;

        public String jyxkzh;
        public String jdjs;
        public String fdmc;
        public String dhhm;
        public String jydz;
        public String lxsmc;//联系人名称
        public String pxsj;//排序时间
        public String fjs;
        public String xj;
        public String cws;
        public String id;
        public String tyshxydm;
        public String smallimageurl;
        public String bigimageurl;
        public String yb;
        public String ywdh;
        public String dj;
        public String clsj;
        public String jqmc;
        /**
         * This field is separate from orderIndex above. The two names differ only in case, so a
         * case-sensitive mapper fills each from its own key, and either may be null.
         */
        public String orderindex;
        public String pj;//评价
        public String cz;//餐桌
        public String fr;
        public String dz;//地址
    }
}
