/*
 * Collects a feedback text, a mobile contact number and up to three optional images, then sends
 * them through FeedBackPresenter. initData loads the user record and the service phone from stored
 * preferences, initView fills the form from them, and initAction asks for storage permissions and
 * builds the image grid and picker settings. Picker and preview screens report back through
 * onActivityResult, which rewrites selImageList, the same list the grid adapter shows. Submitting
 * with images is a two-step chain: uploadImage first, then uploadImageSuccess submits the feedback
 * with the returned url, reusing the phone and text saved in fields at submit time.
 */
package com.caldanor.liaoyang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.ImagePickerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.FeedBackContract;
import com.caldanor.liaoyang.imageloader.GlideImageLoader;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.FeedBackPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.widget.ChoosePictureDialog;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.KeepWindowUtils;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseRxDisposableActivity<FeedBackActivity, FeedBackPresenter>
        implements FeedBackContract.IFeedBack {
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.image_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_tip_view)
    TextView tvTip;
    @BindView(R.id.titleView)
    BackTileView titleView;

    /**
     * Built in initWidget over selImageList, so both always refer to the same list;
     * onActivityResult mutates that list and then hands it back through setImages.
     */
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 3;               //允许选择图片最大数
    /**
     * Only this request code is handled in onRequestPermissionsResult; results for any other code
     * are passed to super and otherwise ignored.
     */
    public static final int REQUEST_PERMISSION_CODE = 16;

    /**
     * Grid position the adapter click is compared against to tell the add cell from an existing
     * image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;
    public static final int REQUEST_CODE_PREVIEW = 102;

    private ChoosePictureDialog choosePictureDialog;
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Stays empty when no stored dictionary or no service_phone entry exists, in which case the
     * tip text ends right after the colon.
     */
    private String serverPhoneNum = "";

    private UserHomeInfoBean infoBean;
    /**
     * Saved by submit so the asynchronous uploadImageSuccess callback can send the same contact
     * and text after the upload finishes.
     */
    private String phone;
    private String feedContent;
    @Override
    protected void initData() {
        // A null user is replaced with an empty bean so initView can read its fields without a
        // null check.
        infoBean = KernelApplication.getmUserInfo();
        if (infoBean == null) {
            infoBean = new UserHomeInfoBean();
        }
        DictionaryMapBean dataBean = SPUtil.getObject("dictionary_key",
                "sp_dictionary", DictionaryMapBean.class);
        if (dataBean != null) {
            // Only the first entry of the service_phone list is used; an empty or missing list
            // leaves serverPhoneNum unchanged.
            List<DictionaryBean> list = dataBean.map.get("service_phone");
            if (list != null && list.size() > 0) {
                serverPhoneNum = list.get(0).name;
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        titleView.setTitleText("意见反馈");
        // Uses infoBean and serverPhoneNum set in initData, so initData has to run before this
        // method; the login phone is prefilled only when status is not 4 and the phone is
        // non-empty, otherwise the field is left for the user.
        if (infoBean!=null&&infoBean.status!=4){
            if (!TextUtils.isEmpty(infoBean.login_phone)){
                etContact.setText(infoBean.login_phone);
            }
        }

        tvTip.setText("我们会及时处理您的反馈，并第一时间给您答案，您还可以拨打客服电话："+serverPhoneNum);
    }

    @Override
    protected void initAction() {
        //先检查读取文件权限，6.0以上才需要动态申请
        if (Build.VERSION.SDK_INT >= 23) {
            // Only the two storage permissions are checked, but if either is missing the whole
            // permissions array, camera included, is requested together.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                    .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);     //请求读写权限
            }
        }

        initWidget();
        initImagePicker();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }



    @OnClick(R.id.btn_submit)
    public void submit() {

        // Checks run in order content, then contact present, then mobile format; the first failure
        // shows its message and stops, so at most one message appears per tap.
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
        // With images, the feedback itself is sent later from uploadImageSuccess; without images
        // it is sent right away with an empty image url.
        if (selImageList != null && selImageList.size() > 0) {
            //上传图片
            mPresenter.uploadImage(mContext, selImageList);
        } else {
            //提交
            mPresenter.submitFeedBack(phone,feedContent,"");
        }
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);       //显示拍照按钮
        imagePicker.setMultiMode(true);         //选中模式
        imagePicker.setCrop(false);             //裁剪
        imagePicker.setSaveRectangle(true);    //是否按矩形区域保存
        // Uses the same maxImgCount as the adapter, so the picker limit and the grid's capacity
        // agree at three.
        imagePicker.setSelectLimit(maxImgCount); //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(800);        //裁剪框的宽度
        imagePicker.setFocusHeight(800);       //裁剪框的高度
        imagePicker.setOutPutX(1000);          //保存文件的宽度
        imagePicker.setOutPutY(1000);          //保存文件的高度
    }

    private void initWidget() {
        selImageList = new ArrayList<>();

        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an existing image opens the preview with the adapter's full list and the
                // tapped index, and the edited list returns under REQUEST_CODE_PREVIEW; tapping
                // the add cell opens the source dialog instead.
                if (position != IMAGE_ITEM_ADD) {
                    Intent intentPreview = new Intent(FeedBackActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    //选择图片
                    showDialog();
                }
            }
        });
        // Three columns match the three-image limit, so a full selection fills exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    private void showDialog() {
        // The dialog and its listener are created once and reused; the isShowing check keeps a
        // second tap from showing it twice.
        if (choosePictureDialog == null) {
            choosePictureDialog = new ChoosePictureDialog(mContext);
            choosePictureDialog.setTitle("选择图片")
                    .setBtnText("拍照", "从相册选择")
                    .setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                        @Override
                        public void onChooseOne() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // The camera path returns under REQUEST_CODE_TAKE_PHOTO, whose result
                            // is appended to the selection rather than replacing it.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        }

                        @Override
                        public void onChooseTwo() {
                            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                            // Passes the current selection to the gallery screen; its result under
                            // REQUEST_CODE_SELECT replaces the whole selection.
                            intent1.putExtra("IMAGES", selImageList);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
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
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty grantResults array goes to the toast branch; otherwise any single
                // denied entry is enough to show the denial message.
                int grants = grantResults.length;//权限数
                HLogUtil.e("权限数：" + grants);
                if (grants > 0) {
                    boolean isGrant = true;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            isGrant = false;
                        }
                    }
                    if (!isGrant) {   //未授权，则不能打开相机或相册
                        AlertUtils.showMessage("未授权，则不能打开相机或相册");
                    }
                } else {
                    ToastUtils.show("打开相机或相册，需要您的授权");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 carries picker results and 1005 preview results; any other code, or a
        // null data intent, leaves the selection untouched.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                HLogUtil.e("添加图片返回:" + images.toString());
                // Gallery results are the full new selection, so the list is cleared first; the
                // grid is hidden when the user ends up with zero images.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                if (selImageList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);

                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            } else if (data != null && requestCode == REQUEST_CODE_TAKE_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                HLogUtil.e("添加图片返回:" + images.toString());
                // Camera results are appended: with two images already selected and one photo
                // returned, the list becomes three.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                HLogUtil.e("预览图片返回" + images.toString());
                // The preview returns the list left after any deletions, so it replaces the
                // selection entirely.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @Override
    public void uploadImageSuccess(BaseBean<UploadImgeDataModel> baseBean) {
        // On a successful upload the returned url is sent with the saved phone and text; on
        // failure only the progress dialog is hidden, with no message and the form left as it was.
        if (baseBean.isSuccess()) {
            mPresenter.submitFeedBack(phone,feedContent,baseBean.getData().url);
        }else {
            hideProgressDialog();
        }
    }

    @Override
    public void submitFeedSuccess(BaseBean baseBean) {
        // Success closes the screen; failure shows the server message, or a generic failure text
        // when the server message is empty.
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("我们已收到您的反馈");
            ActivityUtils.finishActivity(this);
        }else {
            if (!TextUtils.isEmpty(baseBean.getMsg())){
                AlertUtils.showMessage(baseBean.getMsg());
            }else {
                AlertUtils.showMessage("反馈失败");
            }
        }
    }
}
