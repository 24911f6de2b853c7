package com.caldanor.liaoyang.model.rxbus.event;

/**
 * 退出当前接口  改变状态的事件
 */
public class ExistEvent {
}
