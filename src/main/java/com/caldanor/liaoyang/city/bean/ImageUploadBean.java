package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;

/**
 * Reply of an image upload (url, path) and of a head portrait change (headPortraitUrl).
 */
public class ImageUploadBean implements Serializable {
    private String url;
    private String path;
    private String headPortraitUrl;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }
}
