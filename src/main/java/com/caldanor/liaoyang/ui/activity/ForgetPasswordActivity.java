/*
 * Resets the signed-in user's password with an SMS code: the phone number is taken from the stored
 * user record and shown read-only, one button requests a code and another sends code and new
 * password through ForgetPasswordPresenter. A successful code request starts a 60-second countdown
 * on the request button, which onDestroy cancels, and a successful reset returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.ForgetPasswordContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.ForgetPasswordPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class ForgetPasswordActivity extends BaseRxDisposableActivity<ForgetPasswordActivity,
        ForgetPasswordPresenter> implements ForgetPasswordContract.IForgetPassword {
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.et_confirm_psw)
    EditText etConfirmPsw;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.titleView)
    BackTileView titleView;
    private UserHomeInfoBean mUserInfo;
    private String phoneNum = "";
    private CountDownUtils utils;
    @Override
    protected void initData() {
        mUserInfo = KernelApplication.getmUserInfo();
        if (mUserInfo == null) {
            mUserInfo = new UserHomeInfoBean();
        }
        // Whatever login_phone holds, including on the fresh bean used when no user is stored, is
        // used unchanged both for display and for both requests.
        phoneNum = mUserInfo.login_phone;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("忘记密码");
        tvPhoneNum.setText(phoneNum);
    }

    @Override
    protected void initAction() {

    }

    @OnClick({R.id.tv_get_auth, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            case R.id.tv_complete:
                updatePassword();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // Sends the stored number as it is, with no format check.
        mPresenter.getAuthCode(phoneNum);
    }

    /**
     * 重置密码
     */
    private void updatePassword() {
        // The code is trimmed but the password is not, so leading or trailing spaces count toward
        // its length and content.
        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }
        String password = etConfirmPsw.getText().toString();
        if (TextUtils.isEmpty(password)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }
        // The length check runs before checkPassword so a too-short password gets its own message.
        if (password.length() < 6) {
            AlertUtils.showMessage("请输入6-20位数字或字母混合组成的密码");
            return;
        }
        if (!StringUtils.checkPassword(password)) {
            AlertUtils.showMessage("密码必须由6-20位数字、字母或符号组成，至少两种");
            return;
        }
        mPresenter.setPassword(phoneNum, authCode, password);
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     *  获取验证码返回结果
     */
    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60 * 1000L is 60000 ms with 1000 ms ticks, so the button counts down sixty steps; each
        // successful request creates a new timer object.
        utils = new CountDownUtils(60 * 1000L, 1000L, tvGetAuth);
        utils.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from updating tvGetAuth after the
        // screen is gone.
        if (utils != null) {
            utils.cancel();
            utils = null;
        }
        super.onDestroy();
    }

    /**
     * 重置密码 返回结果
     */
    @Override
    public void resetPasswordSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("密码已重置，下次登录即可使用新密码");
            // RESULT_OK tells the calling screen the reset went through; a failed reset with an
            // empty server message shows nothing and the screen stays open.
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(this);
        } else {
            if (!TextUtils.isEmpty(baseBean.getMsg())){
                AlertUtils.showMessage(baseBean.getMsg());
            }
        }
    }
}
