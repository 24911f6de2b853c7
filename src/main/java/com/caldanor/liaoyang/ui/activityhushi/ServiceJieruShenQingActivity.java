/*
 * Shows an application form of eight text fields plus two image grids, each holding up to three
 * pictures. Each grid has its own adapter, image list and request codes. Tapping a grid's add tile
 * stores that grid's code in chooseType and opens a shared dialog that starts the picker.
 * onActivityResult then routes the returned images back to the list that matches the request code.
 * initAction asks for storage and camera permissions on API 23 and later, builds both grids and
 * configures the ImagePicker singleton; the submit button closes the screen with a toast and the
 * reset button empties the text fields.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.ImagePickerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.imageloader.GlideImageLoader;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.ServiceJieruIconShenQingPresenter;
import com.caldanor.liaoyang.ui.widget.ChoosePictureDialog;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base activity is typed with this class and its presenter; createPresenter supplies the
 * presenter instance and initContentView the layout.
 */
public class ServiceJieruShenQingActivity extends BaseRxDisposableActivity<ServiceJieruShenQingActivity, ServiceJieruIconShenQingPresenter> implements View.OnClickListener {


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_projectName)
    EditText et_projectName;
    @BindView(R.id.et_xingyongma)
    EditText et_xingyongma;
    @BindView(R.id.et_farenName)
    EditText et_farenName;
    @BindView(R.id.et_sfzh)
    EditText et_sfzh;
    @BindView(R.id.et_lianxiren)
    EditText et_lianxiren;
    @BindView(R.id.et_lianxifangshi)
    EditText et_lianxifangshi;
    @BindView(R.id.et_shenqing_centent)
    EditText et_shenqing_centent;
    @BindView(R.id.et_shenqing_jianli)
    EditText et_shenqing_jianli;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.chongzhi)
    TextView chongzhi;

    private String feedContent;
    private String phone;

    @Override
    public void onClick(View v) {
        // The back arrow, submit and reset views all arrive here, since initView registers this
        // activity as the click listener of each.
        switch (v.getId()) {
            case R.id.imageViewBack:
               finish();
                break;
            case R.id.tijiao:
                // finish() only schedules the activity's end, so the toast made afterwards with
                // mContext still appears.
                finish();
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.chongzhi:
                // Reset clears only the eight text fields; the images selected in both grids stay
                // as they are.
                et_projectName.setText("");
                et_xingyongma.setText("");
                et_farenName.setText("");
                et_sfzh.setText("");
                et_lianxiren.setText("");
                et_lianxifangshi.setText("");
                et_shenqing_centent.setText("");
                et_shenqing_jianli.setText("");
                break;
            default:
                break;
        }

    }



    @Override
    protected int initContentView() {
        return R.layout.service_jieru_shenqing;
    }

    @Override
    protected ServiceJieruIconShenQingPresenter createPresenter() {
        return new ServiceJieruIconShenQingPresenter();
    }

    private UserHomeInfoBean infoBean;
    private String serverPhoneNum = "";

    @Override
    protected void initData() {
        // Falls back to an empty bean so infoBean is never null once initData has run.
        infoBean = KernelApplication.getmUserInfo();
        if (infoBean == null) {
            infoBean = new UserHomeInfoBean();
        }
        // Reads the cached dictionary map; when it exists and its "service_phone" list has at
        // least one entry, that first entry's name becomes serverPhoneNum, otherwise
        // serverPhoneNum keeps its empty default.
        DictionaryMapBean dataBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if(dataBean != null) {
            List<DictionaryBean> list = dataBean.map.get("service_phone");
            if(list != null && list.size()>0) {
                serverPhoneNum = list.get(0).name;
            }
        }
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        tijiao.setOnClickListener(this);
        chongzhi.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
    }

    @Override
    protected void initAction() {

        // Runtime permission requests exist from API 23 on. The check tests only the two storage
        // permissions, but when either is missing the request asks for every entry of permissions,
        // camera included; the answer arrives in onRequestPermissionsResult under
        // REQUEST_PERMISSION_CODE.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断是否有读写权限
            if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                //先检查权限，再申请权限
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }
        // The grids are built whether or not permission is granted, because requestPermissions
        // returns at once and does not wait for the user's answer.
        initWidget();
        //初始化ImagePicker
        initImagePicker();
    }


    /**
     * 从相机获取图片
     */
    private void goCamera(int RQ) {
        // This action string is the value MediaStore.ACTION_IMAGE_CAPTURE holds; the camera's
        // result returns to onActivityResult under the request code RQ.
        Intent takephoto = new Intent("android.media.action.IMAGE_CAPTURE");
        startActivityForResult(takephoto, RQ);
    }

    /**
     * 从相册获取图片
     */
    private void goPhotoAlbum(int RQ) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, RQ);
    }


    /**
     * Used by initAction's request; as an instance field it is already filled by the time
     * initAction reads it.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final int REQUEST_PERMISSION_CODE = 16;

    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings carry over to every ImageGridActivity this
        // screen starts afterwards, for both grids.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        // The grid shows no camera tile; the dialog's first button reaches the camera through the
        // TAKE extra instead.
        imagePicker.setShowCamera(false);//不显示拍照按钮
        imagePicker.setMultiMode(true);//多选模式
        imagePicker.setCrop(false);//不允许裁剪
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        // Uses maxImgCount, so the picker allows 3 images per pick, matching the capacity given to
        // each adapter.
        imagePicker.setSelectLimit(maxImgCount);//选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * Grid one uses adapter and selImageList, grid two adapter2 and selImageList2; each adapter
     * gets its list in initWidget and is refreshed with setImages after that list changes.
     */
    private ImagePickerAdapter adapter;
    private ImagePickerAdapter adapter2;
    private ArrayList<ImageItem> selImageList;
    private ArrayList<ImageItem> selImageList2;
    @BindView(R.id.image_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image_recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Position value the adapter reports when the add tile, rather than an image, is tapped.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Grid one's codes are 100, 101 and 102 and grid two's are 200, 201 and 202; onActivityResult
     * picks which list to update from these values alone.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT_TWO = 200;
    public static final int REQUEST_CODE_PREVIEW = 102;
    public static final int REQUEST_CODE_PREVIEW_TWO = 202;
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;
    public static final int REQUEST_CODE_TAKE_PHOTO_TWO = 201;

    /**
     * Shared by both adapters and by the picker's select limit.
     */
    private int maxImgCount =3;

    private void initWidget() {
        // The lists are created before the adapters so each adapter receives a non-null list.
        selImageList = new ArrayList<>();
        selImageList2 = new ArrayList<>();
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        adapter2 = new ImagePickerAdapter(mContext, selImageList2, maxImgCount);

        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position -1 opens the source dialog with this grid's select code; any other
                // position previews this grid's images, starting at the tapped one.
                if (position == IMAGE_ITEM_ADD) {
                    showDialogs(REQUEST_CODE_SELECT);
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(ServiceJieruShenQingActivity.this, ImagePreviewDelActivity.class);
                    // The cast fits putExtra's Serializable overload; the preview answers under
                    // REQUEST_CODE_PREVIEW, where onActivityResult replaces selImageList with the
                    // list it returns.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
        });

        adapter2.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    showDialogs(REQUEST_CODE_SELECT_TWO);
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(ServiceJieruShenQingActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter2.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    // Same as the first grid but with REQUEST_CODE_PREVIEW_TWO, so the preview's
                    // result updates selImageList2.
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_TWO);
                }
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setAdapter(adapter2);
    }

    /**
     * Created on first use and then shared by both grids.
     */
    private ChoosePictureDialog choosePictureDialog;
    //当前选择图片对应的请求码
    private int chooseType;

    private void showDialogs(final int type) {
        // The dialog's listener is created only once and reads chooseType when a button is tapped,
        // so this field must be updated on every call; capturing type instead would keep the first
        // grid's code for both grids.
        chooseType = type;
        if (choosePictureDialog == null) {
            choosePictureDialog = new ChoosePictureDialog(mContext);
            choosePictureDialog.setTitle("选择图片").setBtnText("拍照", "从相册选择").setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                @Override
                public void onChooseOne() {
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    // The result comes back under chooseType, which is 100 or 200, so if the
                    // picker answers with RESULT_CODE_ITEMS, onActivityResult replaces that grid's
                    // list rather than appending to it.
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent, chooseType);
                }

                @Override
                public void onChooseTwo() {

                    // Code 100 sends the first grid's list as the IMAGES extra; every other code,
                    // which here can only be 200, sends the second grid's list.
                    if (REQUEST_CODE_SELECT == chooseType){
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("IMAGES", selImageList);
                        startActivityForResult(intent, chooseType);
                    }else {
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("IMAGES", selImageList2);
                        startActivityForResult(intent, chooseType);
                    }
                }
            });
        }

        // Tapping an add tile while the dialog is already open only updates chooseType and skips a
        // second show().
        if( !choosePictureDialog.isShowing() ){
            choosePictureDialog.show();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Answers to other request codes are left to the super call.
        if (requestCode == REQUEST_PERMISSION_CODE) {

            //获取授权结果,这个数组里装的是授予权限的结果,若同意权限,数组不为空,并且对应授权的结果值为0(PackageManager.PERMISSION_GRANTED)
            boolean isGrant = true;
            int len = grantResults.length;
            HLogUtil.e("权限数：" + len);
            // An empty grantResults array comes back when the request was interrupted, and that
            // case gets its own toast.
            if (len > 0) {
                // One denial is enough: results {0, -1, 0} leave isGrant false and show the alert.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        //未授权
                        isGrant = false;
                    }
                }

                if (!isGrant) {
                    AlertUtils.showMessage("未授权，则不能打开相机或相册");
                }

            } else {
                ToastUtils.show("打开相机或相册，需要您的授权");
            }

        }

    }

    /**
     * 1004、1005 这个返回值，是ImagePicker类返回的
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code tells an add result from a preview result; the request code then picks
        // the grid and whether to replace or append.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("添加图片返回:" +images.toString());
                // A select result replaces the grid's whole list with the returned one; an empty
                // result leaves the list empty and hides the grid.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                if (selImageList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            } else if (data != null && requestCode == REQUEST_CODE_TAKE_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("添加图片返回:" +images.toString());
                // A take-photo result is appended to the current list and leaves the grid's
                // visibility unchanged.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }else if (data != null && requestCode == REQUEST_CODE_SELECT_TWO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                HLogUtil.e("添加图片返回:" +images.toString());
                // Mirrors the first grid's select branch, using selImageList2 and recyclerView2.
                selImageList2.clear();
                selImageList2.addAll(images);
                adapter2.setImages(selImageList2);
                if (selImageList2.size() > 0) {
                    recyclerView2.setVisibility(View.VISIBLE);
                } else {
                    recyclerView2.setVisibility(View.GONE);
                }

            } else if (data != null && requestCode == REQUEST_CODE_TAKE_PHOTO_TWO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("添加图片返回:" +images.toString());
                // Mirrors the take-photo branch for the second grid.
                selImageList2.addAll(images);
                adapter2.setImages(selImageList2);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {    //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview sends its list back under EXTRA_IMAGE_ITEMS, and that list replaces
                // the grid's list; visibility is not changed here, even when the list is now
                // empty.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                HLogUtil.e("预览图片返回" + images.toString());
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);

            }else if (data != null && requestCode == REQUEST_CODE_PREVIEW_TWO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                HLogUtil.e("预览图片返回" + images.toString());
                selImageList2.clear();
                selImageList2.addAll(images);
                adapter2.setImages(selImageList2);
            }
        }
    }

}
