package com.caldanor.liaoyang.model.retrofit.net.download;

/**
 * Progress of one download: bytes read so far, the full length (-1 when unknown) and whether the
 * body has been read to its end.
 */
public class DownloadProgressModel {

    private final long bytesRead;
    private final long contentLength;
    private final boolean done;

    public DownloadProgressModel(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }

    /** Percent read, 0 to 100, or -1 when the length is unknown. */
    public int getProgress() {
        return contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : -1;
    }
}
