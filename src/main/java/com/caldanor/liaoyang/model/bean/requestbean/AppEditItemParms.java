/*
 * Holds one service code for an app-edit request; AppEditRequestBean prints each list entry
 * through this toString.
 */
package com.caldanor.liaoyang.model.bean.requestbean;

import java.io.Serializable;

public class AppEditItemParms implements Serializable {
    public String code;

    @Override
    public String toString() {
        return "AppEditItemParms{" +
                "code='" + code + '\'' +
                '}';
    }
}
