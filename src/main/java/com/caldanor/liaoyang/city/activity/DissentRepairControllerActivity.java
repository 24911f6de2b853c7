/*
 * Shows a paged list whose title, interface name (columnCode) and optional newType come from the
 * launching Intent. getNewsData builds the request map from the shared page counter and calls the
 * presenter, which answers through getNewsDataFaGuiSuccess or onHomeItemFail. Refresh resets page
 * to 1, load-more increments it before the request, and a failure steps it back so the same page
 * is asked for again. Page 1 replaces the adapter's rows and later pages append to them.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.ContentControllerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.city.presenter.DissentRepairControllerPresenter;
import com.caldanor.liaoyang.city.view.ContentControllerContract;
import com.caldanor.liaoyang.model.bean.GetNewDataFaGuiBean;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DissentRepairControllerActivity extends
    BaseRxDisposableActivity<DissentRepairControllerActivity, DissentRepairControllerPresenter> implements
    ContentControllerContract.IHomeItem, View.OnClickListener {
    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    private ContentControllerAdapter homeItemAdapter;
    private String columnCode, newDataType;
    /**
     * page counts from 1; pageSize is the number of rows asked for per request.
     */
    private int page = 1, pageSize = 10;
    private List<GetNewDataFaGuiBean.DataListBean> dataList;

    private TreeMap<String, Object> params;


    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
        // The swipe gesture is turned off, while setRefreshEnable below keeps the view's own
        // refresh callback active.
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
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
        imageViewBack.setOnClickListener(this);
        homeItemAdapter = new ContentControllerAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        columnCode = getIntent().getStringExtra("columnCode");
        newDataType = getIntent().getStringExtra("newType");
        getNewsData();
    }

    private void getNewsData() {
        dataList = new ArrayList<>();
        // The map is rebuilt on every call, and TreeMap keeps its keys sorted.
        params = new TreeMap<>();
        params.put("interfaceName", columnCode);
        // Only the getNewData lists are opened with a newType; the others send none.
        if (newDataType != null) {
            params.put("newtype", newDataType);
        }
        params.put("pageNumber", page);
        params.put("pageSize", pageSize);
        mPresenter.getLnlicData(params);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected DissentRepairControllerPresenter createPresenter() {
        return new DissentRepairControllerPresenter();
    }

    @Override
    public void onHomeItemSuccess(List<DissentRepairControllerBean.DataBean.RowsBean> homeDataBean) {

    }

    @Override
    public void getQueryColumncontentListSuccess(ConsultListBean baseBean) {

    }

    @Override
    public void getNewsDataFaGuiSuccess(GetNewDataFaGuiBean value) {
        completeRefreshOrLoad();
        if (value.getDataList() != null) {
            // A short page marks the end, e.g. 7 rows on page 3 calls onNoMore; a full page of
            // exactly 10 leaves load-more on, so the next request may come back empty.
            if (value.getDataList().size() < 10) {
                rv.onNoMore();
            }
            // page was set before the request, so 1 means a first load or refresh (replace) and
            // anything higher means load-more (append).
            if (page == 1) {
                homeItemAdapter.setList(value.getDataList(), newDataType);
            } else {
                homeItemAdapter.addList(value.getDataList(), newDataType);
            }
        }
        // Checked on every success, so a first page with no rows or a null list shows the empty
        // text.
        if (homeItemAdapter.getListSize() == 0) {
            rv.setEmptyView("暂无数据");
        }
    }

    private void completeRefreshOrLoad() {
        rv.complete();
    }


    @Override
    public void onHomeItemFail() {
        completeRefreshOrLoad();
        // Undoes the increment from onLoadMore, e.g. a failed request for page 3 sets page back to
        // 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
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
