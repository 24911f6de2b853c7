package com.caldanor.liaoyang.model.retrofit.interceptor;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests that name one of the backend's fixed hosts (ApiService's absolute URLs, the QR image) to
 * the host and port of the base URL setting R.string.url; the path stays as written.
 */
public class RequestInterceptor implements Interceptor {

    private static final List<String> FIXED_HOSTS = Arrays.asList("203.0.113.1", "203.0.113.10", "opinion-api.example", "img.example",
            "credit.huhhot.gov.cn");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (FIXED_HOSTS.contains(url.host())) {
            HttpUrl setting = HttpUrl.get(KernelApplication.getAppString(R.string.url));
            url = url.newBuilder().scheme(setting.scheme()).host(setting.host()).port(setting.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
