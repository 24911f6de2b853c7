/*
 * Verifies the user by SMS code before a password or phone change. Tapping tv_get_auth checks the
 * typed number and asks the presenter to send a code. On success, onSendNoteSuccess stores the
 * returned requestId and starts a countdown on that view. Tapping btn_register checks the code and
 * that the number equals the account phone, then submits phone, code and requestId.
 * onUpdatePwdSuccess forwards to UpdatePhoneActivity or UpdatePwdActivity depending on the "type"
 * extra. The fields are shared across these steps, so requestId is set only after a send has
 * succeeded.
 */
package com.caldanor.liaoyang.ui.activityhushi;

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
import com.caldanor.liaoyang.city.activity.UpdatePhoneActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.UpDateSendPwdContract;
import com.caldanor.liaoyang.presenter.UpdatePwdSendPresenter;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class UpdateSendPwdActivity extends BaseRxDisposableActivity<UpdateSendPwdActivity, UpdatePwdSendPresenter> implements UpDateSendPwdContract.IUpdatePwd, View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.et_mobile)
    EditText  et_mobile;
    @BindView(R.id.et_password)
    EditText  et_password;
    @BindView(R.id.btn_register)
    Button    btn_register;
    @BindView(R.id.tv_get_auth)
    TextView  tv_get_auth;

    /**
     * Replaced on each successful send and kept so onDestroy can cancel the running countdown.
     */
    private CountDownUtils utils;
    private String userPhone;
    /**
     * Null until onSendNoteSuccess runs, and the submit step sends whatever value it holds.
     */
    private String requestId;
    private String type;
    private String phoneNum;
    private String authCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_pwd_send;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        et_mobile.setHint("请输入注册手机号");
        if ("unpdataPhone".equals(type)) {
            textViewTitle.setText("修改手机号");
        } else {
            textViewTitle.setText("修改密码");
        }
        imageViewBack.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_get_auth.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The phone bound to the current account, which the typed number is compared against on
        // submit.
        userPhone = KernelApplication.getUserPhone();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UpdatePwdSendPresenter createPresenter() {
        return new UpdatePwdSendPresenter();
    }

    @Override
    public void onSendNoteSuccess(BaseMagBean baseBean) {
        requestId = baseBean.getRequestId();
        // 1000 * 60 = 60000 and a step of 1000 are passed along with tv_get_auth, the same view
        // that triggers a send.
        utils = new CountDownUtils(1000 * 60, 1000, tv_get_auth);
        utils.start();
        Toast.makeText(mContext, "发送成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSendNoteFailed(Throwable e) {
        Toast.makeText(mContext, "发送失败,请重试", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // utils is still null if no send ever succeeded, hence the check before cancel.
        if (utils != null) {
            utils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_get_auth:
                // authCode is re-read on both buttons. onUpdatePwdSuccess passes the stored value
                // on, so it has to match what was submitted.
                phoneNum = et_mobile.getText().toString();
                authCode = et_password.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                // The format rule is delegated to StringUtils.checkMobile, and the send happens
                // only for a number that passes both checks.
                if (!StringUtils.checkMobile(phoneNum)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                mPresenter.getSendNote(phoneNum);
                break;
            case R.id.btn_register:
                phoneNum = et_mobile.getText().toString();
                authCode = et_password.getText().toString();
                if (TextUtils.isEmpty(authCode)) {
                    AlertUtils.showMessage("请输入验证码");
                    return;
                }
                // The typed number must equal the account phone, so a code sent to any other
                // number is refused here.
                if (!userPhone.equals(phoneNum)) {
                    AlertUtils.showMessage("与绑定手机号不符");
                    return;
                }
                // userPhone is sent rather than the typed number; once the check above passes, the
                // two are equal.
                mPresenter.getUpdatePwd(userPhone, authCode, requestId);

                break;
        }
    }

    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {
        // Only "unpdataPhone" goes to UpdatePhoneActivity. Any other type, null included, goes to
        // UpdatePwdActivity along with the phone and code its request needs.
        if ("unpdataPhone".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            goActivity(bundle, UpdatePhoneActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("userPhone", userPhone);
            bundle.putString("authCode", authCode);
            bundle.putString("type", type);
            goActivity(bundle, UpdatePwdActivity.class);
        }
    }

    @Override
    public void onUpdatePwdFailed(Throwable e) {
        Toast.makeText(mContext, "验证码错误,请重新发送", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUpdatePhoneSuccess(BaseMagBean baseBean) {

    }

    @Override
    public void onUpdatePhoneFailed(Throwable e) {

    }
}
