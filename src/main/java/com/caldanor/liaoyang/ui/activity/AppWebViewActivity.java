/*
 * Sets up a JavaScript-enabled web view and picks what to load. initAction checks the sources in a
 * fixed order: a non-empty url extra loads at once, otherwise a code asks the presenter for the
 * app info, otherwise target 1 asks for the protocol address. onAppWebInfoSuccess stores a
 * returned address and loads it. The WebViewClient tracks main-frame failures in loadFailed and
 * applies them when the page finishes.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.AppWebViewContract;
import com.caldanor.liaoyang.model.bean.AppWebInfoBean;
import com.caldanor.liaoyang.presenter.AppWebViewPresenter;

/**
 * Hosts an app's web page. The page comes from the "url" extra, from the app's "code" (its
 * address is asked for with getAppInfo), or, for "target" 1, from the user protocol address.
 * The page title becomes the screen title; a failed load shows the error view, which reloads.
 */
public class AppWebViewActivity extends BaseRxDisposableActivity<AppWebViewActivity, AppWebViewPresenter> implements AppWebViewContract.IAppWebView {

    public static final int TARGET_USER_PROTOCOL = 1;

    LinearLayout linWeb;
    TextView textViewTitle;
    ImageView textViewRight;
    BridgeWebView mWebView;
    View viewError;
    ImageView imageViewClose;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView imageViewBack;

    private String url;
    /**
     * Set by a main-frame error and cleared when a new page starts. onPageFinished reads it to
     * show or hide the error view.
     */
    private boolean loadFailed;

    @Override
    protected int initContentView() {
        return R.layout.activity_app_web_view;
    }

    @Override
    protected AppWebViewPresenter createPresenter() {
        return new AppWebViewPresenter();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lets pages lay out at their own width and start
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                textViewTitle.setText(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                swipeRefreshLayout.setRefreshing(false);
                viewError.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
                // The close button shows only once there is history to go back through, since back
                // then steps inside the page.
                imageViewClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failing subresources such as images are ignored; only a failure of the page
                // itself counts.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });
        textViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page now shown, which can differ from url after following links.
                // Before the first load getUrl is null, so url is used instead.
                openBrowser(mWebView.getUrl() != null ? mWebView.getUrl() : url);
            }
        });
    }

    @Override
    protected void initAction() {
        String code = getIntent().getStringExtra("code");
        if (url != null && !url.isEmpty()) {
            initLoadUrl();
        } else if (code != null && !code.isEmpty()) {
            mPresenter.getAppInfo(code);
        } else if (getIntent().getIntExtra("target", 0) == TARGET_USER_PROTOCOL) {
            mPresenter.getUserProtocolUrl();
        }
    }

    @Override
    public void onAppWebInfoSuccess(AppWebInfoBean bean) {
        // A missing or empty address is ignored, and nothing is loaded.
        if (bean != null && bean.url != null && !bean.url.isEmpty()) {
            url = bean.url;
            initLoadUrl();
        }
    }

    @Override
    public void initLoadUrl() {
        // The error view is hidden before each load; onPageFinished shows it again if the load
        // fails.
        viewError.setVisibility(View.GONE);
        mWebView.loadUrl(url);
    }

    @Override
    public void openBrowser(String pageUrl) {
        if (pageUrl == null || pageUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        // When no app can open the address, nothing happens, which avoids the exception
        // startActivity would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /** The error view was tapped: load the page again. */
    void refreshLoad() {
        // With no address yet, for example while the info request has not answered, a tap does
        // nothing.
        if (url != null && !url.isEmpty()) {
            initLoadUrl();
        }
    }

    void clickClose() {
        finish();
    }

    void clickBack() {
        // Back first walks the page history and closes the screen only when there is none.
        // onKeyDown does the same for the hardware key.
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a web view that was never set before the screen is destroyed.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
