/*
 * Event bus contract: register and unregister subscribers, and post plain or sticky events.
 */
package com.caldanor.liaoyang.model.rxbus;

public interface IBus {

    void register(Object object);    //注册

    void unregister(Object object);  //解绑

    void post(IEvent event);       //发送事件到所有订阅者

    void postSticky(IEvent event);       // 发送粘性事件到所有订阅者
}
