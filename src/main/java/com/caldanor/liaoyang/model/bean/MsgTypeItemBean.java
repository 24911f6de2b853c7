/*
 * Serializable item made of four public Strings and an int count that defaults to 0.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class MsgTypeItemBean implements Serializable {
    public String code;
    public String ico;
    public String name;
    public int count;
    public String title;

    /**
     * Prints the name field under the label ordername and quotes count, so name b with count 2
     * prints ordername='b', count='2'.
     */
    @Override
    public String toString() {
        return "MsgTypeItemBean{" +
                "code='" + code + '\'' +
                ", ico='" + ico + '\'' +
                ", ordername='" + name + '\'' +
                ", count='" + count + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
