/*
 * Lets a download report how far its body has been read. intercept swaps each response body for a
 * ProgressBody. The first source() call wraps the real source in a counting ForwardingSource, and
 * each read through it sends the listener a new DownloadProgressModel.
 */
package com.caldanor.liaoyang.model.retrofit.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps each response body so that reading it reports the progress to the listener.
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is made once and reused, so every read goes through the same
            // counter and the total never restarts.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source in) {
            return new ForwardingSource(in) {
                long total = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // super.read returns -1 at the end of the body. That adds nothing to total and
                    // marks the report as done. For example, reads of 600 and 400 bytes followed
                    // by -1 report 600, then 1000, then 1000 with done set.
                    long n = super.read(sink, byteCount);
                    total += n != -1 ? n : 0;
                    // With a null listener the bytes just pass through uncounted in any report.
                    if (listener != null) {
                        listener.update(new DownloadProgressModel(total, body.contentLength(), n == -1));
                    }
                    return n;
                }
            };
        }
    }
}
