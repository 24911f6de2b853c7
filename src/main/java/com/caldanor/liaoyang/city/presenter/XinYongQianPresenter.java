/*
 * Binds BasePresenter to XinYongQianActivity and adds no requests or state.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.XinYongQianActivity;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class XinYongQianPresenter extends BasePresenter<XinYongQianActivity> {
}
