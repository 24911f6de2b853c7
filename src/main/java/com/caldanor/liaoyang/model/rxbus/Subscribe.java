/*
 * Runtime-visible method annotation that marks event bus subscriber methods, with a thread mode
 * that defaults to the main thread.
 */
package com.caldanor.liaoyang.model.rxbus;

import com.caldanor.liaoyang.model.rxbus.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解用于需要订阅者订阅事件的方法上
 */
@Retention(RetentionPolicy.RUNTIME)  //该注解,在其注解的类或方法中，在运行时是有效的
@Target(ElementType.METHOD)         // 该注解作用在方法上
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;  //默认订阅者在主线程接收事件
}
