package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;

/**
 * Reply of the city account calls: code and message, and the requestId of a sent SMS code.
 */
public class BaseMagBean implements Serializable {
    private int code;
    private String msg;
    private String requestId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRequestId() {
        return requestId;
    }
}
