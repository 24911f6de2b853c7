package com.caldanor.liaoyang.model.rxbus.event;

import com.caldanor.liaoyang.model.rxbus.IEvent;

/**
 * 隐私协议登录页
 */
public class PswLoginInEvent implements IEvent {
}
