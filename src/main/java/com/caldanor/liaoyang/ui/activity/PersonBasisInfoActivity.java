/*
 * Edits the user's name, sex, age and address, loads the current values through the presenter, and
 * saves them when the user leaves. Both the title back button and the hardware back key run
 * updateInfo. It compares the fields with the loaded values and either finishes at once or sends
 * an update, whose callbacks then finish the screen. For a user whose is_attestation is 1, name,
 * sex and age are locked and only the address can be sent. RESULT_OK is set only after a
 * successful save, and that is what makes the list screen refresh.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.PersonBasisContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PersonBaseInfoBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.PersonBasisPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.KeepWindowUtils;

import java.util.HashMap;

public class PersonBasisInfoActivity extends BaseRxDisposableActivity<PersonBasisInfoActivity, PersonBasisPresenter>
        implements PersonBasisContract.IPersonBasis {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.et_address)
    TextView et_address;
    /**
     * Falls back to a new empty bean when the application holds no user, so reading is_attestation
     * cannot hit null.
     */
    private UserHomeInfoBean mUserInfo;

    /**
     * Copied from the user bean in initData. initViewData reads it, so initData must run before
     * initView for the lock state to be right.
     */
    private int isAttestation = 0;
    /**
     * Starting selection for the sex wheel: 0 when the stored value is "1", 1 when it is "2".
     */
    private int chooseSexIndex = 0;
    /**
     * Null until the load succeeds; updateInfo picks its comparison path by whether this is set.
     */
    private PersonBaseInfoBean infoBean;

    @Override
    protected void initData() {
        mUserInfo = KernelApplication.getmUserInfo();
        if(mUserInfo == null){
            mUserInfo = new UserHomeInfoBean();
        }
        isAttestation = mUserInfo.is_attestation;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_person_basis_info;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        titleView.setTitleText("个人基础信息");
        initViewData();
    }

    @Override
    protected void initAction() {
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the title bar saves first instead of closing directly. The
                // screen then closes from updateInfo or from the update callbacks.
                updateInfo();
            }
        });
        mPresenter.getBaseInfoData();
    }

    private void initViewData(){
        if(isAttestation == 1) {
            etName.setEnabled(false);
            etName.setFocusable(false);
            etSex.setEnabled(false);
            etAge.setEnabled(false);
            etAge.setFocusable(false);
        }else {
            etName.setEnabled(true);
            etName.setFocusable(true);
            etSex.setEnabled(true);
            etAge.setEnabled(true);
            etAge.setFocusable(true);
        }
    }

    private void updateInfo(){
        HashMap<String,String> dataMap = new HashMap<>();
        String name = etName.getText().toString().trim();
        String sex = "";
        // The displayed label is mapped back to the codes "1" and "2". Any other text, including
        // an unset label, sends an empty sex.
        if("男".equals(etSex.getText().toString())){
            sex = "1";
        }else if("女".equals(etSex.getText().toString())){
            sex = "2";
        }
        String age = etAge.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        if(infoBean != null){
            // Locked fields are not compared, only the address, and an unchanged address closes
            // the screen without a request. A null stored address never equals the typed text, so
            // in that case the address is always sent.
            if(isAttestation == 1){
                if(address.equals(infoBean.address)){
                    finishActivity();
                    return;
                }
                dataMap.put("address",address);
                mPresenter.updatePersonInfo(dataMap);
            }else {
                // Null stored values count as empty strings, and one changed field sends all four.
                // For example, stored name "Li", age "30", sex "1" and an empty address, with the
                // age edited to "31", sends name, age, sex and address together.
                if(!name.equals(infoBean.name == null ? "" : infoBean.name)||!age.equals(infoBean.age == null ? "" : infoBean.age)||
                        !sex.equals(infoBean.sex == null ? "" : infoBean.sex)||!address.equals(infoBean.address == null ? "" : infoBean.address)){
                    dataMap.put("name",name);
                    dataMap.put("age",age);
                    dataMap.put("sex",""+sex);
                    dataMap.put("address",address);
                }
                // Nothing changed, so the map is empty and the screen closes with no request and
                // no result.
                if(dataMap.size() <= 0){
                    finishActivity();
                    return;
                }
                mPresenter.updatePersonInfo(dataMap);
            }
        }else {
            // Without loaded data there is nothing to compare against, so all four fields are sent
            // as soon as any one of them is non-empty.
            if(!TextUtils.isEmpty(name)||!TextUtils.isEmpty(age)||
                    !TextUtils.isEmpty(sex)||!TextUtils.isEmpty(address)){
                dataMap.put("name",name);
                dataMap.put("age",age);
                dataMap.put("sex",""+sex);
                dataMap.put("address",address);
            }
            if(dataMap.size() <= 0){
                finishActivity();
                return;
            }
            mPresenter.updatePersonInfo(dataMap);
        }
    }

    @Override
    protected PersonBasisPresenter createPresenter() {
        return new PersonBasisPresenter();
    }

    @OnClick({R.id.et_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_sex:
                // The presenter shows the wheel at the current index and reports the choice back
                // through setSex.
                mPresenter.showWheelIndustryDialog(mContext, chooseSexIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSex(int position, String text) {
        // Only the label changes; updateInfo reads the sex back from this text.
        etSex.setText(text);
    }

    @Override
    public void getPersonBaseInfoSuccess(BaseBean<PersonBaseInfoBean> baseBean) {
        if (baseBean.isSuccess()) {
            infoBean = baseBean.getData();
            // Name and address are overwritten only when the server has a value, whereas age is
            // always set, even to null.
            if (!TextUtils.isEmpty(infoBean.name)) {
                etName.setText(infoBean.name);
            }
            etAge.setText(infoBean.age);
            if ("1".equals(infoBean.sex)) {
                chooseSexIndex = 0;
                etSex.setText("男");
            } else if ("2".equals(infoBean.sex)) {
                chooseSexIndex = 1;
                etSex.setText("女");
            }
            if (!TextUtils.isEmpty(infoBean.address)) {
                et_address.setText(infoBean.address);
            }
        }
    }

    /**
     * Nothing is shown, and infoBean stays null, so a later save takes the any-non-empty path.
     */
    @Override
    public void getPersonInfoFailed(Throwable e) {

    }

    @Override
    public void updateBaseInfoSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("修改信息成功");
            setResult(RESULT_OK);
        }
        // The screen closes even when the response is not a success, but only a success returns
        // RESULT_OK.
        finishActivity();
    }

    @Override
    public void updateBaseInfoFailed(Throwable e) {
        // Closes without a result, so the list screen keeps its old status.
        finishActivity();
    }

    @Override
    public void finishActivity() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key and stops the default back handling; updateInfo decides
        // when the screen finishes.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            updateInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
