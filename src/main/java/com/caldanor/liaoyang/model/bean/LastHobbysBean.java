/*
 * Serializable holder for one String of ids, read and written directly as a public field.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class LastHobbysBean implements Serializable {
    public String ids;
}
