/*
 * Serializable pair of two public Strings; toString quotes both, and a null field prints as
 * 'null', e.g. MsgListItemBean{ico_url='null', text='hi'}.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class MsgListItemBean implements Serializable {
    public String ico_url;

    public String text;


    @Override
    public String toString() {
        return "MsgListItemBean{" +
                "ico_url='" + ico_url + '\'' +
                ", text='" + text + '\'' +
                '}';
    }


}
