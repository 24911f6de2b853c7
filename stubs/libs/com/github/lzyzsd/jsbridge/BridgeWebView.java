/*
 * Stand-in for the JS-bridge web view (com.github.lzyzsd:jsbridge is not served): the app uses it
 * only as its WebView, so this is a plain WebView that can be inflated from a layout.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
