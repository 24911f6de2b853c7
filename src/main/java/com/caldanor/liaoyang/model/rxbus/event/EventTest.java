package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * 测试事件
 */
public class EventTest implements IEvent {
}
