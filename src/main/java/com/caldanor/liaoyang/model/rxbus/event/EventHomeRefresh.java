package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * 首页刷新接口
 */
public class EventHomeRefresh implements IEvent {
}
