package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * Posted after a successful real-name verification, with the verified name.
 */
public class IdentifyEvent implements IEvent {

    public String realName;

    public IdentifyEvent(String realName) {
        this.realName = realName;
    }
}
