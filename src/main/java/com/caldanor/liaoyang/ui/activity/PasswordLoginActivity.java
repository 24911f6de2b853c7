/*
 * Runs the password login in two requests. login checks both fields and sends them to the
 * presenter. passwordLoginSuccess stores the token and asks for the profile. getUserDataSuccess
 * copies the profile into KernelApplication and opens MainActivity in a fresh task. A failed login
 * request only shows a message.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.PasswordLoginContract;
import com.caldanor.liaoyang.presenter.PasswordLoginPresenter;
import com.caldanor.liaoyang.ui.activityhushi.WjPwdActivity;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 * Login by phone number (or account name) and password. A phone number logs in with
 * loginMobile, any other account with login. As with the SMS login, the token is stored, the
 * profile fetched, and the main screen replaces the task.
 */
public class PasswordLoginActivity extends BaseRxDisposableActivity<PasswordLoginActivity, PasswordLoginPresenter> implements PasswordLoginContract.IPasswordLogin {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int initContentView() {
        return R.layout.activity_password_login;
    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initAction() {
    }

    @OnClick({R.id.back, R.id.btn_login, R.id.tv_code_login, R.id.wj_pwd, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_login:
                login();
                // The keyboard is hidden after every tap on login, also when a field was empty and
                // nothing was sent.
                hideSoftKeyboard();
                break;
            case R.id.tv_code_login:
                goActivity(null, LoginActivity.class);
                // This screen closes on the switch to code login, so the two login screens do not
                // pile up on the stack.
                finish();
                break;
            case R.id.wj_pwd:
                goActivity(null, WjPwdActivity.class);
                break;
            case R.id.tv_register:
                goActivity(null, RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so input of only spaces counts as empty.
        String account = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }
        // checkMobile picks the endpoint: text it accepts goes to loginMobile, and any other text,
        // such as an account name, goes to login.
        if (StringUtils.checkMobile(account)) {
            mPresenter.loginMobile(account, password);
        } else {
            mPresenter.login(account, password);
        }
    }

    @Override
    public void passwordLoginSuccess(LoginBean data) {
        // The token is stored before getUserData is started, so it is already in place when the
        // profile request goes out.
        KernelApplication.setUserToken(data.getApp_token());
        mPresenter.getUserData();
    }

    @Override
    public void passwordLoginFailed(Throwable e) {
        // The same message appears for every cause, network errors included, since the Throwable
        // is not read.
        AlertUtils.showMessage("登录失败，请检查账号和密码");
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        KernelApplication.setAcId(baseBean.getAcId());
        KernelApplication.setCreditScoreName(baseBean.getCreditScoreName());
        KernelApplication.setCreditScore(baseBean.getCreditScore() + "");
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId() + "");
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl() + "");
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setNoRealName(baseBean.getUserName());

        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK with NEW_TASK removes this screen and the rest of the task, so back from the
        // main screen cannot return to login. No finish call is needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected boolean canSlideClose() {
        // The slide gesture cannot close this screen.
        return false;
    }
}
