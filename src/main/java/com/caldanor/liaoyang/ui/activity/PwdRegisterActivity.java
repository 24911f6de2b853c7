/*
 * Lets the user set a password after an earlier step has supplied a phone number and code as
 * intent extras. Watchers on the two text fields restyle the register button and toggle the clear
 * icons. A layout listener slides the form up and shrinks the logo while the soft keyboard is
 * open. Registering validates the fields, sends phone, code and password through the presenter,
 * and stores the returned token. It then loads the user's profile into KernelApplication before
 * replacing the whole task with the main screen.
 */
package com.caldanor.liaoyang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.PwdRegisterContract;
import com.caldanor.liaoyang.presenter.PwdRegisterPresenter;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.RxAnimationTool;

public class PwdRegisterActivity extends BaseRxDisposableActivity<PwdRegisterActivity, PwdRegisterPresenter>
        implements PwdRegisterContract.IRegister{
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.tv_password_icon)
    ImageView tvPasswordIcon;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_mobile_icon)
    ImageView ivMobileIcon;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.hint_unsent)
    RelativeLayout hint_unsent;
    @BindView(R.id.hint_send)
    RelativeLayout hint_send;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private CountDownUtils utils;
    private int screenHeight = 0;//屏幕高度
    /**
     * Set in initView to one third of the screen height, for example 640 px on a 1920 px screen. A
     * layout that shrinks by more than this counts as the keyboard opening.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private String phoneNum = "";
    /**
     * Both are read from the launching intent in initView and are null when that extra is absent;
     * they are passed to pwdVerify unchanged.
     */
    private String phone;
    private String code;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pwdregister;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        // Adds the button-style watchers. initAction later adds a second watcher to each field for
        // the clear icons, so every edit runs both.
        EditTextListening();

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    private void EditTextListening(){
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = etPassword.getText().toString();

                // The red background shows only while both fields have text. It changes only the
                // look, and register() still checks the input on click.
                if(editable.toString().length() > 0 && password.length() > 0){
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.login_red_bg);
                    btnRegister.setBackground(drawable);
                }else {
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.unlogin_button);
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
            public void afterTextChanged(Editable editable) {
                // Mirrors the first field's watcher, so the style follows whichever field changed
                // last, still requiring both fields to be non-empty.
                String mb = etMobile.getText().toString();
                if(editable.toString().length() > 0 && mb.length() > 0){
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.login_red_bg);
                    btnRegister.setBackground(drawable);
                }else {
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.unlogin_button);
                    btnRegister.setBackground(drawable);
                }
            }
        });
    }

    @Override
    protected void initAction() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon appears on the first character and hides again when the field is
                // emptied; an icon already visible is left alone.
                if (!TextUtils.isEmpty(editable) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(editable)) {
                    ivCleanPhone.setVisibility(View.GONE);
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
            public void afterTextChanged(Editable editable) {
                // Same rule for the password clear icon.
                if (!TextUtils.isEmpty(editable) && cleanPassword.getVisibility() == View.GONE) {
                    cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(editable)) {
                    cleanPassword.setVisibility(View.GONE);
                }
            }
        });
        scrollView.performClick();
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值

                //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                    // Both bottoms must be non-zero, so the first layout pass, where the old
                    // values are 0, is ignored. dist is how far the form must rise to sit 28 dp
                    // above the new visible bottom. For example, a content bottom of 1800, a new
                    // bottom of 1100 and 28 dp of 84 px give 616, so the content moves up 616 px
                    // over 300 ms while the logo zooms.
                    int dist = content.getBottom() - bottom - PhoneUtil.dip2px(mContext,28);
                    // A form already above that line needs no shift and the logo keeps its size,
                    // but the protocol link is still hidden.
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        RxAnimationTool.zoomIn(logo, 0.6f, dist);
                    }
                    // The protocol link stays hidden while the keyboard is open and reappears when
                    // it closes.
                    tv_protocol.setVisibility(View.INVISIBLE);

                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                    // On keyboard close, the content animates from its current offset back to 0
                    // and the logo zooms back out. This happens only when the content bottom lies
                    // below the old visible bottom.
                    if (content.getBottom() - oldBottom > 0) {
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

    private void setStringSpannable(TextView textView, String text) {
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        // The span runs from index 7 to the end, so the text needs at least 7 characters; a
        // shorter text makes setSpan throw IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange_light_color)), 7, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }
    @Override
    protected PwdRegisterPresenter createPresenter() {
        return new PwdRegisterPresenter();
    }

    @Override
    protected boolean canSlideClose() {
        return false;
    }

    @OnClick({R.id.iv_clean_phone, R.id.btn_register, R.id.clean_password,
            R.id.iv_show_pwd, R.id.tv_protocol, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.iv_show_pwd: //显示隐藏密码
                // A visible password is detected by text class plus the visible-password variation.
                // Hiding restores text class plus password variation.
                if (etPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_gone);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character whenever there is text.
                String pwdText = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwdText))
                    etPassword.setSelection(pwdText.length());
                break;
            case R.id.btn_register://注册
                // The keyboard is hidden after the click whether or not validation passed.
                register();
                hideSoftKeyboard();
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                // Opens the in-app web page with target 1 in its bundle.
                bundle.putInt("target",1);
                goActivity(bundle,AppWebViewActivity.class);
                break;
        }
    }

    private void register() {
        // The text of etMobile is used as the new password and etPassword as its confirmation.
        // Both are trimmed before any check.
        String newpass = etMobile.getText().toString().trim();
        String confirmpass = etPassword.getText().toString().trim();

        // Anything under 8 characters after trimming is rejected with the length message; for
        // example, "abc1234" has 7 and stops here.
        if(newpass.length() < 8){
            AlertUtils.showMessage("密码不能小于8位");
            return;
        }
        if (TextUtils.isEmpty(newpass)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }
        // The two values must match exactly after trimming, so "password1" and "Password1" are
        // refused.
        if (!newpass.equals(confirmpass)) {
            AlertUtils.showMessage("密码不一致，请确认，后重新输入");
            return;
        }

        // Only the first value is sent, together with the phone and code taken from the intent.
        mPresenter.pwdVerify(phone,code,newpass);
    }

    @Override
    public void registerSuccess(LoginBean baseBean) {
        // The returned token is stored before the profile request is made.
        KernelApplication.setUserToken(baseBean.getApp_token());
        mPresenter.getUserData();
    }
    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        // Numeric fields are turned into strings with +"", and a null head portrait URL becomes
        // the text "null".
        KernelApplication.setCreditScoreName(baseBean.getCreditScoreName());
        KernelApplication.setCreditScore(baseBean.getCreditScore()+"");
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId()+"");
        KernelApplication.setUserHeadIcon(""+baseBean.getHeadPortraitUrl());
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setNoRealName(baseBean.getUserName());

        Intent intent=new Intent(mContext, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this screen and everything beneath it, so back
        // from the main screen does not return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void registerFailed(Throwable e) {
        // The entered text is kept, so the user can press register again.
        AlertUtils.showMessage("注册失败，请再试一次");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown if one was created, so it does not keep running after the screen
        // is gone.
        if (utils != null)
            utils.cancel();
    }



}
