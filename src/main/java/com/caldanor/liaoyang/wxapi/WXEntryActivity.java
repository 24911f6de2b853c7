/*
 * An Android activity that receives WeChat callbacks by inheriting the Umeng social library's
 * WeChat callback handling.
 */
package com.caldanor.liaoyang.wxapi;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Overrides only the two-argument onCreate and delegates directly to the parent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
