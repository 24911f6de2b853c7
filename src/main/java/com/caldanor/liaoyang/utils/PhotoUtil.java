package com.caldanor.liaoyang.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picks a photo from a page: choice 0 is the camera (request code 2, the photo is written to the
 * returned content Uri, shared through the app's FileProvider), 1 the album (request code 1, the
 * result Intent carries the image), anything else picks nothing.
 */
public class PhotoUtil {

    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CAMERA = 2;

    public static Uri startPhoto(Fragment fragment, int position) {
        if (position == 0) {
            Uri uri = newPhotoUri(fragment.requireContext());
            fragment.startActivityForResult(cameraIntent(uri), REQUEST_CAMERA);
            return uri;
        } else if (position == 1) {
            fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM);
        }
        return null;
    }

    static Uri newPhotoUri(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(dir, "photo_" + System.currentTimeMillis() + ".jpg"));
    }

    static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    static Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * The file path behind a file:// or content:// Uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                HLogUtil.e("getRealFilePath: " + e.getMessage());
            }
        }
        return null;
    }
}
