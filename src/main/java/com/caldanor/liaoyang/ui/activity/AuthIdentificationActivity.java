/*
 * Real-name verification form: the user enters a name and an ID number, saveData validates both
 * and calls AuthIdentificationPresenter.identify, and identifySuccess turns the server's status
 * into a message. On success the verified name is posted as an IdentifyEvent on the app bus, and
 * the screen returns RESULT_OK to its caller before closing.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.AuthIdentificationContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.IdentifyBean;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.IdentifyEvent;
import com.caldanor.liaoyang.presenter.AuthIdentificationPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.StringUtils;

public class AuthIdentificationActivity extends BaseRxDisposableActivity<AuthIdentificationActivity, AuthIdentificationPresenter> implements AuthIdentificationContract.IAuthIdentification {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds the trimmed name from the last submission, so identifySuccess, which receives only the
     * response, can put it into the IdentifyEvent.
     */
    private String realName = "";
    @BindView(R.id.et_real_name)
    EditText etRealName;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_auth_identification;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("实名认证");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AuthIdentificationPresenter createPresenter() {
        return new AuthIdentificationPresenter();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        saveData();
    }

    private void saveData() {
        // Like the ID number, the name is trimmed, so surrounding spaces are not sent and a name
        // made only of spaces fails the empty check.
        realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            AlertUtils.showMessage("请输入真实姓名");
            return;
        }
        String identifyCode = etIdentifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(identifyCode)) {
            AlertUtils.showMessage("请输入身份证号码");
            return;
        }
        // The format check runs only after the empty check, so an empty field gets its own message
        // instead of a format error.
        if (!StringUtils.personIdValidation(identifyCode)) {
            AlertUtils.showMessage("请检查您的身份证号码格式");
            return;
        }
        mPresenter.identify(realName,identifyCode);
    }

    @Override
    public void identifySuccess(BaseBean<IdentifyBean> baseBean) {
        // Status "1" posts the event, sets the result and closes the screen; "2" to "5" each show
        // a fixed message and keep the form open for another try; any other status, or a failed
        // response, shows the server message only when it is non-empty.
        if(baseBean.isSuccess()){
            IdentifyBean identifyBean = baseBean.getData();
            if("1".equals(identifyBean.status)){
                AlertUtils.showMessage("认证成功");
                BusManager.getBus().post(new IdentifyEvent(realName));
                // The result is set before finishing so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                ActivityUtils.finishActivity(this);
            }else if("2".equals(identifyBean.status)){
                AlertUtils.showMessage("该身份证已被注册");
            }else if("3".equals(identifyBean.status)){
                AlertUtils.showMessage("身份认证失败");
            }else if("4".equals(identifyBean.status)){
                AlertUtils.showMessage("已实名");
            }else if("5".equals(identifyBean.status)){
                AlertUtils.showMessage("次数过多，请明天再试");
            }else {
                if(!TextUtils.isEmpty(baseBean.getMsg())) AlertUtils.showMessage(baseBean.getMsg());
            }
        }else {
            if(!TextUtils.isEmpty(baseBean.getMsg())) AlertUtils.showMessage(baseBean.getMsg());
        }
    }
}
