/*
 * Serializable group holding a name, codes and a list of NewsItemBean entries.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeCategoryBean implements Serializable {

    public List<NewsItemBean> goods_list;
    public String code;
    public int type;
    public String name;
    public String title;
    public int is_login;
    /**
     * The explicit false matches Java's default; nothing here ever changes it.
     */
    public boolean isLoading = false;
}
