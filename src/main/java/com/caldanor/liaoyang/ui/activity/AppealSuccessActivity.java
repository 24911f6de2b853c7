/*
 * Final screen after a successful appeal; it sets the title and makes the title bar's button open
 * MainActivity.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.AppealSuccessPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;

public class AppealSuccessActivity extends BaseRxDisposableActivity<AppealSuccessActivity, AppealSuccessPresenter> {
    @BindView(R.id.titleView)
    BackTileView titleView;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_appeal_success;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("申诉成功");
        // The button only starts MainActivity; this screen is not finished here.
        titleView.setOkText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(null,MainActivity.class);
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AppealSuccessPresenter createPresenter() {
        return new AppealSuccessPresenter();
    }
}
