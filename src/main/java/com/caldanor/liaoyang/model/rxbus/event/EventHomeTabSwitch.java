/*
 * Bus event carrying two ints, a position and an address, stored exactly as passed to the
 * constructor.
 */
package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * 首页tab切换事件
 */
public class EventHomeTabSwitch implements IEvent {

    public int position;
    public int address;

    public EventHomeTabSwitch(int position, int address) {
        this.position = position;
        this.address = address;
    }
}
