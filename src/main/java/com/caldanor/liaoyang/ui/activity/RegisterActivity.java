/*
 * Registration screen that takes a phone number and a password typed twice, checks them locally
 * and hands them to RegisterPresenter. getAuthCode asks the presenter to send an SMS code. On
 * success a 60-second countdown starts on the get-code button. register validates the fields and
 * calls pwdVerify. The presenter answers through the callbacks: registerSuccess opens
 * PwdRegisterActivity, and registerNeiJiangSuccess stores a token and then requests user data.
 * getUserDataSuccess copies that data into KernelApplication and opens MainActivity with the task
 * cleared. A layout listener slides the content up and shrinks the logo while the soft keyboard is
 * open.
 */
package com.caldanor.liaoyang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.RegisterContract;
import com.caldanor.liaoyang.presenter.RegisterPresenter;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.RxAnimationTool;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 * 注册页
 */
public class RegisterActivity extends BaseRxDisposableActivity<RegisterActivity, RegisterPresenter> implements RegisterContract.IRegister {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.iv_mobile_icon)
    ImageView ivMobileIcon;
    @BindView(R.id.tv_password_icon)
    ImageView tvPasswordIcon;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.hint_unsent)
    RelativeLayout hint_unsent;
    @BindView(R.id.hint_send)
    RelativeLayout hint_send;

    @BindView(R.id.pwd_one)
    EditText pwd_one;
    @BindView(R.id.pwd_two)
    EditText pwd_two;

    @BindView(R.id.content)
    LinearLayout content;//内容布局
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;     //获取验证码按钮
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    /**
     * Set once in initView from the display height in pixels.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * A height drop larger than this, in pixels, is taken as the keyboard opening; for a
     * 1920-pixel screen it is 640.
     */
    private int keyHeight = 0; //判定软键盘弹起的高度阈值
    /**
     * Holds the countdown from the latest successful code request so onDestroy can cancel it; null
     * until a code is sent.
     */
    private CountDownUtils utils;
    /**
     * Only getAuthCode assigns this field, after trimming, because register uses a local variable
     * of the same name. registerSuccess sends this value, so it is empty unless a code was
     * requested.
     */
    private String phoneNum = "";

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);

        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Integer division; for example, 2340 / 3 gives 780.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        EditTextListening();
    }

    /**
     * Adds one watcher each to etMobile, pwd_one and pwd_two, all applying the same rule. The
     * register button gets the red background only while all three fields are non-empty, and the
     * grey one otherwise. This only changes the look; the button stays clickable, and register
     * does its own checks.
     */
    private void EditTextListening() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPsd = pwd_one.getText().toString();
                String newPsd = pwd_two.getText().toString();
                // The changed text s is tested here; the other two fields are read fresh, so
                // typing in any field re-evaluates all three.
                if (s.toString().length() > 0 && oldPsd.length() > 0 && newPsd.length() > 0) {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.login_red_bg);
                    btnRegister.setBackground(drawable);
                } else {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.unlogin_button);
                    btnRegister.setBackground(drawable);
                }
            }
        });
        pwd_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPsd = pwd_one.getText().toString();
                String newPsd = pwd_two.getText().toString();
                // The same rule as the mobile watcher, with etMobile read directly because s is
                // pwd_one's text.
                if (etMobile.getText().toString().length() > 0 && oldPsd.length() > 0 && newPsd.length() > 0) {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.login_red_bg);
                    btnRegister.setBackground(drawable);
                } else {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.unlogin_button);
                    btnRegister.setBackground(drawable);
                }
            }
        });
        pwd_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPsd = pwd_one.getText().toString();
                String newPsd = pwd_two.getText().toString();
                // The same three-field rule again, applied when pwd_two changes.
                if (etMobile.getText().toString().length() > 0 && oldPsd.length() > 0 && newPsd.length() > 0) {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.login_red_bg);
                    btnRegister.setBackground(drawable);
                } else {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.unlogin_button);
                    btnRegister.setBackground(drawable);
                }
            }
        });
    }

    @Override
    protected void initAction() {
        // etMobile ends up with two watchers setting btnRegister's background by different rules.
        // The one that runs last on a change decides the background shown.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only when it is currently GONE, and hidden whenever the
                // text becomes empty.
                if (!TextUtils.isEmpty(s) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }

                // This rule tests etPassword rather than pwd_one and pwd_two.
                if (s.toString().length() > 0 && etPassword.getText().toString().length() > 0) {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.login_red_bg);
                    btnRegister.setBackground(drawable);
                } else {
                    Drawable drawable = getBaseContext().getResources()
                            .getDrawable(R.drawable.unlogin_button);
                    btnRegister.setBackground(drawable);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same show-or-hide logic for the password clear icon as for the phone one.
                if (!TextUtils.isEmpty(s) && cleanPassword.getVisibility() == View.GONE) {
                    cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    cleanPassword.setVisibility(View.GONE);
                }
            }
        });
        scrollView.performClick();
        // Detects the soft keyboard from changes in the scroll view's bottom edge, since the
        // window resizes when the keyboard opens or closes.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
//                现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {                           // 测量key弹起的高度
//                    key弹起缩放高度 = 中心布局底部位置 - bottom - 28dp
                    int dist = (content.getBottom() - bottom) - PhoneUtil.dip2px(mContext, 28);
                    // Example: content bottom 1700, new bottom 1000, 28dp at density 3 = 84; dist
                    // = 700 - 84 = 616, so the content slides up 616 px. When the content already
                    // ends above the visible area, dist ≤ 0 and nothing moves.
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        RxAnimationTool.zoomIn(logo, 0.6f, dist);                 //缩放Logo高度
                    }
                    // INVISIBLE rather than GONE keeps the protocol text's space, so hiding it
                    // does not shift the layout again.
                    tv_protocol.setVisibility(View.INVISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

                    if ((content.getBottom() - oldBottom) > 0) {
                        // The animation starts from the current translationY rather than a stored
                        // dist, so it returns to 0 even after an interrupted move.
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        RxAnimationTool.zoomOut(logo, 0.6f);
                    }
                    tv_protocol.setVisibility(View.VISIBLE);

                }

            }
        });
    }

    /**
     * 从第8个字符起将文字设为橙色
     *
     * @param textView
     * @param string
     */
    private void setStringSpannable(TextView textView, String string) {
        // Start index 7 is the eighth character. A string shorter than 7 characters makes setSpan
        // throw, because the start would exceed the length.
        SpannableStringBuilder ss = new SpannableStringBuilder(string);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange_light_color)), 7, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }


    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * One handler dispatches every bound click by view id; an id not listed in the cases does
     * nothing.
     */
    @OnClick({R.id.iv_show_pwd, R.id.iv_clean_phone, R.id.clean_password, R.id.tv_get_auth, R.id.tv_protocol, R.id.btn_register, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(RegisterActivity.this);
                break;
            case R.id.iv_show_pwd:
                // The visible state is stored as the text class with the visible-password variation,
                // which is exactly what is tested here. Any other type, including the first one, switches
                // to visible.
                if (etPassword.getInputType() != (InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_gone);
                }
                // Read after the input type switch so the caret can be put after the last
                // character of the current text.
                String pwd = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {//把光标设置到当前EditText 文本的最后
                    etPassword.setSelection(pwd.length());
                }
                break;
            case R.id.btn_register:
                // Validation and the presenter call happen first; the keyboard is hidden whether
                // or not validation passed.
                register();
                hideSoftKeyboard();
                break;
            case R.id.iv_clean_phone:
                // Setting empty text fires the etMobile watchers, which hide the clear icon and
                // grey out the button.
                etMobile.setText("");
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                // The receiving web view activity reads "target" from this bundle; 1 is the value
                // sent from this screen.
                bundle.putInt("target", 1);
                goActivity(bundle, AppWebViewActivity.class);
                break;
        }
    }


    private void getAuthCode() {//点击获取验证码
        // The number is trimmed and saved to the field before checks, so even a rejected number
        // replaces the earlier one.
        phoneNum = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }

        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }
        // The outcome arrives in getSendNoteSuccess or getSendNoteFailed.
        mPresenter.getSendNote(phoneNum);
    }

    @Override
    public void getSendNoteSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60000 ms with a 1000 ms interval gives 60 ticks, one per second, shown on tvGetAuth.
        utils = new CountDownUtils(60000, 1000, tvGetAuth);//倒计时一分钟
        utils.start();
        // Swaps the not-sent hint for the sent hint; nothing here swaps them back.
        hint_send.setVisibility(View.VISIBLE);
        hint_unsent.setVisibility(View.GONE);
    }

    @Override
    public void getSendNoteFailed(Throwable e) {
        AlertUtils.showMessage("获取验证码失败，请再试一次");
    }

    @Override
    public void registerSuccess(BaseMagBean baseBean) {
        //注册密码，并成功之后
        Intent intent = new Intent(mContext, PwdRegisterActivity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("code", etPassword.getText().toString().trim());
        // CLEAR_TASK with NEW_TASK removes this screen and everything under it, so Back cannot
        // return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void registerFailed(Throwable e) {
        AlertUtils.showMessage("注册失败，请再试一次");
    }

    @Override
    protected boolean canSlideClose() {
        // Returning false turns off the base activity's slide-to-close for this screen.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // utils is null if no code was ever sent successfully.
        if (utils != null) {
            utils.cancel();
        }
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        // Copies the fetched profile into KernelApplication's static setters. The "" +
        // concatenations turn numbers into strings, and a null value into the text "null".
        KernelApplication.setAcId(baseBean.getAcId());
        KernelApplication.setCreditScoreName(baseBean.getCreditScoreName());
        KernelApplication.setCreditScore("" + baseBean.getCreditScore());
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId("" + baseBean.getId());
        KernelApplication.setUserHeadIcon("" + baseBean.getHeadPortraitUrl());
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setNoRealName(baseBean.getUserName());
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void registerNeiJiangSuccess(LoginBean baseBean) {
        // The token is stored before the user data request is sent; its reply comes back through
        // getUserDataSuccess.
        KernelApplication.setUserToken(baseBean.getApp_token());
        mPresenter.getUserData();
    }

    private void register() {
        // The phone number is not trimmed here, unlike in getAuthCode, while both passwords are
        // trimmed.
        String phoneNum = etMobile.getText().toString();
        String pwd1 = pwd_one.getText().toString().trim();
        String pwd2 = pwd_two.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }

        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }

        // Length is measured after trimming. For example, "abc1234" (7 characters) is rejected,
        // while " 12345678 " trims to 8 and passes.
        if (pwd1.length() < 8) {
            AlertUtils.showMessage("密码不能小于8位");
            return;
        }

        if (TextUtils.isEmpty(pwd1)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }
        // equals is exact and case-sensitive, so "Abc12345" and "abc12345" count as different.
        if(!pwd1.equals(pwd2)){
            AlertUtils.showMessage("密码不一致，请确认，后重新输入");
            return;
        }

        // Only input that passed every check above reaches the presenter.
        mPresenter.pwdVerify(phoneNum,pwd1);
    }
}
