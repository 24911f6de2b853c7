/*
 * Renders the "me" tab from user data cached in KernelApplication, refreshing it on every resume,
 * and routes taps on its rows to other screens after login and certification checks. It also runs
 * the avatar change as a chain. A bottom dialog calls PhotoUtil.startPhoto, and onActivityResult
 * passes the picked or captured image to startPhotoZoom. The crop result triggers setPicToView,
 * which uploads the file through the presenter. The presenter's geImageUploadSuccess and
 * getUploadHeadSuccess callbacks then save and show the new head icon. imageUri and uritempFile
 * carry the image location between these steps, so each must be set before its matching result
 * arrives.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.activity.AuthorizationListActivity;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.activity.PinlessPhoneActivity;
import com.caldanor.liaoyang.city.activity.TwoCodeActivity;
import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.MySelftContract;
import com.caldanor.liaoyang.presenter.MyselfPresenter;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MsgListActivity;
import com.caldanor.liaoyang.ui.activity.SettingActivity;
import com.caldanor.liaoyang.ui.activityhushi.AutonymActivity;
import com.caldanor.liaoyang.ui.activityhushi.MyCreditActivity;
import com.caldanor.liaoyang.ui.activityhushi.SetingActivity;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtomDialog;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.GlideRoundTransform;
import com.caldanor.liaoyang.utils.PhotoUtil;
import com.caldanor.liaoyang.utils.StringUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;

public class MyselfFragment extends BaseRxDisposableFragment<MyselfFragment, MyselfPresenter> implements MySelftContract.IMySelft, View.OnClickListener {

    @BindView(R.id.autonym)
    ArrowLayoutView autonym;
    @BindView(R.id.account_seting)
    ArrowLayoutView account_seting;
    @BindView(R.id.authorization_seting)
    ArrowLayoutView authorization_seting;
    @BindView(R.id.person_info)
    ArrowLayoutView person_info;
    @BindView(R.id.fen)
    LinearLayout fen;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.integralName)
    TextView integralName;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_setting)
    ImageView tv_setting;
    @BindView(R.id.tv_more)
    ImageView tv_more;
    @BindView(R.id.two_code)
    ArrowLayoutView twoCode;

    @BindView(R.id.arl_my_coupon)
    ArrowLayoutView arl_my_coupon;
    @BindView(R.id.rl_header_layout)
    RelativeLayout rl_header_layout;

    @BindView(R.id.phone_pinless)
    ArrowLayoutView phonePinless;

    /**
     * Kept as a field so the listener created in onClick can dismiss the same dialog instance it
     * was attached to.
     */
    private ButtomDialog buttomDialog;
    /**
     * Uri returned by PhotoUtil.startPhoto; onActivityResult reads it for request code 2 instead
     * of reading the result Intent.
     */
    private Uri imageUri;
    /**
     * Crop output target chosen in startPhotoZoom; setPicToView reads it back to find the file to
     * upload, so it must be set before request code 3 returns.
     */
    private Uri uritempFile;
    private String urlpath;
    /**
     * Upload type sent with the cropped image to the presenter's getImageUpload.
     */
    private String TYPE = "headPortrait";
    /**
     * Certification state copied from KernelApplication: 1 is treated as certified, 0 as not
     * certified, and the autonym click treats any other value as certification in progress.
     */
    private int isCertification;
    /**
     * Refreshed in setUserData on each resume; onClick treats an empty checkEmpty result for it as
     * logged out.
     */
    private String userToken;
    private String userPhone;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_myself;
    }

    @Override
    protected void initView() {
        setOnclickView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so values updated in KernelApplication while another screen was
        // in front appear when the user returns.
        setUserData();
    }

    /**
     * Starts a server refresh when a token exists. In the same pass it fills the name,
     * certification label, credit score panel, phone line and avatar from KernelApplication's
     * cached values.
     */
    private void setUserData() {
        userToken = KernelApplication.getUserToken();
        // The requests are sent only when checkEmpty of the token is not an empty string and the
        // presenter is set, so a logged-out user triggers no network calls.
        if (!"".equals(StringUtils.checkEmpty(userToken))) {
            if (StringUtils.checkEmpty(userToken) != null && mPresenter != null) {
                mPresenter.getUserData(userToken);
                mPresenter.getDic();
            }
        }
        // Read again, together with the other cached fields, after the requests are issued.
        userToken = KernelApplication.getUserToken();
        userPhone = KernelApplication.getUserPhone();
        String userHeadIcon = KernelApplication.getUserHeadIcon();
        String creditScore = KernelApplication.getCreditScore();
        String noRealName = KernelApplication.getNoRealName();
        isCertification = KernelApplication.getIsCertification();
        String userId = KernelApplication.getUserId_2();
        String userName = KernelApplication.getUserName();
        KernelApplication.getCreditScoreName();
        int isShowCreditScore = KernelApplication.getIsShowCreditScore();
        // Certified users see the user name and, unless the show flag is 0, the credit score panel
        // with the label "信用分" (credit score).
        if (1 == isCertification) {
            autonym.setValueText("已认证");
            tvGoLogin.setText(userName);
            if (isShowCreditScore == 0) {
                if (fen != null) {
                    fen.setVisibility(View.GONE);
                }
            } else {
                fen.setVisibility(View.VISIBLE);
                integral.setText(creditScore);
                integralName.setText("信用分");
            }
        } else if (isCertification == 0) {
            autonym.setValueText("未认证");
            if (!StringUtils.isEmpty(noRealName)) {
                tvGoLogin.setText(noRealName);
            } else {
                if (!StringUtils.isEmpty(userPhone)) {
                    tvGoLogin.setText(userPhone);
                }
            }
        }
        // Only marks the phone row as bound; an empty phone leaves the row's text unchanged.
        if (!StringUtils.isEmpty(userPhone)) {
            phonePinless.setValueText("已绑定");
        }
        // The phone line is filled only when it adds information. Example: an uncertified user
        // with noRealName "Li" and a phone set gets "Li" in tvGoLogin and the phone in tv_phone.
        // If noRealName equals the phone, tvGoLogin already shows it, so control reaches the else
        // branch, which clears tv_phone when a user id exists.
        if (isCertification == 0 && (!StringUtils.isEmpty(userPhone)) && (!StringUtils.isEmpty(noRealName)) && (!noRealName.equals(userPhone))) {
            tv_phone.setText(userPhone);
        } else if (1 == isCertification && (!StringUtils.isEmpty(userPhone))) {
            tv_phone.setText(userPhone);
        } else {
            if (!StringUtils.isEmpty(userId)) {
                tv_phone.setText("");
            }
        }
        // Loads the cached head icon through GlideRoundTransform with 50, falling back to
        // me_head_default when loading fails.
        GlideApp.with(mContext)
                .load(userHeadIcon)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(mContext, 50))
                .error(R.drawable.me_head_default)
                .into(ivAvatar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initAction() {

    }


    /**
     * Sends all these views to the single onClick below, which dispatches by view id.
     */
    private void setOnclickView() {
        tv_setting.setOnClickListener(this);
        rl_header_layout.setOnClickListener(this);
        account_seting.setOnClickListener(this);
        autonym.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        authorization_seting.setOnClickListener(this);
        person_info.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        phonePinless.setOnClickListener(this);
        twoCode.setOnClickListener(this);
        arl_my_coupon.setOnClickListener(this);
    }

    @Override
    protected MyselfPresenter createPresenter() {
        return new MyselfPresenter();
    }

    @Override
    public void onClick(View v) {
        // Every tap is dropped when ButtonUtil.isFastClick returns true.
        if (!ButtonUtil.isFastClick()) {
            Bundle bundle;
            switch (v.getId()) {
                case R.id.two_code:
                    goActivity(null, TwoCodeActivity.class);
                    break;
                case R.id.tv_more:
                    goActivity(null, MsgListActivity.class);
                    break;
                case R.id.tv_setting:
                    goActivity(null, SettingActivity.class);
                    break;
                // The header only leads to login; a tap from a logged-in user does nothing.
                case R.id.rl_header_layout:
                    if ("".equals((StringUtils.checkEmpty(userToken)))) {
                        goActivity(null, LoginActivity.class);
                    }
                    break;
                case R.id.account_seting:
                    if ("".equals((StringUtils.checkEmpty(userToken)))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        goActivity(null, SetingActivity.class);
                    }
                    break;
                // Logged-in users go to verification only when isCertification is 0. A value of 1
                // gets a dialog saying the user is already certified, and any other value gets one
                // saying certification is in progress.
                case R.id.autonym:
                    if ("".equals((StringUtils.checkEmpty(userToken)))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        if (isCertification == 0) {
                            goActivity(null, AutonymActivity.class);
                        } else if (1 == isCertification) {
                            showDeleteDialog("该用户已认证");
                        } else {
                            showDeleteDialog("该用户正在认证中");
                        }
                    }
                    break;
                case R.id.iv_avatar:
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        // Options are listed as camera, album, cancel, so positions 0, 1 and 2
                        // passed to onItemListener follow that order.
                        ArrayList<String> photolist = new ArrayList<>();
                        photolist.add("相机");
                        photolist.add("相册");
                        photolist.add("取消");
                        buttomDialog = new ButtomDialog(mContext, photolist, false);
                        buttomDialog.show();
                        buttomDialog.setOnClickRefundListener(new ButtomDialog.OnClickRefundListener() {
                            @Override
                            public void onClickSubmit() {
                                buttomDialog.dismiss();
                            }

                            @Override
                            public void onClickCancel() {
                                buttomDialog.dismiss();
                            }

                            @Override
                            public void onItemListener(int position) {
                                // Stores the returned Uri so the request code 2 branch of
                                // onActivityResult can crop it.
                                imageUri = PhotoUtil.startPhoto(MyselfFragment.this, position);
                                buttomDialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.authorization_seting:
                    bundle = new Bundle();
                    bundle.putString("title", "授权管理");
                    goActivity(bundle, AuthorizationListActivity.class);
                    break;
                case R.id.person_info:
                    // City credit activities require certification; other users get a prompt to
                    // complete real-name verification first.
                    if (isCertification == 1) {
                        bundle = new Bundle();
                        bundle.putString("title", "城信活动");
                        bundle.putString("TYPE", "my");
                        goActivity(bundle, CityActivityActivity.class);
                    } else {
                        AlertUtils.showMessage("请先实名认证");
                    }
                    break;
                case R.id.phone_pinless:
                    // Binding opens only while no phone is cached; otherwise a message says the
                    // phone is already bound.
                    if (StringUtils.isEmpty(userPhone)) {
                        goActivity(null, PinlessPhoneActivity.class);
                    } else {
                        AlertUtils.showMessage("手机号已绑定");
                    }
                    break;
                case R.id.arl_my_coupon:
                    goActivity(null, MyCreditActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 0 (Activity.RESULT_CANCELED) is handled, so a cancelled step
        // stops the chain.
        if (resultCode != 0) {
            switch (requestCode) {
                // Code 1 takes the image Uri from the result Intent, code 2 reuses imageUri saved
                // at launch, and code 3 is the crop started by startPhotoZoom.
                case 1:
                    Uri t = data.getData();
                    startPhotoZoom(t);
                    break;
                case 2:
                    startPhotoZoom(imageUri);
                    break;
                case 3:
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 1:1 image scaled to 300 by 300 and written as JPEG. The
        // output goes to a new file in external storage named by the current millisecond time, and
        // that target is recorded in uritempFile for setPicToView.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        uritempFile =
                Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Read and write grants let the crop activity open the source Uri and write the output
        // Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        try {
            // Request code 3 routes the result back to setPicToView; if no activity handles the
            // crop action, the exception is logged and no crop result arrives.
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    /**
     * 上传裁剪之后的图片
     */
    @SuppressLint("NewApi")
    private void setPicToView(Intent picdata) {
        // The Intent's data is not read. The cropped image is taken from the file at uritempFile,
        // resolved through PhotoUtil.getRealFilePath and uploaded with TYPE.
        File file = null;
        try {
            file = new File(new URI(uritempFile.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        urlpath = Objects.requireNonNull(file).getPath();
        String realFilePath = PhotoUtil.getRealFilePath(mContext, Uri.parse(urlpath));
        File file0 = new File(realFilePath);
        // A successful upload comes back through geImageUploadSuccess.
        mPresenter.getImageUpload(TYPE, file0);
    }

    /**
     * Shows a dialog titled "提示" (notice) with msg and a "确定" (OK) button whose null listener just
     * closes it.
     */
    private void showDeleteDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {

    }

    @Override
    public void getUserDataFailed(Throwable e) {

    }

    @Override
    public void geImageUploadSuccess(ImageUploadBean baseBean) {
        // Second step of the upload: the file's server URL is sent to the presenter to set it as
        // the head portrait.
        mPresenter.getUploadHead(baseBean.getUrl());
    }

    @Override
    public void getUploadHeadSuccess(ImageUploadBean baseBean) {
        // Caches the new icon URL so setUserData shows it on later resumes, then loads it with the
        // same transform and fallback as setUserData.
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl());
        GlideApp.with(mContext).load(baseBean.getHeadPortraitUrl())
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(mContext, 50))
                .error(R.drawable.me_head_default)
                .into(ivAvatar);
    }

}
