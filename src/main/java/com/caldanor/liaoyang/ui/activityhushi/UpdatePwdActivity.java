/*
 * Collects a new password after the phone code has been checked. It sends that password through
 * the presenter together with the userPhone and authCode passed in by UpdateSendPwdActivity. The
 * presenter reports back through the two UpDatePwdContract.IUpdatePwd callbacks. The "type" extra
 * is not used here except to be handed on to UpdateSuccessActivity, which decides from it where
 * the user goes next.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.os.Bundle;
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
import com.caldanor.liaoyang.contract.UpDatePwdContract;
import com.caldanor.liaoyang.presenter.UpdatePwdPresenter;
import com.caldanor.liaoyang.utils.AlertUtils;

public class UpdatePwdActivity extends BaseRxDisposableActivity<UpdatePwdActivity, UpdatePwdPresenter> implements UpDatePwdContract.IUpdatePwd, View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.pwd_one)
    EditText  pwd_one;
    @BindView(R.id.pwd_two)
    EditText  pwd_two;
    @BindView(R.id.btn_register)
    Button    btn_register;

    /**
     * Both values come from the extras UpdateSendPwdActivity sets after its code check passes, and
     * they are sent on unchanged with the new password.
     */
    private String userPhone;
    private String authCode;
    /**
     * Passed through untouched so UpdateSuccessActivity can show the right message and exit path.
     */
    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        textViewTitle.setText("修改密码");
        imageViewBack.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        userPhone = getIntent().getStringExtra("userPhone");
        authCode = getIntent().getStringExtra("authCode");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    /**
     * Success moves on to UpdateSuccessActivity. onUpdatePwdFailed shows a message, and the user
     * stays on this form.
     */
    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        goActivity(bundle, UpdateSuccessActivity.class);
    }

    @Override
    public void onUpdatePwdFailed(Throwable e) {
        AlertUtils.showMessage("修改密码失败，请重试");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                // Both entries are trimmed, so leading or trailing spaces neither count toward the
                // length nor break the match.
                String password = pwd_one.getText().toString().trim();
                String surepassword = pwd_two.getText().toString().trim();
                // Length is checked first, so a 7-character entry such as "abc1234" is rejected
                // before any other check runs.
                if (password.length()<8){
                    AlertUtils.showMessage("密码不能小于8位");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    AlertUtils.showMessage("请输入密码");
                    return;
                }
                // The comparison runs after trimming, so "password1 " and "password1" count as
                // equal.
                if (!password.equals(surepassword)) {
                    AlertUtils.showMessage("密码不一致，请确认，后重新输入");
                    return;
                }
                KernelApplication.getUserId_2();
                // The outcome of this request arrives through onUpdatePwdSuccess or
                // onUpdatePwdFailed.
                mPresenter.getUpdatePwd(userPhone,authCode,password);
                break;
        }
    }
}
