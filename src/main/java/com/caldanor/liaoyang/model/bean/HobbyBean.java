/*
 * A hobby name with an isChecked flag that starts false.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class HobbyBean implements Serializable {
    public String hobbyName;

    public boolean isChecked;

}
