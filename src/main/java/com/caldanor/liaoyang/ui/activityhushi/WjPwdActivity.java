/*
 * Runs the forgotten-password screen: the user types a phone number, asks for a verification code,
 * then submits the code with a new password entered twice. Both requests go through the presenter.
 * Its callbacks report back here: a sent code stores requestId and starts a countdown on the
 * get-code link. A successful reset closes the screen. Text watchers on all four fields only
 * restyle the get-code link and the submit button. onClick repeats every check itself before
 * anything is sent, and submitting requires an earlier successful code request.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.UpDateSendPwdContract;
import com.caldanor.liaoyang.presenter.WjPwdPresenter;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class WjPwdActivity extends BaseRxDisposableActivity<WjPwdActivity, WjPwdPresenter>
        implements UpDateSendPwdContract.IUpdatePwd, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.pwd_one)
    TextView pwd_one;
    @BindView(R.id.pwd_two)
    TextView pwd_two;

    @BindView(R.id.tv_get_auth)
    TextView tv_get_auth;
    /**
     * The countdown currently attached to tv_get_auth. It stays null until the first code is sent,
     * is replaced on each later send, and is cancelled in onDestroy.
     */
    private CountDownUtils utils;
    /**
     * Holds the number last read by either click branch. The reset sends whatever the field held
     * at submit time.
     */
    private String phoneNum;
    /**
     * Set only by onSendNoteSuccess from the response and sent back with the reset. While it is
     * empty, submit is refused with a prompt to get a code first.
     */
    private String requestId;

    @Override
    protected int initContentView() {
        return R.layout.activity_wj_pwd;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("忘记密码");
        imageViewBack.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_get_auth.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The four watchers repeat the same test: the button turns red only when phone, code and
        // both password fields are all non-empty. Otherwise it keeps the inactive background. Only
        // the look changes; the click handler does its own validation.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters turns the get-code link red, and any other length restores
                // the light orange colour. Tapping still works at any length, since checkMobile
                // decides in onClick.
                if (s.toString().length() == 11) {
                    tv_get_auth.setTextColor(Color.RED);
                } else {
                    tv_get_auth.setTextColor(getResources().getColor(R.color.text_orange_light_color));
                }

                //验证码不为空,手机不为空
                if (et_mobile.getText().toString().length() > 0
                        && yzm.getText().toString().length() > 0 && pwd_one.getText().toString().length() > 0 && pwd_two.getText().toString().length() > 0
                ) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));//改变按钮颜色
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));//改变按钮颜色
                }

            }
        });

        yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证码不为空,手机不为空
                if (et_mobile.getText().toString().length() > 0
                        && yzm.getText().toString().length() > 0 && pwd_one.getText().toString().length() > 0 && pwd_two.getText().toString().length() > 0
                ) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));//改变按钮颜色
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));//改变按钮颜色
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
                //验证码不为空,手机不为空
                if (et_mobile.getText().toString().length() > 0
                        && yzm.getText().toString().length() > 0 && pwd_one.getText().toString().length() > 0 && pwd_two.getText().toString().length() > 0
                ) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));//改变按钮颜色
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));//改变按钮颜色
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
                //验证码不为空,手机不为空
                if (et_mobile.getText().toString().length() > 0
                        && yzm.getText().toString().length() > 0 && pwd_one.getText().toString().length() > 0 && pwd_two.getText().toString().length() > 0
                ) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));//改变按钮颜色
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));//改变按钮颜色
                }
            }
        });


    }

    @Override
    protected void initAction() {

    }

    @Override
    protected WjPwdPresenter createPresenter() {
        return new WjPwdPresenter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                // The phone number is taken untrimmed, unlike the passwords below, so a trailing
                // space reaches checkMobile as typed.
                phoneNum = et_mobile.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                if (!StringUtils.checkMobile(phoneNum)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }


                String yzmCode = yzm.getText().toString();
                if (TextUtils.isEmpty(yzmCode)) {
                    AlertUtils.showMessage("请输入验证码");
                    return;
                }

                // Both entries are trimmed before comparing. "abc12345 " and "abc12345" therefore
                // match, and the trimmed pwd1 is what gets sent.
                String pwd1 = pwd_one.getText().toString().trim();
                String pwd2 = pwd_two.getText().toString().trim();

                // This length rule runs on the trimmed text. For example, "abc1234" has 7
                // characters and is rejected here.
                if (pwd1.length() < 8) {
                    AlertUtils.showMessage("密码不能小于8位");
                    return;
                }
                if (TextUtils.isEmpty(pwd1)) {
                    AlertUtils.showMessage("请输入密码");
                    return;
                }
                // requestId is only filled after a successful code send, so this blocks a reset
                // that never requested a code in this activity.
                if (TextUtils.isEmpty(requestId)) {
                    AlertUtils.showMessage("请先获取验证码");
                    return;
                }


                if (!pwd1.equals(pwd2)) {
                    AlertUtils.showMessage("密码不一致，请确认，后重新输入");
                    return;
                }

                // Sends phone, password, code and requestId in that order. The outcome arrives in
                // onUpdatePwdSuccess or onUpdatePwdFailed.
                mPresenter.getUpdatePwd(phoneNum, pwd1, yzmCode, requestId);

                break;
            case R.id.tv_get_auth:
                phoneNum = et_mobile.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                if (!StringUtils.checkMobile(phoneNum)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                // Asks for a code to this number. The reply comes back through onSendNoteSuccess
                // or onSendNoteFailed.
                mPresenter.getSendNote(phoneNum);
                break;
        }
    }

    @Override
    public void onSendNoteSuccess(BaseMagBean baseBean) {
        requestId = baseBean.getRequestId();
        // Any earlier countdown is stopped first, so a second send does not leave two timers
        // updating the same link.
        if (utils != null) {
            utils.cancel();
        }
        // The countdown gets 60000 and 1000 ms and the view it updates.
        utils = new CountDownUtils(60000L, 1000L, tv_get_auth);
        utils.start();
        Toast.makeText(mContext, "发送成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSendNoteFailed(Throwable e) {
        Toast.makeText(mContext, "发送失败,请重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {
        finish();
        Toast.makeText(mContext, "修改成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUpdatePwdFailed(Throwable e) {
        // Every reset failure shows the same wrong-code message, whatever the thrown cause.
        Toast.makeText(mContext, "验证码错误,请重新发送", Toast.LENGTH_LONG).show();

    }

    /**
     * Both phone-update callbacks are required by the contract; this screen leaves them empty.
     */
    @Override
    public void onUpdatePhoneSuccess(BaseMagBean baseBean) {

    }

    @Override
    public void onUpdatePhoneFailed(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity is torn down.
        if (utils != null) {
            utils.cancel();
        }
        super.onDestroy();
    }
}
