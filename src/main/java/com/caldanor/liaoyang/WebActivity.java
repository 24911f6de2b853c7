/*
 * Shows one article from one of three sources, tried in order in initAction: inline HTML is shown
 * at once; an id with a news type is fetched through the presenter behind a progress dialog; a
 * bare id goes through getHtmlUrl. The fetched article comes back through the view callbacks
 * below, which fill the header and page or show a failure toast.
 */
package com.caldanor.liaoyang;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.WebViewContract;
import com.caldanor.liaoyang.presenter.WebViewPresenter;

import java.util.TreeMap;

/**
 * Shows one article. Callers pass "title" with either the article's HTML in "content", or its
 * "id" (plus "newtype" for the news columns), in which case the article is fetched first.
 */
public class WebActivity extends BaseRxDisposableActivity<WebActivity, WebViewPresenter> implements WebViewContract.IWebView, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;

    private String title;

    @Override
    protected int initContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        textViewTitle.setText(title);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initAction() {
        String content = getIntent().getStringExtra("content");
        String id = getIntent().getStringExtra("id");
        String newtype = getIntent().getStringExtra("newtype");
        // content wins when both content and id are given; with neither extra, nothing is loaded
        // and the page stays blank.
        if (content != null) {
            showContent(content);
        } else if (id != null && newtype != null) {
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("interfaceName", "getNewDataDetail");
            params.put("id", id);
            params.put("newtype", newtype);
            showProgressDialog();
            mPresenter.getNewDataDetail(params);
        } else if (id != null) {
            mPresenter.getHtmlUrl(id);
        }
    }

    private void showContent(String content) {
        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // no host to resolve against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /** The presenter hands over the article's title and its HTML. */
    @Override
    public void onGetHtmlUrlSuccess(String htmlTitle, String content) {
        // A title passed by the caller is kept; the fetched title only fills an empty header.
        if (title == null || title.isEmpty()) {
            title = htmlTitle;
            textViewTitle.setText(title);
        }
        // A null body shows an empty page rather than failing.
        showContent(content == null ? "" : content);
    }

    @Override
    public void onGetHtmlUrlFailed() {
        Toast.makeText(mContext, R.string.web_load_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroys the WebView before the activity finishes tearing down, releasing its
            // resources.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
