/*
 * Serializable page of PermissionBean items; count is stored separately and is not derived from
 * list.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyPermissionDataBean implements Serializable {
    public List<PermissionBean> list;
    public int  count;

}
