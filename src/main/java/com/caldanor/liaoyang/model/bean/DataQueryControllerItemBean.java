package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * One name/value row of a detail section. Header rows get a name only, so the value starts as "".
 */
public class DataQueryControllerItemBean implements Serializable {
    private String name = "";
    private String value = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
