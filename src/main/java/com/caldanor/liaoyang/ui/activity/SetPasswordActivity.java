/*
 * Lets the user either create a first password or change an existing one, picking the mode from
 * the cached user info's is_setpwd flag. initView dereferences userInfo, so it depends on initData
 * having filled it first. The same flag decides the layout (title, old-password row, verify link)
 * and which validator the complete button runs. Each validator checks the fields locally and then
 * passes the values to the presenter. The presenter answers through setPasswordSuccess or
 * updatePasswordSuccess, which show a message and may close the screen. A forgot-password screen
 * opened for a result also closes this screen when it returns RESULT_OK.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.SetPasswordContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.SetPasswordPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseRxDisposableActivity<SetPasswordActivity, SetPasswordPresenter> implements SetPasswordContract.ISetPassword {
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_psw)
    EditText et_confirm_psw;
    @BindView(R.id.tv_verify_update)
    TextView tv_verify_update;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.rl_old_password)
    RelativeLayout rlOldPassword;

    /**
     * Never null once initData has run, because of the empty-bean fallback; its is_setpwd value
     * selects set mode or change mode.
     */
    private UserHomeInfoBean userInfo;

    /**
     * Passed to goActivityForResult and matched again in onActivityResult.
     */
    public static final int FORGET_PASSWORD_CODE = 0x11;//忘记密码

    @Override
    protected void initData() {
        userInfo = KernelApplication.getmUserInfo();
        if (userInfo == null) {
            // Fallback so that later reads of is_setpwd don't throw when no user is cached.
            userInfo = new UserHomeInfoBean();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        // Any value other than 1 counts as no password yet, so the old-password row and the
        // forgot-password link are hidden.
        if (userInfo.is_setpwd != 1) {//未设置密码
            titleView.setTitleText("设置密码");
            tv_verify_update.setVisibility(View.GONE);
            rlOldPassword.setVisibility(View.GONE);
        } else {
            titleView.setTitleText("修改密码");
            tv_verify_update.setVisibility(View.VISIBLE);
            rlOldPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initAction() {

    }

    @OnClick({R.id.tv_verify_update, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_update:
                // No extras are sent; only a RESULT_OK reply matters, and it closes this screen.
                goActivityForResult(null, ForgetPasswordActivity.class, FORGET_PASSWORD_CODE);
                break;
            case R.id.tv_complete:
                // Tests the same flag as initView, so the action always matches the form the user
                // sees.
                if (userInfo.is_setpwd != 1) {//未设置密码
                    setPassword();
                } else {
                    updatePassword();
                }
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setPassword() {
        String newPassword = etNewPassword.getText().toString();
        // Only the lower bound is checked here; the upper bound and the character mix are left to
        // StringUtils.checkPassword. For example, "abc12" (5 chars) is rejected here before
        // checkPassword runs.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            AlertUtils.showMessage("请输入6-20位新密码");
            return;
        }
        boolean isLegalPassword = StringUtils.checkPassword(newPassword);
        if (!isLegalPassword) {
            AlertUtils.showMessage("密码必须由6-20位数字、字母或符号组成，至少两种");
            return;
        }
        // Confirmation is checked only after the new password passes the format rules; equals is
        // exact and case-sensitive.
        String confirmPassword = et_confirm_psw.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            AlertUtils.showMessage("请输入确认密码");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            AlertUtils.showMessage("请保持两次输入的新密码一致");
            return;
        }
        // The outcome comes back through setPasswordSuccess.
        mPresenter.setPassword(newPassword);
    }

    /**
     * 修改密码
     */
    private void updatePassword() {
        // Checks run in this order: old empty, new length, new format, new equal to old, confirm
        // empty, confirm mismatch. The first failure shows one message and returns, so only one
        // error appears at a time.
        String oldPassword = etOldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            AlertUtils.showMessage("请输入旧密码");
            return;
        }
        String newPassword = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            AlertUtils.showMessage("请输入6-20位新密码");
            return;
        }

        boolean isLegalPassword = StringUtils.checkPassword(newPassword);
        if (!isLegalPassword) {
            AlertUtils.showMessage("密码必须由6-20位数字、字母或符号组成，至少两种");
            return;
        }
        // Reuse of the old password is caught only after the new one already passes the format
        // rules.
        if (oldPassword.equals(newPassword)) {
            AlertUtils.showMessage("新密码不能与旧密码一致");
            return;
        }

        String confirmPassword = et_confirm_psw.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            AlertUtils.showMessage("请输入确认密码");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            AlertUtils.showMessage("请保持两次输入的新密码一致");
            return;
        }

        // The outcome comes back through updatePasswordSuccess.
        mPresenter.updatePassword(oldPassword, newPassword);
    }

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    public void setPasswordSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("设置密码成功");
            // RESULT_OK lets the caller, SettingActivity, mark the password as set.
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(this);
        } else {
            // Failures with code 6 or below show nothing. Above 6, a server message is shown and
            // the screen closes. Without a message, a generic failure is shown and the screen
            // stays open. For example, code 7 with a message shows it and finishes.
            if (baseBean.getCode() > 6) {
                if (!TextUtils.isEmpty(baseBean.getMsg())) {
                    AlertUtils.showMessage(baseBean.getMsg());
                    ActivityUtils.finishActivity(this);
                } else {
                    AlertUtils.showMessage("设置密码失败");
                }

            }
        }
    }

    @Override
    public void updatePasswordSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("修改密码成功");
            // No setResult here, so the caller gets the default canceled result.
            ActivityUtils.finishActivity(this);
        } else {
            // Unlike setPasswordSuccess, a failure with a server message leaves the screen open
            // for another try.
            if (baseBean.getCode() > 6) {
                if (!TextUtils.isEmpty(baseBean.getMsg())) {
                    AlertUtils.showMessage(baseBean.getMsg());
                } else {
                    AlertUtils.showMessage("修改密码失败");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the forgot-password screen closes this one; backing out of it
        // keeps the user here.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case FORGET_PASSWORD_CODE://忘记密码
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
