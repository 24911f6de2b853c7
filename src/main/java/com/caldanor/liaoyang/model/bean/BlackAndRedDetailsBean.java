package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a red or black list entry. breakfaithcontent packs "key ж value" pairs separated by Ψ.
 */
public class BlackAndRedDetailsBean implements Serializable {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean implements Serializable {
        private String breakfaithcontent;

        public String getBreakfaithcontent() {
            return breakfaithcontent;
        }
    }
}
