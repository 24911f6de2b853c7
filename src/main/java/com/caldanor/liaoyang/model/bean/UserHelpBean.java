/*
 * Pairs a help entry's name with its url, both public strings that may be null.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class UserHelpBean implements Serializable {
    public String name;
    public String url;
}
