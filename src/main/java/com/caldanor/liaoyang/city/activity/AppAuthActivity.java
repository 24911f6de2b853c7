/*
 * Shows an app's icon and title from the Intent and sends an authorization request only once the
 * agreement radio button is checked. initView reads the id, title and iconHead extras, fills the
 * views and wires the click. The presenter then reports back through onAppAuthSuccess, which shows
 * a toast and closes the screen, or through onAppAuthFailed, which does nothing.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.presenter.AppAuthPresenter;
import com.caldanor.liaoyang.city.view.AppAuthContract;
import com.caldanor.liaoyang.utils.ToastUtils;

/**
 * 应用授权
 */

public class AppAuthActivity extends BaseRxDisposableActivity<AppAuthActivity, AppAuthPresenter> implements AppAuthContract.IConsult {


    @BindView(R.id.un_authorization)
    TextView un_authorization;
    @BindView(R.id.isAuth)
    RadioButton isAuth;
    @BindView(R.id.icon_head)
    ImageView icon_head;
    @BindView(R.id.title)
    TextView tv_Title;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_app_auth;
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        String iconHead = getIntent().getStringExtra("iconHead");
        // If iconHead is null or fails to load, Glide shows the default app icon instead.
        GlideApp.with(mContext).load(iconHead).error(R.drawable.app_icon_def).into(icon_head);
        tv_Title.setText(title);
        un_authorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the checked agreement, the user only sees a toast and no request is
                // sent.
                if (!isAuth.isChecked()) {
                    ToastUtils.show("请阅读并同意授权协议");
                } else {
                    // id is the Intent extra read in initView; the result arrives in
                    // onAppAuthSuccess or onAppAuthFailed.
                    mPresenter.getAppAuth(id, "0");

                }
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AppAuthPresenter createPresenter() {
        return new AppAuthPresenter();
    }

    @Override
    public void onAppAuthSuccess(AppIsAuthBean baseBean) {
        ToastUtils.show("授权成功");
        finish();
    }

    @Override
    public void onAppAuthFailed(Throwable e) {

    }
}
