/*
 * Serializable pair of an action type and a nested JPushMsgExtBean.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class JPushMsgBean implements Serializable {
    public String actionType;
    public JPushMsgExtBean intentData;

    /**
     * Embeds intentData's own toString, or the text null when it is unset.
     */
    @Override
    public String toString() {
        return "JPushMsgBean{" +
                "actionType='" + actionType + '\'' +
                ", intentData=" + intentData +
                '}';
    }
}
