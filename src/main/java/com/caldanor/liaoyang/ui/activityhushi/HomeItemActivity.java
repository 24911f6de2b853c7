/*
 * Shows a paged list of home items under a title taken from the launching intent, loading each
 * page through HomeItemPresenter. The page field holds the current page number, starting at 1:
 * refresh resets it to 1, load-more increments it, and both then call getNewsData. The presenter
 * answers through onHomeItemSuccess, which replaces the list for page 1 and appends for later
 * pages, or through onHomeItemFail, which rolls back a failed load-more.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeItemAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.HomeItemContract;
import com.caldanor.liaoyang.model.bean.HomeItemBean;
import com.caldanor.liaoyang.presenter.HomeItemPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class HomeItemActivity extends BaseRxDisposableActivity<HomeItemActivity, HomeItemPresenter> implements HomeItemContract.IHomeItem,View.OnClickListener{

    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    private int page = 1;
    private int pageSize = 10;

    private HomeItemAdapter homeItemAdapter;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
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
               // The page is advanced before the request, and a failure later steps it back.
               page++;
                getNewsData();
            }
        });

        imageViewBack.setOnClickListener(this);

        homeItemAdapter = new HomeItemAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        getNewsData();
    }

    private void getNewsData(){
        // Both values are sent as decimal strings, so page 3 with pageSize 10 becomes "3" and
        // "10".
        mPresenter.getHomeItemData(page+"",pageSize+"");
    }
    @Override
    protected void initAction() {

    }

    @Override
    protected HomeItemPresenter createPresenter() {
        return new HomeItemPresenter();
    }

    @Override
    public void onHomeItemSuccess(List<HomeItemBean> homeDataBean) {
        completeRefreshOrLoad();
        // A page with fewer than 10 items counts as the last one; for example, a second page with
        // 7 items turns load-more off. A final page of exactly 10 items needs one more, empty
        // request before this triggers.
        if (homeDataBean.size()<10){
            rv.onNoMore();
        }

        // Page 1 replaces the adapter's list, so a refresh drops the rows loaded before it.
        if (page ==1){
            homeItemAdapter.setList(homeDataBean);
        }else{
            homeItemAdapter.addList(homeDataBean);
        }
        // The empty view depends on the adapter's total size, so an empty later page over existing
        // rows does not show it.
        if (homeItemAdapter.getListSize()==0){
            rv.setEmptyView("暂无数据");
        }
    }

    private void completeRefreshOrLoad(){
        rv.complete();
    }

    @Override
    public void onHomeItemFail() {
        completeRefreshOrLoad();
        // This undoes the increment from onLoadMore while keeping page at least 1. If page moved
        // from 2 to 3 and the load failed, it returns to 2, and the next load-more asks for page 3
        // again.
        if (page > 1) page--;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and a click on it closes the
        // activity.
        switch (v.getId()){
            case R.id.imageViewBack:
                finish();
                break;
        }
    }
}
