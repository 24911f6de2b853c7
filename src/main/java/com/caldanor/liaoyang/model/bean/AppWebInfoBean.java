/*
 * Serializable holder with one field, a url string, and no behavior.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class AppWebInfoBean implements Serializable {

    public String url;

}
