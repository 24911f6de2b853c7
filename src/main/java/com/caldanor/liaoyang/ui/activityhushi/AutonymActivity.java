/*
 * Collects a person's name and ID card number for real-name verification, checks them locally and
 * sends them through the presenter. The two input fields only drive the submit button's
 * background; the real checks run on click in a fixed order: name, ID number, agreement checkbox,
 * then the ID pattern. A successful verification triggers a user-data fetch, and that result is
 * copied into the application-wide values held by KernelApplication before the screen closes. A
 * separate link view opens the verification agreement in a web page screen.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.AutonymContract;
import com.caldanor.liaoyang.presenter.AutonymPresenter;
import com.caldanor.liaoyang.utils.AlertUtils;

public class AutonymActivity extends BaseRxDisposableActivity<AutonymActivity, AutonymPresenter> implements AutonymContract.IUpdatePwd,View.OnClickListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView   imageViewBack;
    @BindView(R.id.pwd_one)
    EditText pwd_one;
    @BindView(R.id.pwd_two)
    EditText pwd_two;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.radio)
    CheckBox radio;
    /**
     * Looked up with findViewById in initView rather than bound, so it stays null until initView
     * runs.
     */
    private TextView appPerson;
    @Override
    protected int initContentView() {
        return R.layout.activity_autonym;
    }

    @Override
    protected void initView() {
        appPerson=findViewById(R.id.appPerson);
        textViewTitle.setText("个人信息");
        imageViewBack.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        appPerson.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // pwd_one holds the name and pwd_two the ID number; both watchers apply the same rule.
        pwd_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The red background appears only when both fields are non-empty, but the button
                // stays clickable either way, so onClick repeats the checks.
                if (pwd_one.getText().toString().length() > 0 && pwd_two.getText().toString().length() > 0){
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));
                }else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));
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
                if (pwd_one.getText().toString().length() > 0 && pwd_two.getText().toString().length() > 0){
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));
                }else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));
                }
            }
        });

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AutonymPresenter createPresenter() {
        return new AutonymPresenter();
    }

    @Override
    public void onAutonymSuccess(BaseMagBean t) {
        // A fresh user-data load follows so the stored certification state reflects the new
        // result; the screen closes in getUserDataSuccess, not here.
        AlertUtils.showMessage("认证成功");
        mPresenter.getUserData();
    }

    @Override
    public void onAutonymFailed(Throwable t) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                // Both values are trimmed, so input made only of spaces counts as empty.
                String name = pwd_one.getText().toString().trim();
                String identityCard = pwd_two.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    AlertUtils.showMessage("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(identityCard)){
                    AlertUtils.showMessage("请输入身份证");
                    return;
                }
                // Each failed check shows one message and returns, so only the first problem found
                // is reported.
                if (!radio.isChecked()) {
                    AlertUtils.showMessage("请阅读并同意认证用户协议");
                    return;
                }
                //验证身份证
                if (isIDCard( identityCard)){
                    // Only an ID number that passes isIDCard reaches the presenter.
                    mPresenter.getAutonym(name, identityCard);
                }else {
                    AlertUtils.showMessage("请输入合法的身份证");
                }
                break;
            case R.id.appPerson:
                //用户协议
                Bundle bundle = new Bundle();
                // The agreement page opens with a fixed title and a fixed address.
                bundle.putString("title", "实名认证协议");
                bundle.putString("url", "http://203.0.113.10:8083/image-web/staticH5/one.html");
                goActivity(bundle, WebUrlActivity.class);
                break;
        }
    }

    /**
     * Checks only length and characters, not dates or check digits: 15 digits, 18 digits, or 17
     * digits followed by one digit or X, x, Y or y. For example, 17 digits plus "X" passes, 17
     * digits plus "Z" fails, and null returns false.
     */
    public static boolean isIDCard(String IDCard) {
        //身份证号码正则表达式
        if(IDCard!=null){
        String IDCardRegex="(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
        // matches tests the whole string, so any extra character fails it; the trim in onClick has
        // already removed outer spaces.
        return IDCard.matches(IDCardRegex);
        }
        return false;
    }

    @Override
    public void getUserDataSuccess(UserDataBean t) {
        // Numeric values such as the credit score and the id become strings by appending an empty
        // string before they are stored.
        KernelApplication.setCreditScore(t.getCreditScore() + "");
        KernelApplication.setCreditScoreName(t.getCreditScoreName());
        KernelApplication.setIsCertification(t.getIsAttestation());
        KernelApplication.setCreditLevelName(t.getCreditLevelName());
        KernelApplication.setUserId(t.getId() + "");
        KernelApplication.setUserHeadIcon(t.getHeadPortraitUrl() + "");
        KernelApplication.setUserPhone(t.getTelephone());
        KernelApplication.setUserName(t.getName());
        KernelApplication.setNoRealName(t.getUserName());
        // Closes only after the profile is cached, which ends the verify-then-refresh sequence.
        finish();
    }
}
