package com.caldanor.liaoyang.city.bean;

/**
 * Client-side pair of a category's id and name, used to find a category's row in the apps list.
 */
public class FuwuBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
