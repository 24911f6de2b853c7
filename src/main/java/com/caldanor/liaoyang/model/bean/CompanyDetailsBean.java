package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * One category of company detail records: typeFlag matches the type of the detail sections, and
 * typeText is the tab label.
 */
public class CompanyDetailsBean implements Serializable {
    private String typeFlag;
    private String typeText;

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getTypeText() {
        return typeText;
    }
}
