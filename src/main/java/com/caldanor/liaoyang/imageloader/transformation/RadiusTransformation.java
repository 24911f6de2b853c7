/*
 * Turns a dp radius into pixels once at construction and rounds corners with it, folding the pixel
 * radius into equality, hash and disk cache key so different radii are cached apart.
 */
package com.caldanor.liaoyang.imageloader.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners; the radius is given in dp and turned into pixels for the screen.
 */
public class RadiusTransformation extends BitmapTransformation {
    private static final String ID = "com.caldanor.liaoyang.imageloader.transformation.RadiusTransformation";
    private final int radius;

    public RadiusTransformation(Context context, int radiusDp) {
        // For example 8 dp at density 2.75 gives 22 pixels; the density is read from the given
        // context only here.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; only the corners change, not the size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadiusTransformation && ((RadiusTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Same ID with radius 22 and 23 gives different hashes, matching equals.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
