package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of service/getMyServiceAll (my, recent or a category): its title and its apps.
 */
public class AppCategoryItemBean implements Serializable {
    public String typename;
    public List<AppItemBean> child;

    public List<AppItemBean> getChild() {
        return child;
    }

    public void setChild(List<AppItemBean> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        return "AppCategoryItemBean{" +
                "typename='" + typename + '\'' +
                ", child=" + child +
                '}';
    }
}
