/*
 * Shows only the activity_coordinator layout; its setup hooks are empty, so everything on screen
 * comes from that layout.
 */
package com.caldanor.liaoyang.ui.activity;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.CoordinatorPresenter;

/**
 * Demo screen of a collapsing app bar. Its presenter adds no requests.
 */
public class CoordinatorActivity extends BaseRxDisposableActivity<CoordinatorActivity, CoordinatorPresenter> {

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_coordinator;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CoordinatorPresenter createPresenter() {
        // The presenter is created, but nothing in this screen calls it.
        return new CoordinatorPresenter();
    }
}
