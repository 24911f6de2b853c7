/*
 * Shows the user's credit QR code image, loaded from a fixed URL, and lets the user share it.
 * initData sets the title, starts the image load and prepares a ShareBean that points at the same
 * image. Tapping share passes that bean to ShareDialogActivity, and back finishes the screen.
 */
package com.caldanor.liaoyang.city.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.presenter.TwoCodePresenter;
import com.caldanor.liaoyang.model.bean.ShareBean;
import com.caldanor.liaoyang.ui.activity.ShareDialogActivity;

public class TwoCodeActivity extends BaseRxDisposableActivity<TwoCodeActivity, TwoCodePresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.content_image)
    ImageView content_image;
    @BindView(R.id.share)
    LinearLayout share;

    private Bitmap bitmap;                   //二维码图片

    private ShareBean mShareBean;
    @Override
    protected void initData() {
        textViewTitle.setText("我的信用二维码");
        // The same URL feeds both the displayed image and the share bean's imgUrl, so both follow
        // this one value.
        String url="http://img.example:6980/image-web/image/operation/fe7df610-70f2-4ea3-bf02-55b24885b925.png";
        GlideApp.with(mContext).load(url).error(R.drawable.app_icon_def).into(content_image);

        mShareBean = new ShareBean();
        mShareBean.content ="内容介绍";
        mShareBean.title = "标题";
        mShareBean.imgUrl = url;
        mShareBean.h5Url = "http://www.baidu.com";
        // Passed through to ShareDialogActivity unchanged; this activity does not read it.
        mShareBean.sharePlatform = "1,2,3";
        mShareBean.shareType = 1;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_two_code;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so leaving this screen, or covering it with the share dialog, plays
        // no transition animation.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected TwoCodePresenter createPresenter() {
        return new TwoCodePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.share:
                Bundle mBundle = new Bundle();
                // The bean is passed under the key "shareBean", and the receiving activity has to
                // read it with that exact key.
                mBundle.putSerializable("shareBean", mShareBean);
                // Request code 100 is what the share dialog's result comes back under.
                goActivityForResult(mBundle, ShareDialogActivity.class, 100);
                break;
        }
    }

}
