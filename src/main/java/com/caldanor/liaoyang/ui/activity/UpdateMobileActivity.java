/*
 * Phone-number change screen. Tapping get-code validates the entered number, remembers it and asks
 * the presenter to send a code, and a successful send starts a 60-second countdown on the get-code
 * view. Tapping save sends the remembered number and the entered code to the presenter.
 * updateCodeSuccess then shows either the success text or, for some failure codes, the server
 * message.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.UpdateMobileContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.presenter.UpDataMobilePresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class UpdateMobileActivity extends BaseRxDisposableActivity<UpdateMobileActivity,
        UpDataMobilePresenter> implements UpdateMobileContract.IUpdateMobile {
    @BindView(R.id.tv_hit)
    TextView tvHit;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.titleView)
    BackTileView titleView;
    /**
     * Holds the number of the last get-code tap that passed validation.
     * updatePhone sends this value, not the field's current text, so saving before any tap sends
     * "".
     */
    private String mPhoneNum = "";
    /**
     * Created on the first successful send and reused, so later sends restart the same countdown.
     */
    private CountDownUtils utils;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_update_mobile;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("变更手机号");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UpDataMobilePresenter createPresenter() {
        return new UpDataMobilePresenter();
    }

    @OnClick({R.id.tv_getAuthCode, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getAuthCode:
                //获取验证码
                getAuthCode();
                break;
            case R.id.tv_save:
                //修改手机号
                updatePhone();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // trim drops surrounding spaces before both the empty check and checkMobile.
        String phoneNum = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入新的手机号");
            return;
        }
        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查您的手机号码");
            return;
        }
        // Stored only after both checks pass, so an invalid entry leaves the previously sent
        // number in place.
        mPhoneNum = phoneNum;
        mPresenter.getAuthCode(mPhoneNum);
    }

    /**
     * 变更手机号
     */
    private void updatePhone() {
        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            AlertUtils.showMessage("请输入新手机号验证码");
            return;
        }
        // Only the code is checked here; the number is neither re-read from the field nor
        // validated again.
        mPresenter.updatePhone(mPhoneNum, authCode);
    }


    /**
     * 获取验证码结果
     */
    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        if (utils == null) {
            // 60000 ms total in 1000 ms steps, which gives sixty ticks on tvGetAuthCode.
            utils = new CountDownUtils(60000, 1000, tvGetAuthCode);
        }
        // Reached only after the presenter reports a successful send, so the countdown runs only
        // when a code was actually requested.
        utils.start();
    }

    @Override
    public void updateCodeSuccess(BaseBean baseBean) {
        // Success shows the fixed text. On failure, only a code above 6 with a non-empty message
        // is shown, so code 7 with a message displays it, while code 3, or any code with an empty
        // message, shows nothing.
        if (baseBean.isSuccess())
            AlertUtils.showMessage("手机号修改成功，下次登录可以使用新手机号登录");
        else if (baseBean.getCode() > 6) {
            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                AlertUtils.showMessage(baseBean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops together with the screen.
        if (utils != null)
            utils.cancel();
    }


}
