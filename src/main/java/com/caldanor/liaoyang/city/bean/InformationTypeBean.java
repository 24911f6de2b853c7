package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Information columns of the credit tab (getInformationType): one entry per column, each with
 * its display name and the column code the column's banner and content lists are asked by.
 */
public class InformationTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String columncode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColumncode() {
            return columncode;
        }

        public void setColumncode(String columncode) {
            this.columncode = columncode;
        }
    }
}
