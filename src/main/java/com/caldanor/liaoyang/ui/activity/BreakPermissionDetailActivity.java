/*
 * Breach detail screen: it binds the icon, name, status and content views, sets the title, and
 * supplies BreakPermissionDetailPresenter through createPresenter.
 */
package com.caldanor.liaoyang.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.BreakPerDetailContract;
import com.caldanor.liaoyang.presenter.BreakPermissionDetailPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;

/**
 * 违约详情
 */
public class BreakPermissionDetailActivity extends BaseRxDisposableActivity<BreakPermissionDetailActivity, BreakPermissionDetailPresenter> implements BreakPerDetailContract.IBreakPerDetail {


    /**
     * These views are bound by ButterKnife from activity_break_permission_detail; the methods here
     * set only the title text.
     */
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_break_permission_detail;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("违约详情");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected BreakPermissionDetailPresenter createPresenter() {
        return new BreakPermissionDetailPresenter();
    }
}
