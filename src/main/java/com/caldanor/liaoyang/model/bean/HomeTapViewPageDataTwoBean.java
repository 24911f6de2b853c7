/*
 * Holds a list of records whose id and name are private with getters only, while the two decision
 * dates are public fields with no getters.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of double-publicity records (licences or penalties).
 */
public class HomeTapViewPageDataTwoBean implements Serializable {
    /**
     * Has no setter, so it cannot be filled through this class's methods.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String xzxdrmc;//行政相对人名称
        public String cfjdrq;//处罚决定日期
        public String xkjdrq;//许可决定日期

        public String getId() {
            return id;
        }

        public String getXzxdrmc() {
            return xzxdrmc;
        }
    }
}
