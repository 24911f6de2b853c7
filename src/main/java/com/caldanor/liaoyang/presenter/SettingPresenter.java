/*
 * Presenter for SettingActivity that adds nothing to BasePresenter; it only gives that screen a
 * typed presenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.SettingActivity;

/**
 * 描述：系统设置界面Presenter
 *
 */
public class SettingPresenter extends BasePresenter<SettingActivity> {

    public SettingPresenter() {
        super();
    }
}
