/*
 * Holds the NewsItemBean results of a search; toString prints the list.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CreditNewsSearchDataBean implements Serializable {

    public List<NewsItemBean> list;

    @Override
    public String toString() {
        return "CreditNewsSearchDataBean{" +
                "list=" + list +
                '}';
    }
}
