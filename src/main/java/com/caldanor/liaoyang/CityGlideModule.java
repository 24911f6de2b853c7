package com.caldanor.liaoyang;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caldanor.liaoyang.model.retrofit.interceptor.RequestInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp (the typed request API
 * the screens use) in this package from it. Images load through OkHttp with RequestInterceptor,
 * so an image on one of the fixed hosts comes from the base URL setting's host.
 */
@GlideModule
public final class CityGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
