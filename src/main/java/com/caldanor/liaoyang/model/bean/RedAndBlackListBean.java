/*
 * Holds a list of entries, each with a company name, a source table and a receive date, all
 * strings exposed through getters only.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of red or black list entries.
 */
public class RedAndBlackListBean implements Serializable {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean implements Serializable {
        private String companyname;
        private String sourcetable;
        /**
         * Kept as the raw string with no parsing or format check.
         */
        private String receivedate;

        public String getCompanyname() {
            return companyname;
        }

        public String getSourcetable() {
            return sourcetable;
        }

        public String getReceivedate() {
            return receivedate;
        }
    }
}
