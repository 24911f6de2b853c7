/*
 * Serializable holder of one int count, 0 by default; toString quotes it, so a count of 3 prints
 * as MsgCountBean{count='3'}.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class MsgCountBean implements Serializable {
    public int count;

    @Override
    public String toString() {
        return "MsgCountBean{" +
                "count='" + count + '\'' +
                '}';
    }
}
