package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One section of a company's detail info: its name, value and type, and the name/value rows shown
 * under it.
 */
public class DataQueryControllerBean implements Serializable {
    private String name;
    private String value;
    private String type;
    private List<DataQueryControllerItemBean> itemList;
    private int size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataQueryControllerItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<DataQueryControllerItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
