/*
 * Stand-in for the social share SDK's UMShareAPI (com.umeng.socialize, not served here). Shares
 * go through the device's share sheet (see ShareAction), which reports no result back, so there
 * is nothing to hand on when a screen's result arrives.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
