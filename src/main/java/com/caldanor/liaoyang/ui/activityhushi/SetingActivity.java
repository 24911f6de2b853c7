/*
 * Shows an account-settings screen whose two rows open the same SelectPhoneActivity, told apart
 * only by the "type" string in the Bundle. That string is "unpdataPwd" or "unpdataPhone". It
 * travels on through the change flow and is compared by exact text in UpdateSendPwdActivity and
 * UpdateSuccessActivity, so it must be spelled the same everywhere. The back arrow closes the
 * screen.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.StingPresenter;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.utils.ButtonUtil;

public class SetingActivity extends BaseRxDisposableActivity<SetingActivity, StingPresenter> implements View.OnClickListener {
    @BindView(R.id.arl_update_password)
    ArrowLayoutView arl_update_password;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @BindView(R.id.textViewTitle)
    TextView   textViewTitle;
    @BindView(R.id.update_phone)
    ArrowLayoutView   update_phone;


    @Override
    protected StingPresenter createPresenter() {
        return new StingPresenter();
    }



    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("账号设置");
    }

    @Override
    protected void initAction() {
        // This activity is the one listener for all three views, and onClick tells them apart by
        // view id.
        arl_update_password.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        update_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when ButtonUtil.isFastClick() reports true, and this check covers every id
        // below, the back arrow included.
        if (ButtonUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.arl_update_password:
                Bundle bundle_opass = new Bundle();
                // Later screens compare this exact text. In UpdateSendPwdActivity, any value other
                // than "unpdataPhone" takes the password path.
                bundle_opass.putString("type", "unpdataPwd");
                goActivity(bundle_opass, SelectPhoneActivity.class);
                break;
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.update_phone:
                Bundle bundle_phone = new Bundle();
                bundle_phone.putString("type", "unpdataPhone");
                goActivity(bundle_phone, SelectPhoneActivity.class);
                break;
        }
    }




}
