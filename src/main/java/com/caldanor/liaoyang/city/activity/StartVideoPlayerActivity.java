/*
 * Plays one video and shows its text below it. initData reads five intent extras; initView then
 * sets up the JZ player with the video url and title, puts the cover in the player's thumbnail,
 * and fills the WebView either from a page address or from inline HTML. The player is driven
 * through JZVideoPlayer's static calls: a back press goes to it first, and every video is released
 * when the screen pauses. On destroy the WebView is destroyed, then the base class disposes its
 * subscriptions.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.presenter.VideoPlayerPresenter;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 * Plays one news video (extras url, title, image) in the player at the top and shows the news
 * text below it: the static page h5url when it is a web address, else the HTML in content.
 */
public class StartVideoPlayerActivity extends BaseRxDisposableActivity<StartVideoPlayerActivity, VideoPlayerPresenter> implements View.OnClickListener {

    @BindView(R.id.mJC)
    JZVideoPlayerStandard mJC;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Filled by initData before initView uses them; missing extras stay null.
     */
    private String url, title, image, content, h5url;

    @Override
    protected int initContentView() {
        return R.layout.activity_start_video_player;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        content = getIntent().getStringExtra("content");
        h5url = getIntent().getStringExtra("h5url");
    }

    @Override
    protected void initView() {
        back_icon.setOnClickListener(this);
        // SCREEN_WINDOW_NORMAL starts the player inline in its layout slot instead of full screen,
        // with the title shown on the player.
        mJC.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        // video_bg stands in for the cover when the image fails to load or is null.
        GlideApp.with(mContext).load(image).error(R.drawable.video_bg).into(mJC.thumbImageView);

        WebSettings settings = mWebView.getSettings();
        // JavaScript is on for whatever gets loaded below, whether that is the h5url page or the
        // content HTML.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps pages and followed links inside this WebView instead of
        // handing them to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        if (!StringUtils.isEmpty(h5url) && h5url.indexOf("http") != -1) {
            mWebView.loadUrl(h5url);
        } else if (!StringUtils.isEmpty(content)) {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_icon) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen when the player is in it.
        if (JZVideoPlayer.backPress()) {
            // When backPress returns true the press is used up and the screen stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases the playing video whenever the screen leaves the foreground, so
        // playback does not continue behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first; super.onDestroy then disposes any subscriptions added
        // through addDisposable.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
