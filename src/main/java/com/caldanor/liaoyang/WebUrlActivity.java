/*
 * Loads one URL into a WebView and makes both the header's back button and the device back key
 * walk the page history before closing. A null or empty url leaves the page blank.
 */
package com.caldanor.liaoyang;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.WebViewUrlPresenter;

/**
 * Opens the web page given in the "url" extra under the "title" extra. Links stay inside the page
 * view; back steps through the page history before closing.
 */
public class WebUrlActivity extends BaseRxDisposableActivity<WebUrlActivity, WebViewUrlPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;

    private String url;
    private String title;

    @Override
    protected int initContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected WebViewUrlPresenter createPresenter() {
        return new WebViewUrlPresenter();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        textViewTitle.setText(title);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages that use localStorage work; wide viewport plus overview mode
        // scales a desktop-width page to fit the screen.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link clicks inside this WebView, which is what gives the
        // page a history to go back through.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initAction() {
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            goBack();
        }
    }

    private void goBack() {
        // Only when there is no earlier page does back close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            // Returning true consumes the key, so the activity stays open while the page steps
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
