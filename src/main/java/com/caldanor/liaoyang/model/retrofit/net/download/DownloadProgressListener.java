/*
 * Receives a DownloadProgressModel each time download progress is reported.
 */
package com.caldanor.liaoyang.model.retrofit.net.download;

public interface DownloadProgressListener {

    void update(DownloadProgressModel model);

}
