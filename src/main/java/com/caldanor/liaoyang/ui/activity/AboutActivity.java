/*
 * Runs the About screen. It sets the title and opens AppWebViewActivity when the user protocol row
 * is tapped. The lifecycle hooks initData and initAction are left empty.
 */
package com.caldanor.liaoyang.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.AboutPresenter;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.ui.view.BackTileView;

/**
 * Describe: 关于
 */
public class AboutActivity extends BaseRxDisposableActivity<AboutActivity, AboutPresenter> {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_user_protocol)
    ArrowLayoutView arlUserProtocol;
    @BindView(R.id.arlVersion)
    ArrowLayoutView arlVersion;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // The title is set in code on the BackTileView rather than taken from the layout.
        titleView.setTitleText("关于");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    /**
     * Both rows are routed to this one handler, and the view id decides what happens.
     */
    @OnClick({R.id.arl_user_protocol, R.id.arlVersion})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.arl_user_protocol) {
            // The Bundle carries the int extra target set to 1 into AppWebViewActivity, so that
            // screen knows which content was requested.
            Bundle bundle = new Bundle();
            bundle.putInt("target", 1);
            goActivity(bundle, AppWebViewActivity.class);
        }
    }

}
