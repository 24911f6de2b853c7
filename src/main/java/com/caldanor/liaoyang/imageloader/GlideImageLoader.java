package com.caldanor.liaoyang.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Draws the image picker's files with Glide; a file that cannot be read shows the default image.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideApp.with(activity)
                .load(path)
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
