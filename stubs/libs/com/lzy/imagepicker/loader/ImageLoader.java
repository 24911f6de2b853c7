/*
 * Stand-in for the image picker library's ImageLoader (com.lzy.imagepicker, not served here): the
 * app supplies how a picked file is drawn into an ImageView.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
