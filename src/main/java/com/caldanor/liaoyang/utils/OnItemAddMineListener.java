/*
 * Single callback that hands over the AppItemBean being added.
 */
package com.caldanor.liaoyang.utils;

import com.caldanor.liaoyang.model.bean.AppItemBean;

/**
 * 点击添加item到我的
 */

public interface OnItemAddMineListener {

    void onItemAdd(AppItemBean appItemBean);
}
