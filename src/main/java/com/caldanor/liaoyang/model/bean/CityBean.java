package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * One row of the city choice list. cqlszx is the city's pinyin ("#" for history rows, "*" for
 * credit-score rows); getPinyin gives it upper-cased, or the name when there is none. Rows sort by
 * that pinyin, then by name.
 */
public class CityBean implements Comparable<CityBean>, Serializable {
    private String name;
    public String cityId;
    public String cqlszx;
    public boolean isHistory;
    public boolean isFirstItem;
    public boolean isCoin;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        if (cqlszx == null || cqlszx.isEmpty()) {
            return name == null ? "" : name.toUpperCase();
        }
        return cqlszx.toUpperCase();
    }

    @Override
    public int compareTo(CityBean o) {
        int c = getPinyin().compareTo(o.getPinyin());
        if (c != 0) {
            return c;
        }
        return String.valueOf(name).compareTo(String.valueOf(o.name));
    }
}
