/*
 * Reads every Set-Cookie header of each reply and writes name and value into the cookie file that
 * AddCookiesInterceptor reads; the reply itself passes through unchanged.
 */
package com.caldanor.liaoyang.model.retrofit.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies the server sets (name=value, the attributes dropped) for AddCookiesInterceptor.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    static final String PREFS = "cookies_prefs";

    private final Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            for (String header : setCookies) {
                // Everything after the first semicolon is dropped, so sid=abc; Path=/ stores sid
                // as abc.
                String pair = header.split(";", 2)[0].trim();
                int eq = pair.indexOf('=');
                // Skips headers with no = or an empty name; a later cookie of the same name
                // overwrites the earlier one.
                if (eq > 0) {
                    editor.putString(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            editor.apply();
        }
        return response;
    }
}
