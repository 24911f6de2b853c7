/*
 * Builds one shared Retrofit client and hands out cached service proxies from it. The private
 * constructor runs once, when getInstance first touches the holder class, and sets up the OkHttp
 * chain and the Gson and RxJava2 adapters. buildService then creates or reuses a proxy per
 * interface name. The two addNetWork helpers run a request's Observable on the io scheduler and
 * deliver its results on the Android main thread.
 */
package com.caldanor.liaoyang.model.retrofit.net;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.retrofit.cookie.AddCookiesInterceptor;
import com.caldanor.liaoyang.model.retrofit.cookie.ReceivedCookiesInterceptor;
import com.caldanor.liaoyang.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.caldanor.liaoyang.model.retrofit.interceptor.RequestInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's main client, like Api_HuShi: its base is the setting R.string.url, the login token
 * rides on the cookie interceptors, and RequestInterceptor turns the fixed hosts of ApiService's
 * absolute URLs to the setting's host.
 */
public class Api {

    /**
     * One value for the read, write and connect timeouts, in milliseconds: 20,000, so 20 seconds
     * each.
     */
    public static final int DEFAULT_TIME_OUT = 20 * 1000;

    private Retrofit retrofit;

    private Map<String, Object> iService;

    public static Api getInstance() {
        // The holder class is loaded only on this first call, so the client is built lazily, and
        // the JVM's class initialisation makes that happen once.
        return ApiHolder.instance;
    }

    private Api() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("request");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);

        // Interceptors run in the order added: RequestInterceptor rewrites the host first, so the
        // logging and cookie interceptors after it see the final URL.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new ReceivedCookiesInterceptor(KernelApplication.getAppContext()))
                .addInterceptor(new AddCookiesInterceptor(KernelApplication.getAppContext()))
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KernelApplication.getAppString(R.string.url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Looks the proxy up by the interface's full name. When the name is absent or maps to null, a
     * new proxy is made with retrofit.create and stored for the next call.
     */
    public <T> T buildService(Class<T> service) {
        if (iService == null) {
            iService = new WeakHashMap<>();
        }
        if (iService.containsKey(service.getName())) {
            T t = (T) iService.get(service.getName());
            if (t != null) {
                return t;
            }
        }
        T t = retrofit.create(service);
        iService.put(service.getName(), t);
        return t;
    }

    private static class ApiHolder {
        private static final Api instance = new Api();
    }

    public static <T> void addNetWork(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * doOnSubscribe comes after subscribeOn, so the consumer gets the Disposable on the thread
     * that calls this method, before the request starts on io.
     */
    public static <T> void addNetWork(Observable<T> observable, Consumer<Disposable> doOnSubscribe, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(doOnSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
