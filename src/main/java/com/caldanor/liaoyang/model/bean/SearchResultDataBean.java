/*
 * Serializable pair of two NewsItemBean lists.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultDataBean implements Serializable {
    public List<NewsItemBean> list;
    public List<NewsItemBean> applicationList;

    /**
     * Both lists print via their own toString; NewsItemBean defines none, so each item shows as
     * its class name and hash code, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "SearchResultDataBean{" +
                "list=" + list +
                ", applicationList=" + applicationList +
                '}';
    }
}
