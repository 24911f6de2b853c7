/*
 * Holds two lists: hot_list of HomeAdItemBean entries and new_list of NewsItemBean entries.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CreditNewsDataBean implements Serializable {
    public List<HomeAdItemBean> hot_list;
    public List<NewsItemBean> new_list;

    @Override
    public String toString() {
        return "CreditNewsDataBean{" +
                "hot_list=" + hot_list +
                ", new_list=" + new_list +
                '}';
    }
}
