/*
 * Describes one city by name, a cqlszx flag string and an id; per the sample, scorelist entries
 * carry city_id instead of id.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class CityItemBean implements Serializable {
    /**
     * ordername : 大庆
     * cqlszx : 1
     * id : 2
     */

    public String name;
    public String cqlszx;
    public String id;
    public String city_id;

    @Override
    public String toString() {
        // Labels name as ordername and leaves out city_id.
        return "CityItemBean{" +
                "ordername='" + name + '\'' +
                ", cqlszx='" + cqlszx + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
