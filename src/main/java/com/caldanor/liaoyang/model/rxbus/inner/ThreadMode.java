package com.caldanor.liaoyang.model.rxbus.inner;

/**
 * Thread a @Subscribe method asks to receive its events on.
 */
public enum ThreadMode {
    MAIN_THREAD,
    POSTING
}
