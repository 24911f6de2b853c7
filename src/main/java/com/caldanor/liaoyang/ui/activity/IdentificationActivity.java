/*
 * Shows whether the cached user has passed real-name verification and opens the verification
 * screen when they have not. initData reads the cached user info before initView sets the status
 * label from its is_attestation flag. An IdentifyEvent delivered to identifySuccess flips both the
 * label and the cached flag, and later clicks on the second row read that flag.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.IdentificationContract;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.IdentifyEvent;
import com.caldanor.liaoyang.presenter.IdentificationPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;

/**
 * 身份认证
 */
public class IdentificationActivity extends BaseRxDisposableActivity<IdentificationActivity, IdentificationPresenter> implements IdentificationContract.IIdentification {


    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.tv_realName_auth_type)
    TextView tvRealNameAuthType;
    @BindView(R.id.tv_realName_auth_status)
    TextView tvRealNameAuthStatus;
    @BindView(R.id.rl_first_auth)
    LinearLayout rlFirstAuth;
    @BindView(R.id.tv_auth_type)
    TextView tvAuthType;
    @BindView(R.id.tv_auth_level_hit)
    TextView tvAuthLevelHit;
    @BindView(R.id.tv_auth_second_tag)
    TextView tvAuthSecondTag;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_auth_secondl_hit)
    TextView tvAuthSecondlHit;
    @BindView(R.id.rl_second_auth)
    LinearLayout rlSecondAuth;
    /**
     * May be null when no user info is cached. In that case initView leaves the label as the
     * layout sets it.
     */
    private UserHomeInfoBean infoBean;

    @Override
    protected void initData() {
        infoBean = KernelApplication.getmUserInfo();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_identification;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("身份认证");
        if(infoBean!=null){
            // Only the value 1 counts as verified; any other value shows the unverified text in
            // orange.
            if (infoBean.is_attestation == 1) {
                tvRealNameAuthStatus.setText("已认证");
                tvRealNameAuthStatus.setTextColor(getResources().getColor(R.color.text_tag_color_999999));
            } else {
                tvRealNameAuthStatus.setText("未认证");
                tvRealNameAuthStatus.setTextColor(getResources().getColor(R.color.text_orange_light_color));
            }
        }

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected IdentificationPresenter createPresenter() {
        return new IdentificationPresenter();
    }

    @OnClick({R.id.rl_first_auth, R.id.rl_second_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the first row are ignored.
            case R.id.rl_first_auth:
                break;
            case R.id.rl_second_auth:
                // Opens the verification screen when the user info is missing or not yet verified.
                // Once verified, the click does nothing.
                if (infoBean == null || infoBean.is_attestation != 1) {
                    goActivity(null, AuthIdentificationActivity.class);
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true to opt in to events; identifySuccess is the @Subscribe handler on this
        // screen.
        return true;
    }

    @Subscribe
    public void identifySuccess(IdentifyEvent event) {
        // The label changes and infoBean is marked verified so onViewClicked sees the new status.
        if (infoBean != null) {
            infoBean.is_attestation = 1;
        }
        tvRealNameAuthStatus.setText("已认证");
        tvRealNameAuthStatus.setTextColor(getResources().getColor(R.color.text_tag_color_999999));
    }
}
