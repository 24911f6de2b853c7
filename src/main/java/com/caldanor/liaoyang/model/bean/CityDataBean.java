/*
 * Groups city entries into three CityItemBean lists: list, scorelist and historylist.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityDataBean implements Serializable {

    /**
     * historylist : [{"ordername":"大庆","cqlszx":"1","id":"2"},{"ordername":"长沙","cqlszx":"0","id":"3"}]
     * list : [{"ordername":"北京","cqlszx":"0","id":"2"}]
     * scorelist : [{"ordername":"长沙","cqlszx":"0","city_id":"5"}]
     */

    public List<CityItemBean> list;
    public List<CityItemBean> scorelist;
    /**
     * Starts as an empty list rather than null, so it can be read even if nothing assigns it; the
     * other two lists begin as null.
     */
    public List<CityItemBean> historylist = new ArrayList<>();

    @Override
    public String toString() {
        return "CityDataBean{" +
                "list=" + list +
                ", scorelist=" + scorelist +
                ", historylist=" + historylist +
                '}';
    }
}
