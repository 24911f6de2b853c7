/*
 * Verifies the user with an SMS code sent to their current login phone before sending them on to
 * change the number. initData takes the cached user info, or an empty one if none is cached, and
 * closes the screen with a message when there is no phone. initView shows the phone masked in the
 * hint text. The get-code button asks the presenter for a code, and a success starts a 60-second
 * countdown on that button. The save button checks the entered code against the old phone, and on
 * success opens UpdateMobileActivity and finishes this screen.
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
import com.caldanor.liaoyang.contract.IdentifyVerificationContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.IdentityVerificationPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;

/**
 * 身份验证
 */
public class IdentityVerificationActivity extends BaseRxDisposableActivity<IdentityVerificationActivity, IdentityVerificationPresenter> implements IdentifyVerificationContract.IVerification {


    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.tv_hit)
    TextView tv_hit;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private UserHomeInfoBean infoBean;
    /**
     * The phone number the code is sent to and then checked against; initData and initView set it
     * from login_phone.
     */
    private String oldPhoneNum;

    @Override
    protected void initData() {
        infoBean = KernelApplication.getmUserInfo();
        if (infoBean == null) {
            // An empty bean stands in so that later reads of login_phone do not hit a null user.
            infoBean = new UserHomeInfoBean();
        }
        if (TextUtils.isEmpty(infoBean.login_phone)) {
            AlertUtils.showMessage("数据异常");
            finish();
        }else{
            oldPhoneNum=infoBean.login_phone;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_identify_verification;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("身份验证");
        if(!TextUtils.isEmpty(infoBean.login_phone)){
            oldPhoneNum=infoBean.login_phone;
        }
        // The length check of at least 11 keeps substring(0, 3) and substring(7) in range. For
        // example, "12345678901" is shown as "123****8901"; a longer number keeps every digit from
        // index 7 on.
        if (!TextUtils.isEmpty(infoBean.login_phone) && infoBean.login_phone.length() >= 11) {
            oldPhoneNum=infoBean.login_phone;
            String startStr = oldPhoneNum.substring(0, 3);
            String endStr = oldPhoneNum.substring(7, oldPhoneNum.length());
            startStr += "****" + endStr;
            tv_hit.setText("请输入" + startStr + "收到的短信验证码");
        } else {
            tv_hit.setText("请输入收到的短信验证码");
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected IdentityVerificationPresenter createPresenter() {
        return new IdentityVerificationPresenter();
    }

    @OnClick({R.id.tv_getAuthCode, R.id.tv_appeal, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getAuthCode:
                // The code goes to the stored login phone, not to the text typed in etMobile.
                mPresenter.getAuthCode(infoBean.login_phone);
                break;
            case R.id.tv_appeal:
                goActivity(null, AppealActivity.class);
                break;
            case R.id.tv_save:
                nextStep();
                break;
        }
    }

    /**
     * An empty code, after trimming, stops with a prompt and nothing is sent to the presenter.
     */
    private void nextStep() {
        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }
        mPresenter.verifyIdentify(authCode,oldPhoneNum);
    }

    /**
     * Made on the first successful code request and reused afterwards; onDestroy cancels it.
     */
    private CountDownUtils utils;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (utils != null) {
            utils.cancel();
        }
    }

    /**
     * 验证码获取成功
     */
    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // Reusing one timer means a later request restarts that timer instead of starting a second
        // one on the same button. The timer counts 60000 ms in 1000 ms steps, which is 60 ticks.
        if (utils == null) {
            utils = new CountDownUtils(60000L, 1000L, tvGetAuthCode);
        }
        utils.start();


    }

    /**
     * 下一步成功
     */
    @Override
    public void verifySuccess(BaseBean baseBean) {
        // On success the user moves to the number-change screen, and this screen is finished so
        // Back skips it.
        if (baseBean.isSuccess()) {
            goActivity(null, UpdateMobileActivity.class);
            finish();
        } else if (baseBean.getCode() > 6 && !TextUtils.isEmpty(baseBean.getMsg())) {
            AlertUtils.showMessage(baseBean.getMsg());
        }
    }
}
