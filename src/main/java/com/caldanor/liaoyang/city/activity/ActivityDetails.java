/*
 * Shows one city activity built from three intent extras. initData reads the extras, and initView
 * then puts the title in the header, loads the poster with Glide and renders the HTML text in a
 * WebView through the getHtmlData wrapper. initAction does nothing here, and the back icon just
 * finishes the screen.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.presenter.ActivityDetailsPresenter;

/**
 * Full text of a city activity, opened from my sign-up details with the extras title, image
 * (poster) and html (the activity's content).
 */
public class ActivityDetails extends BaseRxDisposableActivity<ActivityDetails, ActivityDetailsPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.content_image)
    ImageView content_image;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Set by initData before initView reads them; any extra the caller did not send stays null.
     */
    private String title, image, html;

    @Override
    protected int initContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        html = getIntent().getStringExtra("html");
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        textViewTitle.setText(title);
        // Glide draws app_icon_def when the poster fails to load, and also when the image extra is
        // null.
        GlideApp.with(mContext).load(image).error(R.drawable.app_icon_def).into(content_image);
        // A missing html extra becomes an empty body, so the WebView still loads a blank document.
        // With a null base URL, relative paths in the content resolve against about:blank.
        mWebView.loadDataWithBaseURL(null, getHtmlData(html == null ? "" : html), "text/html", "UTF-8", null);
    }

    /**
     * Scales wide images in the content down to the WebView width.
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width with zooming off. The style caps
        // every img at the container width and keeps its aspect ratio, so a picture wider than the
        // view is drawn at the view's width with its height scaled to match.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";
        // bodyHTML is inserted unchanged between the body tags.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ActivityDetailsPresenter createPresenter() {
        return new ActivityDetailsPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
