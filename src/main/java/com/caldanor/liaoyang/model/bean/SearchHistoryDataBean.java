/*
 * Serializable wrapper around one list of SearchHistoryItemBean, null until assigned.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryDataBean implements Serializable {
    public List<SearchHistoryItemBean> list;
}
