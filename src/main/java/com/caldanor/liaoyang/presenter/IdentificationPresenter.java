package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.IdentificationActivity;

// 选择认证类型
public class IdentificationPresenter extends BasePresenter<IdentificationActivity> {
}
