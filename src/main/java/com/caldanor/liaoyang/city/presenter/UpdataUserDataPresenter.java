/*
 * Binds BasePresenter to UpdataUserDataActivity and adds no requests or state.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.UpdataUserDataActivity;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class UpdataUserDataPresenter extends BasePresenter<UpdataUserDataActivity>{
}
