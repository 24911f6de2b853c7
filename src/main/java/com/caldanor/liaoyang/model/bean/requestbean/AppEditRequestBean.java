/*
 * Wraps the list of AppEditItemParms entries for an app-edit request.
 */
package com.caldanor.liaoyang.model.bean.requestbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppEditRequestBean implements Serializable{
    /**
     * Starts as an empty ArrayList, so callers can add entries right away without a null check.
     */
    public List<AppEditItemParms> servicelist = new ArrayList<>();

    @Override
    public String toString() {
        // The list prints each entry through its own toString, so one entry with code a prints as
        // servicelist=[AppEditItemParms{code='a'}].
        return "AppEditRequestBean{" +
                "servicelist=" + servicelist +
                '}';
    }
}
