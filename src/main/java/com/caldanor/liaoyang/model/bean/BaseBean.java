package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * Reply envelope: code 0 is success, msg is the server's text, data the payload.
 */
public class BaseBean<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
