/*
 * Edits one form field and returns the new value to the caller. initData reads the title, the row
 * index "pos", the code and the current value, then picks the input: phone keyboard for "phone",
 * numeric for "age", and for "idcard" a separate field that replaces editText. Save trims the text
 * of whichever field matches the code, rejects empty input and, for "phone", anything that is not
 * 11 characters starting with "1". It then returns "vlaue" and "pos" with result code 2.
 */
package com.caldanor.liaoyang.city.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.presenter.UpdataUserDataPresenter;
import com.caldanor.liaoyang.utils.AlertUtils;

public class UpdataUserDataActivity extends BaseRxDisposableActivity<UpdataUserDataActivity, UpdataUserDataPresenter> implements View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.baoming)
    TextView baoming;
    @BindView(R.id.vlaue)
    EditText editText;
    @BindView(R.id.vlaue_idcard)
    EditText vlaue_idcard;
    /**
     * Kept as the string it arrived as and returned unchanged, so the caller knows which row to
     * update.
     */
    private String pos;
    private String code;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.baoming:
                String vlaue1 = "";
                // For "idcard", editText is hidden and vlaue_idcard is the visible field, so the
                // value is read from there.
                if("idcard".equals(code)){
                    vlaue1 = vlaue_idcard.getText().toString();
                }else {
                    vlaue1 = editText.getText().toString();
                }
                String vlaue = vlaue1.trim();
                if ("".equals(vlaue)) {
                    AlertUtils.showMessage("请填写个人信息");
                    return;
                }
                if ("phone".equals(code)) {
                    // A 10-character number fails the length check, and an 11-character number
                    // starting with "2" fails the prefix check.
                    if((vlaue.length() != 11) || !vlaue.startsWith("1")){
                        AlertUtils.showMessage("请输入合法手机号");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("vlaue",vlaue);
                intent.putExtra("pos",pos);
                // Result code 2 and the key "vlaue" are exactly what
                // UpdataApplyActivity.onActivityResult looks for.
                setResult(2,intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        pos = getIntent().getStringExtra("pos");
        code = getIntent().getStringExtra("code");
        String value = getIntent().getStringExtra("value");
        editText.setText(value);
        if("phone".equals(code)){
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if("age".equals(code)){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if("idcard".equals(code)){
            vlaue_idcard.setVisibility(View.VISIBLE);
            vlaue_idcard.setText(value);
            editText.setVisibility(View.GONE);
        }
        textViewTitle.setText("填写"+title);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_updata_user_data;
    }

    @Override
    protected void initView() {
        viewOnclick();
        // Focuses whichever of the two fields the code makes visible.
        if("idcard".equals(code)){
            showSoftInputFromWindow(vlaue_idcard);
        }else{
            showSoftInputFromWindow(editText);
        }
    }

    private void viewOnclick() {
        imageViewBack.setOnClickListener(this);
        baoming.setOnClickListener(this);
    }

    /**
     * Makes the field focusable, requests focus, then asks the input method manager to show the
     * keyboard for it with flags 0.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UpdataUserDataPresenter createPresenter() {
        return new UpdataUserDataPresenter();
    }


}
