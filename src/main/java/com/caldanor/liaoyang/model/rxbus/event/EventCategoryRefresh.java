package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * 分类页刷新事件
 */
public class EventCategoryRefresh implements IEvent {
}
