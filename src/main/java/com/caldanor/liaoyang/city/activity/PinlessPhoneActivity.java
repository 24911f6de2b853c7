/*
 * Binds a mobile number to the current user in two steps. Tapping the code text checks the number
 * and asks the presenter for an SMS code; getAuthCodeSuccess then keeps the returned requestId and
 * starts a 60 second countdown on that text. Tapping the button sends number, code and requestId;
 * onAppAuthSuccess stores the number that was sent and closes the screen. requestId stays null
 * until a code request succeeds, and the bind request passes whatever it holds.
 */
package com.caldanor.liaoyang.city.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.presenter.PinlessPhonePresenter;
import com.caldanor.liaoyang.city.view.PinlessPhoneContract;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class PinlessPhoneActivity extends BaseRxDisposableActivity<PinlessPhoneActivity, PinlessPhonePresenter> implements PinlessPhoneContract.IConsult, View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_get_auth)
    TextView tv_get_auth;
    @BindView(R.id.btn_register)
    Button btn_register;


    @Override
    protected void initData() {
        // Click listeners are attached here; all three go to onClick below, which dispatches on
        // view id.
        tv_get_auth.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("绑定手机号");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected PinlessPhonePresenter createPresenter() {
        return new PinlessPhonePresenter();
    }


    @Override
    public void onAppAuthSuccess(BaseMagBean baseBean) {
        // The number stored is the one sent with the bind request, not the field's current text.
        String phoneNum = pendingPhone;
        KernelApplication.setUserPhone(phoneNum);
        AlertUtils.showMessage("手机号绑定成功");
        finish();
    }

    @Override
    public void onAppAuthFailed(Throwable e) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            case R.id.btn_register:
                String phone = et_mobile.getText().toString().trim();
                String v_code = et_password.getText().toString().trim();
                // The bind step checks only that both fields are filled; the number's format is
                // checked only when requesting a code.
                if (TextUtils.isEmpty(phone)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(v_code)) {
                    AlertUtils.showMessage("请输入验证码");
                    return;
                }
                // Saved so onAppAuthSuccess stores this number even if the field is edited while
                // the request runs.
                pendingPhone = phone;
                mPresenter.getAppAuth(phone, v_code, requestId);

                break;
            case R.id.imageViewBack:
                finish();
        }
    }

    private void getAuthCode() {
        String phoneNum = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }

        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }
        mPresenter.getAuthCode(phoneNum);
    }

    private String requestId;

    private String pendingPhone;

    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        // Kept for the bind request, which sends it with the entered code.
        requestId = baseBean.getRequestId();
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60000 ms in 1000 ms steps gives 60 ticks shown on tv_get_auth.
        utils = new CountDownUtils(60000L, 1000L, tv_get_auth);
        utils.start();
    }

    private CountDownUtils utils;

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating tv_get_auth after the screen is
        // destroyed.
        if (utils != null) {
            utils.cancel();
            utils = null;
        }
        super.onDestroy();
    }
}
