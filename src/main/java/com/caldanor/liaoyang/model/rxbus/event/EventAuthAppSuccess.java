/*
 * Bus event carrying a single code string, stored as given, possibly null.
 */
package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * App认证 回调成功 事件,点击桌面或我的应用
 */
public class EventAuthAppSuccess implements IEvent {

    public String code;

    public EventAuthAppSuccess(String code) {
        this.code = code;
    }
}
