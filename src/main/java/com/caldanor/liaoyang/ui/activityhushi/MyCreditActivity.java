/*
 * A menu screen in which one onClick handles all six registered views. It first drops rapid repeat
 * taps, then finishes, shows a message or a toast, opens WebUrlActivity with a fixed URL and
 * title, or starts ServiceItemCreditActivity. Two rows depend on the id from
 * KernelApplication.getAcId(), and an empty id sends the user to LoginActivity instead.
 * MyCreditActivity_ViewBinding injects the views, and initAction attaches the listeners
 * afterwards.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.MyCreditPresenter;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.ToastUtils;

public class MyCreditActivity extends BaseRxDisposableActivity<MyCreditActivity, MyCreditPresenter> implements View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.arl_my_coupon)
    ArrowLayoutView arl_my_coupon;
    @BindView(R.id.arl_permission_admin)
    ArrowLayoutView arlPermissionAdmin;
    @BindView(R.id.arl_setting)
    ArrowLayoutView arlSetting;
    @BindView(R.id.qianshu)
    ArrowLayoutView qianshu;
    @BindView(R.id.wendang)
    ArrowLayoutView wendang;
    @Override
    protected int initContentView() {
        return R.layout.activity_my_credit;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("我的信用");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        imageViewBack.setOnClickListener(this);
        arl_my_coupon.setOnClickListener(this);
        arlPermissionAdmin.setOnClickListener(this);
        arlSetting.setOnClickListener(this);
        qianshu.setOnClickListener(this);
        wendang.setOnClickListener(this);
    }

    @Override
    protected MyCreditPresenter createPresenter() {
        return new MyCreditPresenter();
    }

    @Override
    public void onClick(View v) {
        // ignore rapid repeated taps
        if (ButtonUtil.isFastClick()) {
            return;
        }
        // Both locals are assigned only in the cases that use them.
        Intent mIntent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.arl_my_coupon:
                AlertUtils.showMessage("功能待升级");
                break;
            case R.id.arl_permission_admin:
                // An empty id counts as not logged in; the break leaves the switch before any
                // bundle is built.
                if ("".equals(KernelApplication.getAcId())) {
                    goActivity(null, LoginActivity.class);
                    break;
                }
                 // ServiceItemCreditActivity receives a screen title, a child title for its detail
                 // page, a type and the user id. This case and the next differ only in the titles
                 // and in the type, "dissent" versus "repair".
                 bundle = new Bundle();
                bundle.putString("title", "信用异议");
                bundle.putString("childtitle", "信用异议详情");
                bundle.putString("type", "dissent");
                bundle.putString("userId", KernelApplication.getAcId());
                goActivity(bundle, ServiceItemCreditActivity.class);
                break;
            case R.id.arl_setting:
                if ("".equals(KernelApplication.getAcId())) {
                    goActivity(null, LoginActivity.class);
                    break;
                }
                 bundle = new Bundle();
                bundle.putString("title", "信用修复");
                bundle.putString("childtitle", "信用修复详情");
                bundle.putString("type", "repair");
                bundle.putString("userId", KernelApplication.getAcId());
                goActivity(bundle, ServiceItemCreditActivity.class);
                break;
            case R.id.qianshu:
                ToastUtils.shortShow(mContext,"功能未开通");
                break;
            case R.id.wendang:
                // Unlike the other rows, this one builds the Intent itself and starts it through
                // mContext instead of goActivity.
                mIntent = new Intent();
                mIntent.putExtra("url", "http://portal.example:8506/dm/yzproject/#/repair/apply");
                mIntent.putExtra("title", "信用档案");
                mIntent.setClass(mContext, WebUrlActivity.class);
                mContext.startActivity(mIntent);
                break;

        }
    }
}
