package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.IconActivity;

// 我的头像
public class IconPresenter extends BasePresenter<IconActivity> {
}
