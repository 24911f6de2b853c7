/*
 * Holds a single img_url string for an avatar update; it is null until set.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class UpdateAvatarBean implements Serializable {
    public String img_url;
}
