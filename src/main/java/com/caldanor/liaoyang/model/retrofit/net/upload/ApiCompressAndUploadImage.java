/*
 * Turns a list of image paths into one upload request. When subscribed, fromCallable builds the
 * multipart parts: the type field first, then one "file" part per path, in list order. flatMap
 * then passes the parts to the upload service from Api. compress reads each picture fully into
 * memory through open, decodes it at a power-of-two sample size and re-encodes it.
 */
package com.caldanor.liaoyang.model.retrofit.net.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Scales the picked images down (longest side at most MAX_SIDE, JPEG) and uploads them in one
 * multipart call (sys/upFile) with their use as "type" ("2" appeal, "3" feedback). Paths may be
 * files or content:// addresses (the picker's camera and album). The work runs on the scheduler
 * the caller subscribes on.
 */
public class ApiCompressAndUploadImage {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static Observable<BaseBean<UploadImgeDataModel>> compressAndUploadImage(final Context context, final List<String> paths, final String type) {
        return Observable.fromCallable(new Callable<List<MultipartBody.Part>>() {
            @Override
            public List<MultipartBody.Part> call() throws Exception {
                List<MultipartBody.Part> parts = new ArrayList<>();
                // With an empty path list this type field is the only part sent.
                parts.add(MultipartBody.Part.createFormData("type", type));
                for (String path : paths) {
                    File file = new File(path);
                    // Each part is named after the file's base name with .jpg added, so IMG_01.png
                    // becomes IMG_01.jpg. A content address ending in media/42 gives 42.jpg.
                    parts.add(MultipartBody.Part.createFormData("file", baseName(file) + ".jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), compress(context, path))));
                }
                return parts;
            }
        }).flatMap(new Function<List<MultipartBody.Part>, ObservableSource<BaseBean<UploadImgeDataModel>>>() {
            @Override
            public ObservableSource<BaseBean<UploadImgeDataModel>> apply(List<MultipartBody.Part> parts) {
                return Api.getInstance().buildService(ApiService.class).uploadFile(parts);
            }
        });
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A dot at index 0, as in .hidden, keeps the whole name, so only a real extension is cut.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The picture at path (a file, or a content:// or file:// address) as JPEG, sampled down to
     * MAX_SIDE; its own bytes if it does not decode. A picture that cannot be read fails the upload.
     */
    private static byte[] compress(Context context, String path) throws IOException {
        byte[] raw;
        // The whole picture is read into memory first, because it is decoded twice from the same
        // bytes.
        try (InputStream in = open(context, path)) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) all.write(buf, 0, n);
            raw = all.toByteArray();
        }
        Bitmap bitmap;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(raw, 0, raw.length, bounds);
            int sample = 1;
            // Doubles the sample until the longest side fits. For 4000x3000 the check sees 4000,
            // then 2000, then 1000, so sample is 4 and the bitmap is about 1000x750. If the bounds
            // could not be read, both sizes are -1 and sample stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeByteArray(raw, 0, raw.length, options);
        } catch (RuntimeException e) {
            bitmap = null;
        }
        // Bytes that BitmapFactory cannot decode are sent as read, without re-encoding.
        if (bitmap == null) {
            return raw;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // The bitmap's pixels are freed at once, since only the encoded bytes are kept.
        bitmap.recycle();
        return out.toByteArray();
    }

    private static InputStream open(Context context, String path) throws IOException {
        // Addresses go through the ContentResolver; anything else is opened as a plain file path.
        if (path.startsWith("content:") || path.startsWith("file:")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
            // openInputStream can return null. That becomes an IOException, so the Observable ends
            // with an error.
            if (in == null) {
                throw new IOException("cannot read " + path);
            }
            return in;
        }
        return new FileInputStream(path);
    }
}
