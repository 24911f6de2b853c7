/*
 * Rebuilds each outgoing request with a Cookie header made from the stored cookie file plus the
 * current token, then passes it on.
 */
package com.caldanor.liaoyang.model.retrofit.cookie;

import android.content.Context;
import android.text.TextUtils;

import com.caldanor.liaoyang.KernelApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login token kept in KernelApplication as header app_token, and the cookies
 * ReceivedCookiesInterceptor kept. The token cookie goes only with the stored token, so a
 * logged-out user sends none.
 */
public class AddCookiesInterceptor implements Interceptor {

    private static final String TOKEN = "app_token";

    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = KernelApplication.getUserToken();
        StringBuilder cookies = new StringBuilder();
        // The stored app_token entry is skipped so only the token KernelApplication holds now is
        // sent, never a stale one kept from a reply.
        for (Map.Entry<String, ?> e : context.getSharedPreferences(ReceivedCookiesInterceptor.PREFS, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (TOKEN.equals(e.getKey())) {
                continue;
            }
            cookies.append(e.getKey()).append('=').append(e.getValue()).append("; ");
        }
        if (!TextUtils.isEmpty(token)) {
            // header replaces any app_token header the request already had.
            builder.header(TOKEN, token);
            cookies.append(TOKEN).append('=').append(token);
        }
        if (cookies.length() > 0) {
            // Strips the trailing separator: stored a=1 with no token gives a=1, and with token t
            // gives a=1; app_token=t.
            builder.header("Cookie", cookies.toString().replaceAll("; $", ""));
        }
        return chain.proceed(builder.build());
    }
}
