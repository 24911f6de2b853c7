/*
 * Runs a phone-number and SMS-code login screen. getAuthCode checks the number and asks the
 * presenter for a code; getAuthCodeSuccess keeps the response, whose request id login needs, and
 * starts a 60-second countdown on the get-code text. login checks that the phone is unchanged
 * since the code was requested, then sends phone, code and request id. loginSuccess stores the
 * token and login data and asks for the user profile, and getUserDataSuccess copies that profile
 * into KernelApplication and opens MainActivity in a fresh task. Text watchers toggle the clear
 * icons and the login button background, and a layout listener slides the form up while the
 * keyboard covers more than a third of the screen.
 */
package com.caldanor.liaoyang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.LoginContract;
import com.caldanor.liaoyang.model.bean.LoginDataBean;
import com.caldanor.liaoyang.presenter.LoginPresenter;
import com.caldanor.liaoyang.ui.activityhushi.WjPwdActivity;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.RxAnimationTool;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.StringUtils;

public class LoginActivity extends BaseRxDisposableActivity<LoginActivity, LoginPresenter> implements LoginContract.ILogin {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.tv_password_icon)
    ImageView tvPasswordIcon;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.iv_mobile_icon)
    ImageView ivMobileIcon;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.forget_password)
    TextView    forgetPassword;
    @BindView(R.id.regist)
    TextView regist;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    /**
     * Phone number used in the last code request; empty until the first request, then compared in
     * login to catch an edited number.
     */
    private String phoneNum = "";
    /**
     * Response of the last successful code request; set back to null when a request is made for a
     * different number.
     */
    private BaseMagBean authCodeBean;
    /**
     * Countdown shown on tvGetAuth; cancelled in onDestroy.
     */
    private CountDownUtils utils;

    @Override
    protected void initData() {
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        //获取屏幕高度
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        EditTextListening();
    }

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
                etPassword.getText().toString();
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
                etMobile.getText().toString();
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
            public void afterTextChanged(Editable s) {
                // The clear icon shows while the field has text and hides when empty; the GONE
                // check skips setting VISIBLE again on each keystroke.
                if (!TextUtils.isEmpty(s) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }

                // The get-code text turns red at exactly 11 characters; 10 or 12 characters give
                // the orange color.
                if (s.toString().length()== 11) {
                    tvGetAuth.setTextColor(Color.RED);
                } else {
                    tvGetAuth.setTextColor(getResources().getColor(R.color.text_orange_light_color));
                }
                // The red background only signals that both fields have text; the button still
                // works when it is grey, and login() does the real checks.
                if (s.toString().length() > 0&&etPassword.getText().toString().length()>0) {
                    Drawable drawable =getBaseContext().getResources().getDrawable(R.drawable.login_red_bg);
                    btnLogin. setBackground(drawable);
                } else {
                    Drawable drawable =getBaseContext().getResources().getDrawable(R.drawable.unlogin_button);
                    btnLogin. setBackground(drawable);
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

                // Mirrors the phone watcher, so the button background follows whichever field
                // changed last.
                if ( s.toString().length()>0 &&etMobile.getText().toString().length()>0) {
                    Drawable drawable =getBaseContext().getResources().getDrawable(R.drawable.login_red_bg);
                    btnLogin. setBackground(drawable);
                } else {
                    Drawable drawable =getBaseContext().getResources().getDrawable(R.drawable.unlogin_button);
                    btnLogin. setBackground(drawable);
                }
                if (!TextUtils.isEmpty(s) && cleanPassword.getVisibility() == View.GONE) {
                    cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    cleanPassword.setVisibility(View.GONE);
                }

            }
        });

        scrollView.performClick();

        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    // A bottom that shrinks by more than keyHeight counts as the keyboard opening;
                    // the zero checks skip the first layout. dist is how far the form reaches
                    // below the new bottom, plus a 28dp margin: content bottom 2000, new bottom
                    // 1400, margin 84 px gives a 516 px shift up.
                    int dist = content.getBottom() - bottom - PhoneUtil.dip2px(mContext, 28);
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        //把左上角隐藏
                        RxAnimationTool.zoomIn(logo, 0.6f, dist);
                    }
                    // The protocol text hides whenever the keyboard opens, even when the form fits
                    // and nothing moves.
                    tv_protocol.setVisibility(View.INVISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

                    // A bottom that grows by more than keyHeight counts as the keyboard closing;
                    // the form animates from its current offset back to 0 and the logo zooms back.
                    int dis = content.getBottom() - oldBottom;
                    if (dis > 0) {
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
     * 对TextView设置不同样式
     */
    private void setStringSpannable(TextView textView, String content) {
        // Characters from index 7 to the end take the orange color and the first seven keep the
        // default, so a 10-character string colors its last 3; content needs at least 7 characters
        // or setSpan throws.
        SpannableStringBuilder ss = new SpannableStringBuilder(content);
        ss.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.text_orange_light_color)), 7, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.clean_password, R.id.iv_clean_phone, R.id.tv_get_auth, R.id.iv_show_pwd,
            R.id.tv_register, R.id.tv_password_login, R.id.back, R.id.btn_login, R.id.tv_protocol, R.id.wj_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wj_pwd:
                goActivity(null, WjPwdActivity.class);
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.iv_show_pwd:
                // This compares the exact input type. After the first tap it is set to exactly the
                // text class with the visible variation, which lets the next tap switch back to a
                // masked text password.
                if (etPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_gone);

                }
                // Puts the caret after the last character once the input type is switched; skipped
                // when the field is empty.
                String pwd = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd))
                    etPassword.setSelection(pwd.length());
                break;
            case R.id.tv_register:
                goActivity(null, RegisterActivity.class);
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putInt("target", 1);
                goActivity(bundle, AppWebViewActivity.class);
                break;
            case R.id.tv_password_login:
                //密码登录
                goActivity(null, PasswordLoginActivity.class);
                // This screen is finished so going back from password login does not return here.
                finish();
                break;
            case R.id.back:
                ActivityUtils.finishActivity(LoginActivity.this);
                break;
            case R.id.btn_login:
               // Validation messages from login() show before the keyboard is hidden.
               login();
                hideSoftKeyboard();
                break;
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            default:
                break;
        }
    }

    /**
     * The number is checked for emptiness first, then for format through StringUtils.checkMobile;
     * each failure shows a message and sends nothing.
     */
    private void getAuthCode() {
        String phone = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }

        if (!StringUtils.checkMobile(phone)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }
        // A new number drops the old response, so login cannot send a request id fetched for
        // another phone.
        if (!phone.equals(phoneNum)) {
            authCodeBean = null;
        }
        phoneNum = phone;
        mPresenter.getAuthCode(phoneNum);
    }

    private void login() {
        String phone = etMobile.getText().toString().trim();
        // The field bound as etPassword holds the SMS code on this screen.
        String authCode = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }

        // Empty phoneNum means no code was ever requested, and the null check below handles that.
        // Requesting for number A and then typing B stops here.
        if (!TextUtils.isEmpty(phoneNum) && !phone.equals(phoneNum)) {
            AlertUtils.showMessage("手机号已更改，请重新获取验证码");
            return;
        }

        // authCodeBean is set only in getAuthCodeSuccess, so login needs a successful code request
        // first.
        if (authCodeBean == null) {
            AlertUtils.showMessage("请输获取验证码");
            return;
        } else {
            mPresenter.login(phone, authCode, authCodeBean.getRequestId());
        }

    }

    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        // The stored response supplies the request id that login sends with the code.
        this.authCodeBean = baseBean;
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60 * 1000 ms in total with 1000 ms ticks, shown on tvGetAuth; each success creates a new
        // countdown and stores it in utils.
        utils = new CountDownUtils(60 * 1000, 1000, tvGetAuth);
        utils.start();
    }

    @Override
    public void getAuthCodeFailed(Throwable e) {
        // authCodeBean is left as it was, so a code from an earlier successful request for the
        // same number can still be used.
        AlertUtils.showMessage("获取验证码失败，请再试一次");
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        // Profile values go into KernelApplication; numeric values are turned into strings by
        // appending "".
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
        // NEW_TASK together with CLEAR_TASK clears the existing task, so back from MainActivity
        // does not return to the login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void loginSuccess(LoginDataBean baseBean) {
        // The token is set before the profile request is made, and the whole login response is
        // kept under "login_data".
        KernelApplication.setUserToken(baseBean.getApp_token());
        SPUtil.putObject("login_data", KernelApplication.SP_USER, baseBean);
        mPresenter.getUserData();
    }

    @Override
    public void loginFailed(Throwable e) {
        // Only a message is shown; both fields keep their text so the user can try again.
        AlertUtils.showMessage("登录失败，请再试一次");
    }

    @Override
    protected boolean canSlideClose() {
        // Returns false from the base class's slide-close check for this screen.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvGetAuth after the activity is destroyed.
        if (utils != null)
            utils.cancel();
    }


}
