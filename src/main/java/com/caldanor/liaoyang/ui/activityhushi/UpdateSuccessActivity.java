/*
 * Confirms a finished password or phone change and chooses the exit from the "type" extra.
 * initView sets the message from type, and the button listener set in initData reads the same
 * field at click time. For "unpdataPhone" the button restarts at MainActivity in a fresh task. For
 * "unpdataPwd" it hands LoginActivity to loginOutAndGoActivity.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.UpdateSuccessPresenter;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;

public class UpdateSuccessActivity extends BaseRxDisposableActivity<UpdateSuccessActivity, UpdateSuccessPresenter> implements View.OnClickListener {


    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.btn_register)
    Button btn_register;


    /**
     * Any value other than the two known strings leaves the message at its layout text and makes
     * the button do nothing.
     */
    private String type;

    @Override
    protected UpdateSuccessPresenter createPresenter() {
        return new UpdateSuccessPresenter();
    }


    /**
     * Only the back arrow, registered in initAction, uses this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // The listener reads type when tapped, not when it is set, so it sees the value from
        // initView whichever init method runs first.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("unpdataPhone".equals(type)) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // NEW_TASK combined with CLEAR_TASK clears the existing back stack, so
                    // pressing back from MainActivity does not return to the change screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if ("unpdataPwd".equals(type)) {
                    loginOutAndGoActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_update_success;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        if ("unpdataPhone".equals(type)) {
            text.setText("手机号修改成功");
        } else if ("unpdataPwd".equals(type)) {
            text.setText("密码修改成功");
        }
    }

    @Override
    protected void initAction() {
        imageViewBack.setOnClickListener(this);
    }


}
