/*
 * Bottom-docked share sheet: it reads a ShareBean from the launching intent, hides the platform
 * rows not listed in its sharePlatform string, and on a row tap builds a web-link share and hands
 * it to the UMeng ShareAction. Setup runs through the base-class hooks, with initData loading the
 * bean and initView filtering rows, so the bean must be loaded before the view pass. The result
 * code is set either in the share listener or by the cancel tap. The image row instead downloads
 * imgUrl with Glide, saves it to the gallery and closes. onActivityResult passes results on to
 * UMShareAPI.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.ShareDialogContract;
import com.caldanor.liaoyang.model.bean.ShareBean;
import com.caldanor.liaoyang.presenter.ShareDialogPresenter;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.ImageShare;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 分享页面，通过 Intent 的 "shareBean" 参数传入 ShareBean：
 * h5Url：网页分享中h5连接地址
 * title：分享标题
 * content：分享正文
 * imgUrl：分享时图片地址
 * sharePlatform：分享平台，1:微信 2:QQ 3:微博 可选多个以,分隔 例：1,2
 * 回调 resultCode：
 * RESULT_OK：分享成功
 * RESULT_CANCELED：分享失败、取消或关闭
 */

public class ShareDialogActivity extends BaseRxDisposableActivity<ShareDialogActivity, ShareDialogPresenter> implements ShareDialogContract.IShareDialog {
    /**
     * Set once in initData from the "shareBean" extra. When it is null, or its sharePlatform is
     * null, initData finishes the activity and initView returns early.
     */
    private ShareBean shareBean;
    @BindView(R.id.linWeiXin)
    LinearLayout linWeiXin;
    @BindView(R.id.linWeiXinQun)
    LinearLayout linWeiXinQun;
    @BindView(R.id.linWeiBo)
    LinearLayout linWeiBo;
    @BindView(R.id.linQQFriend)
    LinearLayout linQQFriend;
    @BindView(R.id.linQQZone)
    LinearLayout linQQZone;
    @BindView(R.id.share_Image)
    LinearLayout share_Image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying by 1.0 and casting keeps the window exactly the screen width (1080 px stays
        // 1080); a smaller factor would give a narrower sheet.
        params.width = (int) (1.0 * getResources().getDisplayMetrics().widthPixels);//使用这种方式更改了_window的宽度
        params.alpha = 1.0f;//参数范围：0.0f---1.0f，0.0f表示背景全透明，1.0f表示背景不透明。必须设置这一项，不然背景模糊效果不明显
        params.dimAmount = 0.5f;//黑暗度，0.0f完全不暗，1.0f全部变黑，设置这一项可以让背景显示并变暗
        getWindow().setAttributes(params);
        // Bottom gravity together with the full width docks the window along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is absent, which the check below
        // catches.
        shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");
        if (shareBean == null || shareBean.sharePlatform == null) {
            // finish() only schedules the close and this method returns normally, so later setup
            // steps must check the bean again, as initView does.
            finish();
        }
    }

    @OnClick(R.id.textViewCancel)
    void clickCacnel() {
        // Sets RESULT_CANCELED explicitly, matching the documented result for a dismissed sheet.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_share_dialog;
    }

    @Override
    protected void initView() {
        // 参数缺失时页面已在 initData 中关闭
        if (shareBean == null || shareBean.sharePlatform == null) {
            return;
        }
        // A comma means a list such as "1,3". Each row group is hidden unless its code appears as
        // an item, so "1,3" keeps both WeiXin rows and linWeiBo and hides both QQ rows.
        // share_Image is never touched here, whatever the value.
        if (shareBean.sharePlatform.contains(",")) {
            // split yields exact tokens, so "1, 2" produces " 2", which does not equal "2".
            List<String> mSharePlatform = Arrays.asList(shareBean.sharePlatform.split(","));
            if (!mSharePlatform.contains("1")) {
                linWeiXin.setVisibility(View.GONE);
                linWeiXinQun.setVisibility(View.GONE);
            }
            if (!mSharePlatform.contains("2")) {
                linQQFriend.setVisibility(View.GONE);
                linQQZone.setVisibility(View.GONE);
            }
            if (!mSharePlatform.contains("3")) {
                linWeiBo.setVisibility(View.GONE);
            }
        } else {
            // Single value: each branch sets all five rows explicitly. A value other than "1", "2"
            // or "3" matches no branch and leaves every row as laid out.
            if (shareBean.sharePlatform.equals("1")) {
                linWeiXin.setVisibility(View.VISIBLE);
                linWeiXinQun.setVisibility(View.VISIBLE);
                linQQFriend.setVisibility(View.GONE);
                linQQZone.setVisibility(View.GONE);
                linWeiBo.setVisibility(View.GONE);
            }
            // For "2" both QQ rows and both WeiXin rows are shown; only linWeiBo is hidden.
            if (shareBean.sharePlatform.equals("2")) {
                linQQFriend.setVisibility(View.VISIBLE);
                linQQZone.setVisibility(View.VISIBLE);
                linWeiXin.setVisibility(View.VISIBLE);
                linWeiXinQun.setVisibility(View.VISIBLE);
                linWeiBo.setVisibility(View.GONE);
            }
            if (shareBean.sharePlatform.equals("3")) {
                linWeiBo.setVisibility(View.VISIBLE);
                linQQFriend.setVisibility(View.GONE);
                linQQZone.setVisibility(View.GONE);
                linWeiXin.setVisibility(View.GONE);
                linWeiXinQun.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initAction() {
    }

    @OnClick(R.id.linWeiXin)
    void clickWeiXin() {
    }

    @OnClick(R.id.linWeiXinQun)
    void clickWeiXinQun() {

    }

    @OnClick(R.id.linWeiBo)
    void clickWeiBo() {
        // Each working platform row calls share() and differs only in the SHARE_MEDIA channel it
        // passes.
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.linQQFriend)
    void clickQQFriend() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.linQQZone)
    void clickQQZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.share_Image)
    void shareImage() {
        // Loads imgUrl as a Bitmap into the shared target field. Saving and finishing happen later
        // in target.onResourceReady, and no override here reacts to a failed load.
        Glide.with(mContext).asBitmap().load(shareBean.imgUrl).into(target);
    }

    /**
     * One target instance serves every tap. On a successful load it saves the bitmap to the
     * gallery under the fixed title string and closes the sheet, setting no result of its own, so
     * Android's default RESULT_CANCELED applies unless one was set earlier.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            ImageShare.saveBmp2Gallery(mContext, resource, "信用辽阳icon");
            finish();
        }
    };

    @Override
    protected ShareDialogPresenter createPresenter() {
        return new ShareDialogPresenter();
    }

    /**
     * One listener is attached to every ShareAction. Success maps to RESULT_OK, and error or
     * cancel to RESULT_CANCELED; each shows a toast and finishes, so one share yields one result.
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
            // Logs t.toString(), which is the class name and message without the stack trace.
            HLogUtil.e(t.toString());
            setResult(RESULT_CANCELED);
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    /**
     * Always shares as a web link: h5Url is the link, title and content become title and
     * description, and imgUrl is wrapped in a UMImage used as the thumbnail. With a null bean
     * nothing happens and the sheet stays open.
     */
    private void share(SHARE_MEDIA mChannel) {
        if (shareBean != null) {
            UMImage umImage = new UMImage(this, shareBean.imgUrl);

            UMWeb web = new UMWeb(shareBean.h5Url);
            web.setTitle(shareBean.title);
            web.setThumb(umImage);
            web.setDescription(shareBean.content);

            // The outcome is reported through shareListener rather than as a return value.
            new ShareAction(this)
                    .setPlatform(mChannel)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the base class still sees the result. Every result is then passed on
        // to UMShareAPI for shares that go through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
