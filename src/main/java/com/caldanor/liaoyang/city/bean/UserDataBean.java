/*
 * Holds the account as fields with getters only; no method of the class changes a field, so the
 * values stay as they were when the object was filled.
 */
package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;

/**
 * The logged-in user's account (app/account/queryAccountInfo).
 */
public class UserDataBean implements Serializable {
    private int id;
    private String acId;
    private String userName;
    private String name;
    private String telephone;
    private String headPortraitUrl;
    /**
     * Kept as an int and read as 0 when absent.
     */
    private int isAttestation;
    /**
     * Also 0 when absent, which cannot be told apart from a real score of 0.
     */
    private int creditScore;
    private String creditScoreName;
    private String creditLevelName;

    public int getId() {
        return id;
    }

    public String getAcId() {
        return acId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public int getIsAttestation() {
        return isAttestation;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public String getCreditScoreName() {
        return creditScoreName;
    }

    public String getCreditLevelName() {
        return creditLevelName;
    }
}
