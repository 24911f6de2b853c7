package com.caldanor.liaoyang.model.retrofit.net.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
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
 * multipart call (sys/upFile) with their use as "type" ("2" appeal, "3" feedback). The work runs
 * on the scheduler the caller subscribes on.
 */
public class ApiCompressAndUploadImage {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static Observable<BaseBean<UploadImgeDataModel>> compressAndUploadImage(final Context context, final List<String> paths, final String type) {
        return Observable.fromCallable(new Callable<List<MultipartBody.Part>>() {
            @Override
            public List<MultipartBody.Part> call() throws Exception {
                List<MultipartBody.Part> parts = new ArrayList<>();
                parts.add(MultipartBody.Part.createFormData("type", type));
                for (String path : paths) {
                    File file = new File(path);
                    parts.add(MultipartBody.Part.createFormData("file", baseName(file) + ".jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), compress(file))));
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
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The image as JPEG, sampled down to MAX_SIDE; the file's own bytes if it does not decode. */
    private static byte[] compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return Files.readAllBytes(file.toPath());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
