/*
 * Collects an appeal: the user enters a new mobile number, requests a verification code for it,
 * types the code and adds one photo, then submits through AppealPresenter. getNewAuthCode
 * validates the number and stores it in newPhoneNum, which appeal() later sends together with the
 * code and selImageList. The presenter answers through getAuthCodeSuccess and appealSuccess.
 * Photos come from the lzy ImagePicker screens, whose results arrive in onActivityResult and are
 * written into selImageList, the same list the grid adapter shows. The title bar's OK button is
 * the submit button.
 */
package com.caldanor.liaoyang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.ImagePickerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.AppealContract;
import com.caldanor.liaoyang.imageloader.GlideImageLoader;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.presenter.AppealPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.widget.ChoosePictureDialog;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.CountDownUtils;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.ArrayList;

public class AppealActivity extends BaseRxDisposableActivity<AppealActivity, AppealPresenter> implements AppealContract.IAppeal {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_success)
    LinearLayout llSuccess;
    /**
     * Selects the panel that setPageStatus shows: 0 shows the form and makes the title button
     * submit, while any other value shows the success panel and makes the button close the screen.
     * It starts at 0 and is read only by setPageStatus.
     */
    private int mPageStatus = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    /**
     * Countdown on the get-code button; created on the first successful code request, reused for
     * later ones and cancelled in onDestroy.
     */
    private CountDownUtils utils;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_identification)
    EditText etIdentification;

    /**
     * The adapter is built on this list, and every result path changes it in place before calling
     * setImages, so the grid and the submitted images are the same list.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    private ChoosePictureDialog choosePictureDialog;
    /**
     * initAction checks only the two storage entries, but a request asks for all three, including
     * the camera.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}; //相机权限、读写SD卡的权限
    public static final int REQUEST_PERMISSION_CODE = 16;
    public static final int IMAGE_ITEM_ADD = -1;                //最后ITEM的itemType
    public static final int REQUEST_CODE_SELECT = 100;          //相册位图选择返回码
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;      //相机拍照返回码
    public static final int REQUEST_CODE_PREVIEW = 102;         //预览图片返回码

    /**
     * Used both as the picker's select limit and as the adapter's capacity, so the two agree.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * The number the last code request was sent to; appeal() submits this value, not the field's
     * current text, so editing the field after requesting a code does not change what is sent.
     */
    private String newPhoneNum = "";

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        titleView.setTitleText("申诉");

    }

    @Override
    protected void initAction() {
        setPageStatus();
        // Runtime permissions exist from API 23 (M); below that no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }
        // initWidget creates selImageList and the adapter, which onActivityResult later writes to;
        // both must exist before a picker result can arrive.
        initWidget();
        initImagePicker();
    }

    private void setPageStatus() {
        if (mPageStatus == 0) {
            scrollView.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            titleView.setOkText("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appeal();
                }
            });
        } else {
            scrollView.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
            titleView.setOkText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.finishActivity(AppealActivity.this);
                }
            });
        }
    }

    @OnClick(R.id.tv_getAuthCode)
    public void onViewClicked() {
        getNewAuthCode();
    }

    /**
     * An empty field is rejected before the format check, so each case gets its own message; only
     * a number that passes StringUtils.checkMobile is stored and sent to the presenter.
     */
    private void getNewAuthCode() {
        String phoneNum = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入新手机号码");
            return;
        }
        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查您的手机号码");
            return;
        }
        newPhoneNum = phoneNum;
        mPresenter.getNewAuthCode(newPhoneNum);
    }

    /**
     * The code is checked first, so when both the code and the photo are missing only the code
     * message appears; the upload needs at least one image in selImageList.
     */
    private void appeal() {
        String verifyCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            AlertUtils.showMessage("请输入新手机号验证码");
            return;
        }
        if (selImageList != null && selImageList.size() > 0) {
            mPresenter.uploadImage(mContext, "", newPhoneNum, verifyCode, selImageList);
        } else {
            AlertUtils.showMessage("请手持身份证拍照上传");
        }


    }

    /**
     * ImagePicker is a shared singleton, so these settings also apply to any later screen that
     * opens the picker: single selection, no camera tile in the grid, no cropping, and at most
     * maxImgCount images.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 创建RecyclerView
     */
    private void initWidget() {
        selImageList = new ArrayList<ImageItem>();
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to IMAGE_ITEM_ADD is treated as the add slot and opens the
                // source dialog; any other value is passed to the preview screen as the selected
                // index into adapter.getImages().
                if (position != IMAGE_ITEM_ADD) {
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS,
                            (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra(
                            ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    showDialog();
                }
            }
        });
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void showDialog() {
        // Built once on first use, together with its listeners, and then reused; the isShowing
        // check keeps a second tap from showing it again.
        if (choosePictureDialog == null) {
            choosePictureDialog = new ChoosePictureDialog(mContext);
            choosePictureDialog.setTitle("选择图片").setBtnText("拍照", "从相册选择")
                    .setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                        @Override
                        public void onChooseOne() {
                            // EXTRAS_TAKE_PICKERS asks the grid screen to open the camera at once;
                            // the shot comes back under REQUEST_CODE_TAKE_PHOTO.
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否立即调用相机拍照
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        }

                        @Override
                        public void onChooseTwo() {
                            Intent intentAlbum = new Intent(mContext, ImageGridActivity.class);
                            // Passing the current list lets the grid screen show what is already
                            // selected; the list it returns replaces selImageList.
                            intentAlbum.putExtra(ImageGridActivity.EXTRAS_IMAGES, selImageList);
                            startActivityForResult(intentAlbum, REQUEST_CODE_SELECT);
                        }
                    });
        }
        if (!choosePictureDialog.isShowing()) {
            choosePictureDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry is enough to show the alert; an empty result array, which Android
        // returns when the request is interrupted, shows the toast instead.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            int grants = grantResults.length;
            HLogUtil.e("权限数：" + grants);
            if (grants > 0) {
                boolean isGrant = true;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) isGrant = false;
                }
                if (!isGrant) AlertUtils.showMessage("未授权，则不能打开相机或相册");
            } else ToastUtils.show("打开相机或相册，需要您的授权");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> images;
        // The picker and preview screens report through their own result codes rather than
        // RESULT_OK: RESULT_CODE_ITEMS carries a new selection and RESULT_CODE_BACK the list as
        // edited in preview.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {  //相册选择返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("添加图片返回:" + images.toString());
                // The album result is the whole selection, so it replaces the list; the grid is
                // hidden when that leaves it empty.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                if (selImageList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            } else if (data != null && requestCode == REQUEST_CODE_TAKE_PHOTO) {  //拍照
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("添加图片返回:" + images.toString());
                // A camera shot is appended rather than replacing the list, so an earlier pick
                // stays in it.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                HLogUtil.e("预览图片返回" + images.toString());
                // Preview can delete images, so its list replaces the current one; deleting the
                // only image, for example, leaves selImageList empty, and appeal() then asks for a
                // photo.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @Override
    protected AppealPresenter createPresenter() {
        return new AppealPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (utils != null) utils.cancel();
    }

    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("我们已将验证码已发送到您的手机，请注意查收");
        if (utils == null)
            utils = new CountDownUtils(60000L, 1000L, tvGetAuthCode);
        // Restarted on every successful send, reusing the timer bound to tvGetAuthCode.
        utils.start();
    }

    @Override
    public void appealSuccess(BaseBean baseBean) {
        // On success the confirmation screen opens and this one finishes, so Back does not return
        // to the form. Otherwise the server message appears only when the code is above 6 and the
        // message is non-empty; code 3, for example, shows nothing.
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("申诉成功");
            goActivity(null,AppealSuccessActivity.class);
            finish();
        } else {
            if (baseBean.getCode() > 6 && !TextUtils.isEmpty(baseBean.getMsg())) {
                AlertUtils.showMessage(baseBean.getMsg());
            }
        }
    }
}
