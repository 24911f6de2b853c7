/*
 * Lists credit service records page by page and lets the user open an online application form.
 * getNewsData sends type, userId, page and pageSize to the presenter, which answers through
 * onServiceItemSuccess or onServiceItemFail. The refresh and load-more callbacks set page before
 * calling it. The success handler replaces the list on page 1 and appends on later pages, and the
 * failure handler steps page back so the next load retries the same page. The right-hand image
 * opens WebUrlActivity with a form address chosen by the title extra.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.adapter.vhoder.ServiceItemDetailAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.contract.ServiceItemCreditContract;
import com.caldanor.liaoyang.presenter.ServiceItemCreditPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class ServiceItemCreditActivity extends BaseRxDisposableActivity<ServiceItemCreditActivity, ServiceItemCreditPresenter>
        implements ServiceItemCreditContract.IServiceItem, View.OnClickListener {

    private ServiceItemDetailAdapter homeItemAdapter;
    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.text_zwsj)
    TextView text_zwsj;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;


    /**
     * 1-based number of the page last requested. Refresh resets it to 1, and load-more raises it
     * before the request is sent.
     */
    private int page = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 10;
    private String type;
    private String title;
    private String userId;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
        textViewRight.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        // Disables the wrapped swipe layout directly. This is separate from the setRefreshEnable
        // call on the custom view below.
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        rv.setRefreshEnable(true);
        rv.setLoadMoreEnable(true);
        rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNewsData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getNewsData();
            }
        });

        // Passed to the adapter as given; it is null if the caller omitted the extra.
        String childtitle = getIntent().getStringExtra("childtitle");

        homeItemAdapter = new ServiceItemDetailAdapter(childtitle, mContext);
        rv.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        textViewRight.setVisibility(View.VISIBLE);
        GlideApp.with(mContext)
                .load(R.drawable.add)
                .error(R.drawable.jiahao)
                .into(textViewRight);
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        // The first load uses page 1, the field's starting value.
        getNewsData();
    }

    private void getNewsData() {
        // Numbers go out as strings; for example page 2 with pageSize 10 is sent as "2" and "10".
        mPresenter.getServiceItemData(type, userId, "" + page, "" + pageSize);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected ServiceItemCreditPresenter createPresenter() {
        return new ServiceItemCreditPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewRight:
                // Only these two exact titles open a form. The image is made visible for every
                // title, but with any other title a tap does nothing.
                if ("信用修复".equals(title)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", "http://credit-server.example:8506/dm/xyyyxf/xyxf.html");
                    mIntent.putExtra("title","信用修复申请");
                    mIntent.setClass(mContext, WebUrlActivity.class);
                    mContext.startActivity(mIntent);
                } else if ("信用异议".equals(title)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", "http://credit-server.example:8506/dm/xyyyxf/xyyy.html");
                    mIntent.putExtra("title","信用异议申请");
                    mIntent.setClass(mContext, WebUrlActivity.class);
                    mContext.startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public void onServiceItemSuccess(List<DissentRepairControllerBean.DataBean.RowsBean> homeDataBean) {
        // Ends the spinner first, so the list does not stay in a loading state whatever the data
        // holds.
        completeRefreshOrLoad();
        // A short page ends paging. With 10 rows per request, 7 rows returned for page 3 means
        // there is nothing further, so load-more stops.
        if (homeDataBean.size() < 10) {
            rv.onNoMore();
        }
        // Page 1 replaces the whole list, so a refresh drops the earlier pages; later pages are
        // appended.
        if (page == 1) {
            homeItemAdapter.setList(homeDataBean);
        } else {
            homeItemAdapter.addList(homeDataBean);
        }
        // Checks the adapter's total rather than this response, so an empty later page keeps the
        // rows already shown.
        if (homeItemAdapter.getListSize() == 0) {

            rv.setEmptyView("暂无数据");

        }
    }

    @Override
    public void onServiceItemFail() {
        completeRefreshOrLoad();
        // Undoes the increment made in onLoadMore. If loading page 3 fails, page returns to 2 and
        // the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    /**
     * 数据加载完毕，恢复可下拉状态
     */
    private void completeRefreshOrLoad() {
        rv.complete();
    }
}
