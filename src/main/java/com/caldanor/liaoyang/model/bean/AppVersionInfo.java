package com.caldanor.liaoyang.model.bean;

/**
 * Reply of common/queryVersionNumber: the newest version code, its update level (1 = forced),
 * the release notes and the download address.
 */
public class AppVersionInfo {

    private int code;
    private int updateLevel;
    private String describe;
    private String url;

    public int getCode() {
        return code;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUrl() {
        return url;
    }
}
