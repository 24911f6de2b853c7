package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.AppealSuccessActivity;

public class AppealSuccessPresenter extends BasePresenter<AppealSuccessActivity> {

    public AppealSuccessPresenter() {
    }
}
