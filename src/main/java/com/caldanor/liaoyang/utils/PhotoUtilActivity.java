package com.caldanor.liaoyang.utils;

import android.app.Activity;
import android.net.Uri;

/**
 * PhotoUtil for screens: choice 0 is the camera (request code 2), 1 the album (request code 1).
 */
public class PhotoUtilActivity {

    public static Uri startPhoto(Activity activity, int position) {
        if (position == 0) {
            Uri uri = PhotoUtil.newPhotoUri(activity);
            activity.startActivityForResult(PhotoUtil.cameraIntent(uri), PhotoUtil.REQUEST_CAMERA);
            return uri;
        } else if (position == 1) {
            activity.startActivityForResult(PhotoUtil.albumIntent(), PhotoUtil.REQUEST_ALBUM);
        }
        return null;
    }
}
