/*
 * Bus event that carries one int position, stored as given with no range check.
 */
package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * App中心 编辑和取消编辑切换事件
 */
public class EventAppEditerTabChange implements IEvent {

    public int position;

    public EventAppEditerTabChange(int position) {
        this.position = position;
    }
}
