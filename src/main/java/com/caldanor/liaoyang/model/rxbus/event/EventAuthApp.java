/*
 * Bus event carrying an auth code, a success flag and a target type; the constructor overwrites
 * the field defaults of false and 1.
 */
package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * App认证 回调事件
 */
public class EventAuthApp implements IEvent {

    public String code;
    public boolean isAuthSuccess = false;
    public int targetType = 1; //-1表示h5，1表示原生

    public EventAuthApp(String code, boolean isAuthSuccess, int targetType) {
        this.code = code;
        this.isAuthSuccess = isAuthSuccess;
        this.targetType = targetType;
    }
}
