/*
 * Lets the user view and edit their contact details: a read-only mobile number taken from the
 * application's user info, plus editable email, WeChat and QQ fields. On start, the presenter is
 * asked for the saved contact info, and the response replaces contactInfoBean and refills the
 * fields. contactInfoBean is the baseline that the title back button and the hardware back key
 * both compare against in updateContactInfo. Unchanged input just closes the screen; changed input
 * is sent as an update, and the update callbacks close the screen whether it succeeded or failed.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.ContactInfoContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ContactInfoBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.ContactInfoPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.HashMap;

/**
 * Description:通讯录信息
 */
public class ContactInfoActivity extends BaseRxDisposableActivity<ContactInfoActivity, ContactInfoPresenter>
        implements ContactInfoContract.IContractInfo {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_weichat)
    EditText etWeichat;
    @BindView(R.id.et_qq)
    EditText etQq;

    private UserHomeInfoBean infoBean;
    /**
     * Last values known from the server; holds empty strings until a successful response arrives,
     * so the back-navigation comparison never sees a null bean.
     */
    private ContactInfoBean contactInfoBean=null;


    @Override
    protected void initData() {
        infoBean = KernelApplication.getmUserInfo();
        // Falls back to an empty bean so the login_phone check below cannot throw when no user
        // info is held.
        if (infoBean == null) {
            infoBean = new UserHomeInfoBean();
        }
        if (!TextUtils.isEmpty(infoBean.login_phone)) {
            etMobile.setText(infoBean.login_phone);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void initView() {
        //白色或黑色状态栏
        KeepWindowUtils.getInstance().setWindowStatus(this);
        titleView.setTitleText("通讯录信息");
    }

    @Override
    protected void initAction() {
        // Runs while contactInfoBean is still null, so it only creates the empty baseline; this
        // lets the user leave before the request returns without a null dereference in
        // updateContactInfo.
        initViewData();
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateContactInfo();
            }
        });

        mPresenter.getContactInfo();
    }


    /**
     * 填充数据
     */
    private void initViewData() {
        // Only non-empty server values overwrite a field; an empty or null value leaves whatever
        // the field already shows.
        if (contactInfoBean != null) {
            if (!TextUtils.isEmpty(contactInfoBean.email)) {
                etEmail.setText(contactInfoBean.email);
            }
            if (!TextUtils.isEmpty(contactInfoBean.wx_num)) {
                etWeichat.setText(contactInfoBean.wx_num);
            }
            if (!TextUtils.isEmpty(contactInfoBean.qq_num)) {
                etQq.setText(contactInfoBean.qq_num);
            }

        } else {
            contactInfoBean = new ContactInfoBean();
            contactInfoBean.email = "";
            contactInfoBean.wx_num = "";
            contactInfoBean.qq_num = "";
        }
    }

    /**
     * 更新信息
     */
    private void updateContactInfo() {
        String email = etEmail.getText().toString().trim();
        String weChart = etWeichat.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        // Email is checked only when something was typed, so clearing the email is allowed; an
        // invalid email shows a message and keeps the screen open without sending anything.
        if (!TextUtils.isEmpty(email)) {
            if (!StringUtils.isEmail(email)) {
                AlertUtils.showMessage("请输入正确格式的邮箱");
                return;
            }
        }

        HashMap<String, String> dataMap = new HashMap<>();
        // Null server values are treated as "", so a cleared field against a null email counts as
        // unchanged; e.g. email "" vs null, WeChat "abc" vs "abc", QQ "" vs "" closes the screen
        // with no request.
        if (email.equals(contactInfoBean.email == null ? "" : contactInfoBean.email)
                && weChart.equals(contactInfoBean.wx_num == null ? "" : contactInfoBean.wx_num)
                && qq.equals(contactInfoBean.qq_num == null ? "" : contactInfoBean.qq_num)) {
            ActivityUtils.finishActivity(ContactInfoActivity.this);
        } else {
            // All three fields are sent, including unchanged ones, together with a request time.
            dataMap.put("time", TimeUtils.getRequestTime());
            dataMap.put("email", email);
            dataMap.put("wx_num", weChart);
            dataMap.put("qq_num", qq);
            mPresenter.updateContactInfo(dataMap);
        }
    }


    @Override
    protected ContactInfoPresenter createPresenter() {
        return new ContactInfoPresenter();
    }

    @Override
    public void getContactInfoSuccess(BaseBean<ContactInfoBean> baseBean) {
        // An unsuccessful response keeps the empty baseline, so any text in the fields will later
        // count as a change.
        if (baseBean.isSuccess()) {
            contactInfoBean = baseBean.getData();
            initViewData();
        }
    }

    @Override
    public void updateContactInfoSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("修改成功");
            // RESULT_OK is set only on success; the screen closes in every case.
            setResult(RESULT_OK);
        }
        ActivityUtils.finishActivity(ContactInfoActivity.this);
    }

    @Override
    public void updateContactInfoFailed(Throwable e) {
        ActivityUtils.finishActivity(ContactInfoActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same save-or-close check; returning true consumes the key,
        // so the screen stays open while an update is in flight or an email error is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateContactInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
