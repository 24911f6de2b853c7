/*
 * Stand-in for the image picker library's ImageGridActivity (com.lzy.imagepicker, not served
 * here): lists the device's images to tick up to the picker's limit, or with EXTRAS_TAKE_PICKERS
 * takes one photo with the device camera, and returns the items under
 * ImagePicker.EXTRA_RESULT_ITEMS with ImagePicker.RESULT_CODE_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stub never reads ImagePicker's crop settings, so a camera shot or a single pick comes back
 * as it is; the library sends such an image through its crop screen first when crop is on and
 * multi mode is off.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";
    private static final int REQUEST_CAMERA = 1001;

    private final List<ImageItem> all = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Uri photoUri;
    private TextView countView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePhoto();
            return;
        }
        Object pre = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (pre instanceof List) selected.addAll((List<ImageItem>) pre);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countView = new TextView(this);
        root.addView(countView);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        });
        root.addView(done);
        setContentView(root);
        showCount();
    }

    private void showCount() {
        countView.setText(selected.size() + "/" + ImagePicker.getInstance().getSelectLimit());
    }

    private void loadImages() {
        String[] cols = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(c.getLong(0))).toString();
                item.name = c.getString(1);
                item.size = c.getLong(2);
                item.mimeType = c.getString(3);
                item.addTime = c.getLong(4);
                all.add(item);
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK && photoUri != null) {
            ImageItem item = new ImageItem();
            item.path = photoUri.toString();
            item.name = photoUri.getLastPathSegment();
            item.mimeType = "image/jpeg";
            item.addTime = System.currentTimeMillis() / 1000;
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            Intent back = new Intent();
            back.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
            setResult(ImagePicker.RESULT_CODE_ITEMS, back);
        } else if (photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
        }
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return all.size();
        }

        @Override
        public Object getItem(int position) {
            return all.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItem item = all.get(position);
            LinearLayout cell = new LinearLayout(ImageGridActivity.this);
            cell.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(ImageGridActivity.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            cell.addView(image, new LinearLayout.LayoutParams(size, size));
            if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, item.path, image, size, size);
            }
            CheckBox box = new CheckBox(ImageGridActivity.this);
            box.setChecked(selected.contains(item));
            box.setOnClickListener(v -> {
                if (selected.contains(item)) {
                    selected.remove(item);
                } else if (selected.size() < ImagePicker.getInstance().getSelectLimit()) {
                    selected.add(item);
                } else {
                    Toast.makeText(ImageGridActivity.this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                }
                box.setChecked(selected.contains(item));
                showCount();
            });
            cell.addView(box);
            return cell;
        }
    }
}
