/*
 * Shows the signed-in user's phone number, read from KernelApplication, and leads on to
 * UpdateSendPwdActivity for one of two changes. initView reads the "type" extra, which picks the
 * titles. The register button passes the same type on in a Bundle. initAction wires both click
 * listeners.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.SelectPhonePresenter;

public class SelectPhoneActivity extends BaseRxDisposableActivity<SelectPhoneActivity, SelectPhonePresenter>
        implements View.OnClickListener{

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * Copied from the intent's "type" extra in initView and forwarded unchanged when the button is
     * pressed. It is null if the caller gave no such extra.
     */
    private String type;

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                Bundle bundle=new Bundle();
                bundle.putString("type",type);
                goActivity(bundle,UpdateSendPwdActivity.class);
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        type=getIntent().getStringExtra("type");
        // Only the exact value "unpdataPhone" selects the phone-number wording. Any other value,
        // null included, sets the password title and leaves the button with its layout text.
        if("unpdataPhone".equals(type)){
            textViewTitle.setText("修改手机号");
            btn_register.setText("修改手机号");
        }else {
            textViewTitle.setText("修改密码");
        }
        String phoneV=KernelApplication.getUserPhone();
        phone.setText(phoneV);
    }

    @Override
    protected void initAction() {
        btn_register.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected SelectPhonePresenter createPresenter() {
        return new SelectPhonePresenter();
    }

}
