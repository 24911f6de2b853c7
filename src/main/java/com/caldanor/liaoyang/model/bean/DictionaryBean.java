/*
 * One dictionary entry with id, name and type strings, plus an isChecked flag that starts false.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class DictionaryBean implements Serializable {
    public String id;
    public String name;
    public String type;

    public boolean isChecked;

}
