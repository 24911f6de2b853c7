/*
 * Builds one shared Retrofit client and wires RxJava calls so that work runs off the main thread.
 * The private constructor runs once, through the nested holder, on the first getInstance call. It
 * configures OkHttp with 20-second timeouts, a disk cache, and logging and cookie interceptors,
 * then binds Retrofit to a base URL with Gson conversion and RxJava2 call adaptation. buildService
 * turns a service interface into a Retrofit proxy and memoizes it by class name. The static
 * addNetWork overloads subscribe to a returned Observable on the io scheduler and deliver results
 * to the observer on the Android main thread.
 */
package com.caldanor.liaoyang.hs;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.retrofit.cookie.AddCookiesInterceptor;
import com.caldanor.liaoyang.model.retrofit.cookie.ReceivedCookiesInterceptor;
import com.caldanor.liaoyang.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.caldanor.liaoyang.model.retrofit.interceptor.RequestInterceptor;
import com.caldanor.liaoyang.model.retrofit.net.https.HttpsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api_HuShi {

    /**
     * Milliseconds: 20 * 1000 = 20000, used alike for the read, write and connect timeouts.
     */
    public static final int DEFAULT_TIME_OUT = 20 * 1000;

    private Retrofit retrofit;

    /**
     * Created lazily in buildService and holds service proxies keyed by interface class name.
     */
    private Map<String, Object> iService;

    /**
     * Touching ApiHolder here is what triggers construction. The JVM runs class initialization
     * once, so concurrent first calls still get the same instance.
     */
    public static Api_HuShi getInstance() {
        return ApiHolder.instance;
    }

    private Api_HuShi() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("request");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);

        HttpsUtils.getSslSocketFactory();
        // Responses are cached in a subfolder of the app cache directory, capped at 100 * 1024 *
        // 1024 = 104857600 bytes. OkHttp evicts old entries past that size.
        File httpCacheDirectory = new File(KernelApplication.getAppContext().getCacheDir(), "http_cache");
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        // Application interceptors run in the order they are added. The request interceptor sees
        // each call before logging does, and the two cookie interceptors come after logging, so
        // reordering changes what gets logged.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS)

                .addInterceptor(new RequestInterceptor())
                .addInterceptor(loggingInterceptor)
                // 是为了添加缓存
                .cache(cache)

                .addInterceptor(new ReceivedCookiesInterceptor(KernelApplication.getAppContext()))
                .addInterceptor(new AddCookiesInterceptor(KernelApplication.getAppContext()))
                .build();

        // The base URL is looked up through KernelApplication.getAppString. Gson parses bodies
        // into the declared return types, and the RxJava2 adapter lets service methods return
        // Observable.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KernelApplication.getAppString(R.string.url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Looks up the proxy by service.getName(); a missing key or a null value falls through to
     * retrofit.create, and the new proxy is stored. Because the map is a WeakHashMap, an entry can
     * vanish once its key string is no longer strongly held, and the next call then builds a fresh
     * proxy.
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
        private static final Api_HuShi instance = new Api_HuShi();
    }

    /**
     * The source is subscribed to and disposed on the io scheduler, while observer callbacks run
     * on the main thread because observeOn comes after doOnSubscribe. The empty doOnSubscribe hook
     * runs on the thread that calls this method.
     */
    public static <T> void addNetWork(Observable<T> observable, Observer<T> observer) {
        // 这里是常规的构造  这里subscribeOn指定的是网络请求数据  网络请求数据是耗时的操作  所以要放在子线程
        // observeOn是指定回调观察者运行在主线程里  doOnSubscribe函数是指定什么样的线程回调doOnSubscribe里函数的运行线程
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 可以做继续设置请求头之类的  也可以做加载提示框
                    }})
                .observeOn(AndroidSchedulers.mainThread())
                // 你就把subscribe理解成是整个调用链的包装  类似Hook钩子函数包装一样
                .subscribe(observer);

        // 反正理解成原调用中间我们包装了一下  包装的时候指定的是这种线程
    }

    /**
     * Runs the same chain as the two-argument overload, but the caller's doOnSubscribe runs as the
     * subscription starts, on the calling thread, before work moves to io. This suits showing a
     * loading indicator from the main thread.
     */
    public static <T> void addNetWork(Observable<T> observable, Consumer<Disposable> doOnSubscribe, Observer<T> observer) {
        // 这里是常规的构造  这里subscribeOn指定的是网络请求数据  网络请求数据是耗时的操作  所以要放在子线程
        // observeOn是指定回调观察者运行在主线程里  doOnSubscribe函数是指定什么样的线程回调doOnSubscribe里函数的运行线程
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(doOnSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                // 你就把subscribe理解成是整个调用链的包装  类似Hook钩子函数包装一样
                .subscribe(observer);
        // 反正理解成原调用中间我们包装了一下  包装的时候指定的是这种线程
    }

}
