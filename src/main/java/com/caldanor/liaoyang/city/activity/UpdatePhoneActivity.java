/*
 * Changes the account's phone number using an SMS code. The get-code button validates the new
 * number and has the presenter send a note; on success, a countdown bound to that button is
 * started. Submit validates the number and the code, then sends the new number, the code and the
 * current number read from KernelApplication in initData. On success the new number is stored and
 * UpdateSuccessActivity opens with the "type" extra passed through, while onDestroy cancels any
 * running countdown.
 */
package com.caldanor.liaoyang.city.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.presenter.UpdatePhonePresenter;
import com.caldanor.liaoyang.contract.UpDateSendPwdContract;
import com.caldanor.liaoyang.ui.activityhushi.UpdateSuccessActivity;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class UpdatePhoneActivity extends BaseRxDisposableActivity<UpdatePhoneActivity, UpdatePhonePresenter> implements UpDateSendPwdContract.IUpdatePwd, View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_get_auth)
    TextView tv_get_auth;
    private String requestId;
    private String phoneNum;
    private String authCode;
    private CountDownUtils utils;
    /**
     * Current number, read once in initData and sent as the old number in the update request.
     */
    private String userPhone;
    /**
     * Passed unchanged to UpdateSuccessActivity.
     */
    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_pwd_send;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        textViewTitle.setText("修改手机号");
        et_mobile.setHint("请输入新手机号");
        imageViewBack.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_get_auth.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        userPhone = KernelApplication.getUserPhone();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth:
                phoneNum = et_mobile.getText().toString();
                authCode = et_password.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                // Each button repeats this check because either one can be pressed first.
                if (!StringUtils.checkMobile(phoneNum)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                mPresenter.getSendNote(phoneNum);
                break;
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                phoneNum = et_mobile.getText().toString();
                authCode = et_password.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                if (!StringUtils.checkMobile(phoneNum)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    AlertUtils.showMessage("请输入验证码");
                    return;
                }
                mPresenter.getUpdatePhone(phoneNum, authCode, userPhone);
                break;
        }
    }

    @Override
    public void onSendNoteSuccess(BaseMagBean baseBean) {
        requestId = baseBean.getRequestId();
        // Built with 60 * 1000 and 1000 and the get-code view; it is kept in a field so onDestroy
        // can cancel it.
        utils = new CountDownUtils(60 * 1000, 1000, tv_get_auth);
        utils.start();
        Toast.makeText(mContext, "发送成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSendNoteFailed(Throwable e) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {

    }

    @Override
    public void onUpdatePwdFailed(Throwable e) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseMagBean baseBean) {
        // Stored before leaving, so later KernelApplication.getUserPhone calls return the new
        // number.
        KernelApplication.setUserPhone(phoneNum);
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        goActivity(bundle,UpdateSuccessActivity.class);
    }

    @Override
    public void onUpdatePhoneFailed(Throwable e) {
        // Every update failure shows the same message asking the user to resend the code.
        Toast.makeText(mContext, "验证码错误,请重新发送", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // utils exists only after a code was sent, hence the null check; it is cancelled before
        // super.onDestroy so the countdown no longer drives the destroyed view.
        if (utils != null) {
            utils.cancel();
            utils = null;
        }
        super.onDestroy();
    }
}
