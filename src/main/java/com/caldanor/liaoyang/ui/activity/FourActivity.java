/*
 * Collects up to eight images with an image-picker library, shows them in a four-column grid, and
 * sends a debounced data request through its presenter. initAction sets up the shared picker and
 * the grid. Each pick button then lowers the picker's select limit to the slots still free and
 * opens the picker grid. Results return through onActivityResult, which appends a pick to
 * selImageList or replaces the list with a preview's, then hands the list back to the adapter. A
 * layout listener on the decor view also sets the root view's bottom margin to the height of the
 * screen area below the visible window frame.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.ImagePickerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.FourContract;
import com.caldanor.liaoyang.imageloader.GlideImageLoader;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.presenter.FourPresenter;
import com.caldanor.liaoyang.utils.HLogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FourActivity extends BaseRxDisposableActivity<FourActivity, FourPresenter> implements FourContract.IFour, ImagePickerAdapter.OnRecyclerViewItemClickListener {


    /**
     * onItemClick does nothing for this position; any other position opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The request codes let onActivityResult tell a pick result from a preview result; each is
     * checked together with its own result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private Button btnTakePhoto;
    private Button btnChoose;
    private Button btnTakeCrop;
    private ImageView imageView;
    private RecyclerView recyclerView;
    private ImagePickerAdapter adapter;
    /**
     * Cap on the total number of images. Each pick is limited to what is left, e.g. with 3 chosen
     * the next pick allows 5, and with 8 chosen it allows 0.
     */
    private int maxImgCount = 8;
    /**
     * The one list the adapter is built on. initWidget creates it, and the click handlers read its
     * size, so it has to exist before any click.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Kept so onDestroy can end the debounced click subscription.
     */
    private Disposable clickDisposable;


    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_four;
    }

    @Override
    protected void initView() {
        TextView textView = (TextView) findViewById(R.id.text);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        btnTakePhoto = (Button) findViewById(R.id.btn_take_phone);
        btnChoose = (Button) findViewById(R.id.btn_choose_image);
        btnTakeCrop = (Button) findViewById(R.id.btn_take_phone_crop);
        imageView = (ImageView) findViewById(R.id.imageView);

        Button btn = (Button) findViewById(R.id.btn);

        // Only the last click in a burst reaches getData, one second after that click; clicks less
        // than a second apart restart the wait. The debounce timer fires off the main thread, so
        // the result comes back to it before the request shows its dialog.
        clickDisposable = RxView.clicks(btn).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mPresenter.getData();
            }
        });
    }

    @Override
    protected void initAction() {
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                // The picker reads the select limit from its singleton, not from this intent, so
                // the limit has to be set before the launch.
                Intent intent = new Intent(FourActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        btnTakeCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same narrowing of the limit as the camera button, but it opens the picker's grid
                // without the TAKE extra.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(FourActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        // These settings reset the limit to the full eight. The click handlers lower it again on
        // each click, so they do not depend on this call order. initWidget runs before any click
        // can arrive and creates selImageList.
        initImagePicker();
        initWidget();

        setInput();


    }



    /**
     * The settings go onto the process-wide picker singleton, so they also apply to later picker
     * launches from anywhere.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Crop frame and output sizes are in pixels: an 800×800 frame saved as a 1000×1000 file.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * The adapter is given selImageList itself. onActivityResult edits that same object and then
     * passes it back to the adapter.
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(FourActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns per row, so eight images fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(FourActivity.this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected FourPresenter createPresenter() {
        return new FourPresenter();
    }

    /**
     * Disposing first stops a pending debounce timer from calling the presenter after the screen
     * is torn down.
     */
    @Override
    protected void onDestroy() {
        if (clickDisposable != null) {
            clickDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void getDataSuccess(BaseBean model) {
        HLogUtil.e("返回数据成功");
    }

    @Override
    public void getDataFailed(Throwable t) {
        HLogUtil.e("宝了点异常");
    }

    @Override
    public void onItemClick(View view, int position) {

        switch (position) {
            case IMAGE_ITEM_ADD:
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // Cast to ArrayList so the list goes into the intent as a serializable extra.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }


    }

    /**
     * Holds the last image list read from a result; only onActivityResult uses it.
     */
    ArrayList<ImageItem> images = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Picks add up: with 3 images present, picking 2 gives 5.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Cleared first because the preview returns the full list. Adding without
                    // clearing would duplicate every image that was kept.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    //设置键盘弹出和收起的监听
    private void setInput() {
        // The first child of the content view is the layout inflated from initContentView. Its
        // params are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getRootView().getHeight();
                // Root height minus the bottom of the visible frame. For example, a 2000 px root
                // with the visible frame ending at 1200 gives an 800 px bottom margin, so the
                // content sits above the keyboard.
                int heightDifferent = screenHeight - r.bottom;//获取键盘弹出高度


                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                params.setMargins(0, 0, 0, heightDifferent);
                // The listener runs on every global layout pass, so the margin follows the
                // keyboard as it opens and closes.
                rootView.requestLayout();
            }
        });
    }
}
