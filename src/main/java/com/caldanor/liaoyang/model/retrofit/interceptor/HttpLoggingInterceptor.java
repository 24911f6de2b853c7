/*
 * Logs each call in two messages, one before the request is sent and one after the reply arrives,
 * with the detail chosen by printLevel; at NONE the call passes through untouched.
 */
package com.caldanor.liaoyang.model.retrofit.interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each call under the given tag through java.util.logging: the request line (BASIC), its
 * headers (HEADERS) and the form/JSON bodies of request and reply (BODY).
 */
public class HttpLoggingInterceptor implements Interceptor {

    /**
     * Order matters: each level includes what the ones before it log, tested by comparing
     * positions.
     */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * 65536 bytes; request bodies longer than this are not logged and reply bodies are cut to it.
     */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    /**
     * volatile so a level set from another thread is seen by the next call.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) {
            sb.append('\n').append(request.headers());
        }
        RequestBody body = request.body();
        // A body of unknown length reports -1, which passes this check, so it is still copied;
        // multipart bodies are skipped.
        if (printLevel == Level.BODY && body != null && body.contentLength() <= MAX_BODY && !isMultipart(body)) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            sb.append('\n').append(buffer.readString(StandardCharsets.UTF_8));
        }
        logger.log(colorLevel, sb.toString());

        long start = System.nanoTime();
        // If proceed throws, the reply message is never logged.
        Response response = chain.proceed(request);
        StringBuilder rb = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (printLevel.compareTo(Level.HEADERS) >= 0) {
            rb.append('\n').append(response.headers());
        }
        if (printLevel == Level.BODY && response.body() != null) {
            // peekBody copies at most MAX_BODY bytes, so the caller can still read the full body.
            rb.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        logger.log(colorLevel, rb.toString());
        return response;
    }

    private static boolean isMultipart(RequestBody body) {
        return body.contentType() != null && "multipart".equals(body.contentType().type());
    }
}
