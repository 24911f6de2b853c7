/*
 * Stand-in for Umeng's WeChat callback screen (social share, an outside service): WeChat starts
 * <package>.wxapi.WXEntryActivity with the result of a share or login. Without the SDK there is
 * no result to hand on, so the screen closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
