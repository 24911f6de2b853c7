/*
 * Shows one authorization's holder name, time and circular avatar from intent extras and lets the
 * user revoke it. The "id" extra is stored in initData and passed to the presenter's
 * getUnAuthorization when the revoke text is tapped. On success the screen shows a toast and
 * closes; on failure it stays open.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.presenter.UnAuthorizationPresenter;
import com.caldanor.liaoyang.city.view.UnAuthorizationlView;
import com.caldanor.liaoyang.imageloader.transformation.CircleTransformation;
import com.caldanor.liaoyang.utils.ToastUtils;

/**
 * 描述; 解除授权
 */

public class UnAuthorizationActivity extends BaseRxDisposableActivity<UnAuthorizationActivity, UnAuthorizationPresenter> implements View.OnClickListener, UnAuthorizationlView.IConsult {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.un_authorization)
    TextView un_authorization;
    @BindView(R.id.name)
    TextView TextName;
    @BindView(R.id.time)
    TextView TextTime;
    @BindView(R.id.imagePicUrl)
    ImageView imagePicUrl;
    /**
     * Authorization id from the "id" extra; read in initData and used only by the revoke click.
     */
    private String id;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        String time = getIntent().getStringExtra("time");
        String name = getIntent().getStringExtra("name");
        // This key is "PicUrl" with capitals while the other extras are lower case; callers must
        // use these exact keys or the value arrives as null.
        String picUrl = getIntent().getStringExtra("PicUrl");
        // CircleTransformation crops the avatar to a circle; a null or failing URL shows
        // app_icon_def instead.
        GlideApp.with(mContext).load(picUrl).transform(new CircleTransformation()).error(R.drawable.app_icon_def).into(imagePicUrl);
        TextName.setText(name);
        TextTime.setText(time);
    }

    @Override
    protected int initContentView() {
        return R.layout.authorization_details;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        un_authorization.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
    }

    @Override
    protected void initAction() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.un_authorization:
                // Sends the stored id, which is null if the caller gave no "id" extra.
                mPresenter.getUnAuthorization(id);
                break;
            default:
                break;
        }
    }

    @Override
    protected UnAuthorizationPresenter createPresenter() {
        return new UnAuthorizationPresenter();
    }

    @Override
    public void getUnAuthorizationSuccess(BaseMagBean baseBean) {
        ToastUtils.show("解除成功");
        // The screen closes only after the presenter reports success, and the toast is shown
        // before it closes.
        finish();
    }

    /**
     * Nothing happens on failure, so the user stays on this screen and can tap revoke again.
     */
    @Override
    public void getUnAuthorizationFailed(Throwable e) {

    }
}
