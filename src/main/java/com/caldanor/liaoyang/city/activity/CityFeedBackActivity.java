/*
 * Collects a feedback text, a contact mobile number and an optional picture, and sends them
 * through CityFeedBackPresenter. Tapping the image view opens a login screen when no user token is
 * held, or else a bottom dialog whose choice goes to PhotoUtilActivity.startPhoto.
 * onActivityResult then routes gallery (request 1) and camera (request 2) results to
 * startPhotoZoom, whose crop request (3) writes to uritempFile. setPicToView uploads that file,
 * and getUploadHeadSuccess shows it and keeps its URL in imageUrl. submit validates the form and
 * sends imageUrl, or an empty string when no upload has finished.
 */
package com.caldanor.liaoyang.city.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.city.presenter.CityFeedBackPresenter;
import com.caldanor.liaoyang.city.view.CityFeedBackContract;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtomDialog;
import com.caldanor.liaoyang.utils.GlideRoundTransform;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.PhotoUtil;
import com.caldanor.liaoyang.utils.PhotoUtilActivity;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.StringUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityFeedBackActivity extends BaseRxDisposableActivity<CityFeedBackActivity, CityFeedBackPresenter> implements
    CityFeedBackContract.IFeedBack {


    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    // 获取到临时文件
    private Uri uritempFile;
    private File file0;
    private UserDataBean data;
    @BindView(R.id.image_recyclerView)
    ImageView recyclerView;
    @BindView(R.id.tv_tip_view)
    TextView tvTip;


    private String feedContent;
    private String phone;
    private String serverPhoneNum = "";
    /**
     * Upload type passed with every picture to getImageUpload.
     */
    private String TYPE = "feedback";

    /**
     * Stays empty until getUploadHeadSuccess runs; each later upload overwrites it, so only the
     * last picture is sent.
     */
    private String imageUrl = "";

    @Override
    protected void initData() {
        // Reads the cached dictionary; if it or its "service_phone" list is missing or empty,
        // serverPhoneNum keeps its "" default, and otherwise only the first entry's name is used.
        DictionaryMapBean object = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if (object != null) {
            List<DictionaryBean> dictBeanList = object.map.get("service_phone");
            if (dictBeanList != null && dictBeanList.size() > 0) {
                serverPhoneNum = dictBeanList.get(0).name;
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_feed_city;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        titleView.setTitleText("意见反馈");
        tvTip.setText("我们会及时处理您的反馈，并第一时间给您答复。");
        // Read once when the view is built; the click handler below reads it again so a login made
        // after opening the screen is seen.
        userToken = KernelApplication.getUserToken();
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userToken is read again on each tap. If checkEmpty gives "", the picker is not
                // shown and the login screen opens instead.
                userToken = KernelApplication.getUserToken();
                if ("".equals(StringUtils.checkEmpty(userToken))) {
                    goActivity(null, LoginActivity.class);
                } else {
                    // The order of these three labels fixes the index that onItemListener passes
                    // unchanged to PhotoUtilActivity.startPhoto.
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
                            // The returned Uri is kept because the camera result (request 2) crops
                            // this stored Uri, not the result Intent's data.
                            imageUri = PhotoUtilActivity.startPhoto(CityFeedBackActivity.this, position);
                            buttomDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    private ButtomDialog buttomDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent getImage) {
        super.onActivityResult(requestCode, resultCode, getImage);
        // 0 is Activity.RESULT_CANCELED, so a cancelled pick, shot or crop returns here and leaves
        // the shown picture and imageUrl unchanged.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1:  // 如果是直接从相册获取
                // The gallery result's own data Uri is the one cropped.
                startPhotoZoom(getImage.getData());
                break;
            case 2: // 如果是调用相机拍照时
                startPhotoZoom(imageUri);
                break;
            case 3:
                // Only the crop result is null-checked before use; setPicToView reads uritempFile
                // rather than the Intent's contents.
                if (getImage != null) {
                    setPicToView(getImage);
                }
                break;

        }
    }

    private Uri imageUri;

    /**
     * Builds a square 1:1 crop request with 300 by 300 output for the given picture and starts it
     * with request code 3, so its result comes back to the case 3 branch of onActivityResult.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Each crop gets a new file named from the current milliseconds in external storage; the
        // field must still hold this Uri when the result arrives, since setPicToView reads it.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra("output", uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // face detection


        //为了让图片URI可读写
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // If no activity handles the crop action the exception is only logged, so no result
        // arrives and nothing is uploaded.
        try {
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    private String urlpath;

    @SuppressLint("NewApi")
    private void setPicToView(Intent picdata) {
        File file = null;
        try {
            file = new File(new URI(uritempFile.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        urlpath = Objects.requireNonNull(file).getPath();
        String realFilePath = PhotoUtil.getRealFilePath(mContext, Uri.parse(urlpath));
        file0 = new File(realFilePath);
        // The upload runs in the presenter; on success it calls getUploadHeadSuccess, which fills
        // imageUrl.
        mPresenter.getImageUpload(TYPE, file0);
    }

    private String userToken;

    @Override
    protected void initAction() {

    }


    @Override
    protected CityFeedBackPresenter createPresenter() {
        return new CityFeedBackPresenter();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks run in order (content present, contact present, mobile format), and the first
        // failure shows its message and stops without a request.
        feedContent = etFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(feedContent)) {
            AlertUtils.showMessage("请您详细描述一下反馈内容");
            return;
        }

        phone = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入您的联系方式");
            return;
        }

        if (!StringUtils.checkMobile(phone)) {
            AlertUtils.showMessage("请检查您的手机号码");
            return;
        }

        // A null or empty imageUrl goes out as an empty string, so a submission made before any
        // upload finishes carries no picture.
        if (imageUrl == null || "".equals(imageUrl)) {
            mPresenter.submitFeedBack(phone, feedContent, "");
        } else {
            mPresenter.submitFeedBack(phone, feedContent, imageUrl);
        }
    }

    @Override
    public void submitFeedSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("我们已收到您的反馈");
        // Closes the screen only after the server confirms; on failure the form stays filled.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void getUploadHeadSuccess(ImageUploadBean baseBean) {
        // 显示图片
        GlideApp.with(mContext)
            .load(baseBean.getPath())
            .skipMemoryCache(false)
            .transform(new GlideRoundTransform(mContext, 20))
            .error(R.drawable.me_head_default)
            .into(recyclerView);
        // The picture is shown from getPath(), while the value kept for submit comes from
        // getUrl().
        imageUrl = baseBean.getUrl();
    }
}
