/*
 * Serializable holder of three String id fields, each null until set.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class JobInfoBean implements Serializable {
    public String dic_hy_id;
    public String dic_qy_id;
    public String dic_zw_id;
}
