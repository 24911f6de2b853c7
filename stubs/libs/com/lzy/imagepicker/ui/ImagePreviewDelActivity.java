/*
 * Stand-in for the image picker library's ImagePreviewDelActivity (com.lzy.imagepicker, not
 * served here): shows the picked images one at a time from ImagePicker.EXTRA_SELECTED_IMAGE_POSITION,
 * deletes the shown one on request, and on leaving returns the remaining items under
 * ImagePicker.EXTRA_IMAGE_ITEMS with ImagePicker.RESULT_CODE_BACK.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewDelActivity extends Activity {
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private int current;
    private TextView titleView;
    private ImageView imageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object list = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (list instanceof List) items.addAll((List<ImageItem>) list);
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        root.addView(titleView);
        imageView = new ImageView(this);
        // Tapping the image steps to the next one and wraps from last to first; the library's
        // preview instead swipes between images in a ViewPager.
        imageView.setOnClickListener(v -> {
            if (!items.isEmpty()) {
                current = (current + 1) % items.size();
                show();
            }
        });
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            if (current < items.size()) items.remove(current);
            if (items.isEmpty()) {
                finish();
            } else {
                current = Math.min(current, items.size() - 1);
                show();
            }
        });
        root.addView(delete);
        setContentView(root);
        show();
    }

    private void show() {
        if (items.isEmpty()) return;
        current = Math.max(0, Math.min(current, items.size() - 1));
        titleView.setText((current + 1) + "/" + items.size());
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayImage(this, items.get(current).path, imageView, 0, 0);
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.finish();
    }
}
