package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * 给HomeFragment的Fragment发送消息
 */
public class EventSendMsg implements IEvent {
}
