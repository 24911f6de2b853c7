/*
 * Shows a list, fetched by the "type" extra, inside a CustomRefreshView. initView sets up the
 * divider, the title and the adapter, and initData asks the presenter for the data. The success
 * callback hands the whole list to the adapter, marks no more data when it holds fewer than 10
 * items, and shows an empty-state text when it holds none. The failure callback shows a
 * load-failed text.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.adapter.creditadapter.WebViewListAdapter;
import com.caldanor.liaoyang.city.bean.WebHtmlBean;
import com.caldanor.liaoyang.city.presenter.WebViewHtmlPresenter;
import com.caldanor.liaoyang.city.view.WebHtmlView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

public class WebHtmlActivity extends BaseRxDisposableActivity<WebHtmlActivity, WebViewHtmlPresenter> implements View.OnClickListener, WebHtmlView.IConsult {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recycler)
    CustomRefreshView recycler;
    private WebViewListAdapter webViewListAdapter;

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        mPresenter.getWebViewHtml(type);
    }

    @Override
    protected int initContentView() {
        return R.layout.html_webview;
    }

    @Override
    protected void initView() {
        // One-unit divider in the separator colour, with none drawn below the last item.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recycler.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recycler.setRefreshEnable(true);
        recycler.setLoadMoreEnable(true);
        // The SwipeRefreshLayout itself is disabled, so the pull gesture is off even though
        // refresh is flagged as enabled.
        recycler.getSwipeRefreshLayout().setEnabled(false);
        imageViewBack.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        webViewListAdapter = new WebViewListAdapter(mContext);
        recycler.setAdapter(webViewListAdapter);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected WebViewHtmlPresenter createPresenter() {
        return new WebViewHtmlPresenter();
    }

    @Override
    public void getWebViewHtmlSuccess(WebHtmlBean baseBean) {
        recycler.complete();
        // For example, a list of 7 items calls onNoMore, while a list of 10 leaves load-more
        // active.
        if (baseBean.getList().size() < 10) {
            recycler.onNoMore();
        }
        webViewListAdapter.setListData(baseBean.getList());
        // An empty list also falls under the under-10 check above, so it gets both onNoMore and
        // the empty text.
        if (baseBean.getList().size() <= 0) {
            recycler.setEmptyView("暂无数据");
        }
    }

    @Override
    public void getWebViewHtmlFailed(Throwable e) {
        // complete ends the loading state before the failure text replaces the list.
        recycler.complete();
        recycler.setEmptyView("加载失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }
}
