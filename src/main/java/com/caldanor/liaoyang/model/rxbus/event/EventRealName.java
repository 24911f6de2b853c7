/*
 * Bus event carrying only a target type; the constructor replaces the field's default of 1.
 */
package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * App认证 实名认证事件
 */
public class EventRealName implements IEvent {

    public int targetType = 1; //-1表示h5，1表示原生

    public EventRealName(int targetType) {
        this.targetType = targetType;
    }
}
