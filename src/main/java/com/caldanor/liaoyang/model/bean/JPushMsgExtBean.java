/*
 * Serializable holder of url, code and title strings.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class JPushMsgExtBean implements Serializable {

    public String url;
    public String code;
    public String title;

    /**
     * Prints only url; code and title never appear in this text.
     */
    @Override
    public String toString() {
        return "JPushMsgExtBean{" +
                "url='" + url + '\'' +
                '}';
    }
}
