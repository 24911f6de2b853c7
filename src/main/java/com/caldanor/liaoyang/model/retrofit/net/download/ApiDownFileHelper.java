/*
 * Builds a Retrofit client over OkHttp that logs each request, passes it through a request
 * interceptor and reports download progress to the listener given at construction, then uses it to
 * save a downloaded body to a file. download requests on the io scheduler, writes the stream to
 * the file on the computation scheduler, and hands the result to the caller's observer on the
 * Android main thread. One helper reports to one listener for its whole life, because the listener
 * is fixed inside the client.
 */
package com.caldanor.liaoyang.model.retrofit.net.download;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.caldanor.liaoyang.model.retrofit.interceptor.RequestInterceptor;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.utils.IOUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiDownFileHelper {
    /**
     * Milliseconds, so 20 seconds each for connect, read and write.
     */
    private static final long TIMEOUT = 20000;
    public Retrofit retrofit;

    public ApiDownFileHelper(DownloadProgressListener listener) {
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("request");
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        // Interceptors run in the order they are added, so logging is outermost and the progress
        // interceptor sits nearest the network.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new DownloadProgressInterceptor(listener))
                .retryOnConnectionFailure(true)
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KernelApplication.getAppString(R.string.url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The observer's onNext gets the InputStream only after it has been written to the file; a
     * failed request or a failed write arrives as onError instead.
     */
    public void download(String url, final File file, Observer observer) {
        //下载文件
        retrofit.create(ApiService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())        //请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())      //请求完成后在io线程中进行解绑
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // Nothing is read yet; the body is consumed when the next step writes the
                        // file.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation()) //请求完成后在计算调度者进行
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        IOUtils.inputStreamToFile(inputStream, file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
