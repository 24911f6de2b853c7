package com.caldanor.liaoyang.model.rxbus;

/**
 * 事件接口
 */
public interface IEvent {
}
