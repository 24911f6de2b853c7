/*
 * Stand-in for the social share SDK's UMImage (com.umeng.socialize, not served here): an image
 * given by its address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
