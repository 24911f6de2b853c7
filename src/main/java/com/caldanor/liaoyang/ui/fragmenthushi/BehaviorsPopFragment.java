/*
 * Shows home rows in a refreshable recycler view with a divider, refresh and load-more listeners
 * and an adapter, and receives rows through the IHomeTapViewpage callback. Refresh and load-more
 * change the page counter and then call getNewsData. In the code here, getNewsData only marks the
 * list as finished and sets the empty text; it sends no request. When rows do arrive, page 1
 * replaces the adapter contents, later pages append, and a batch of fewer than 10 rows ends
 * load-more.
 */
package com.caldanor.liaoyang.ui.fragmenthushi;

import android.view.View;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeItemSuangOneAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.contract.HomeTapViewpageContract;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.liaoyang.presenter.BehaviorsPopViewPagePresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class BehaviorsPopFragment extends BaseRxDisposableFragment<BehaviorsPopFragment, BehaviorsPopViewPagePresenter> implements HomeTapViewpageContract.IHomeTapViewpage, View.OnClickListener {
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    private HomeItemSuangOneAdapter homeItemSuangOneAdapter;
    /**
     * The page counter decides what a success does: 1 replaces the list and anything larger
     * appends. Refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.behaviors_viewpage;
    }

    @Override
    protected void initView() {
        // getNewsData touches only the refresh view, not the adapter, so it does not depend on the
        // adapter created in initAction.
        getNewsData();

    }

    private void getNewsData() {
        recyclerView.onNoMore();//到了底部
        recyclerView.setEmptyView("暂无数据");
    }

    @Override
    protected void initAction() {
        // The inner swipe layout is disabled directly. setRefreshEnable below is a separate switch
        // on CustomRefreshView.
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        // 0: horizontal orientation
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);

        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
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
        homeItemSuangOneAdapter = new HomeItemSuangOneAdapter(mContext);
        recyclerView.setAdapter(homeItemSuangOneAdapter);

    }

    @Override
    protected BehaviorsPopViewPagePresenter createPresenter() {
        return new BehaviorsPopViewPagePresenter();
    }

    @Override
    public void onHomeItemSuccess(List<HomeTapViewPageDataOneBean.RowsBean> homeDataBean) {
        recyclerView.complete();//关闭刷新头
        // The literal 10 equals pageSize but is not read from it. With 7 rows the end is marked;
        // with exactly 10, load-more stays on. A null list skips this check.
        if (homeDataBean != null && homeDataBean.size()<10) {
            recyclerView.onNoMore();//到了底部
        }
        if(page == 1) {
            homeItemSuangOneAdapter.setList(homeDataBean);
        } else {
            homeItemSuangOneAdapter.addList(homeDataBean);
        }

        // This runs after the adapter update, so an empty first page shows the empty text.
        if(homeItemSuangOneAdapter.getItemCount() == 0 ) {
            recyclerView.setEmptyView("暂无数据");
        }
        completeRefreshOrLoad();
    }

    private void completeRefreshOrLoad() {
        recyclerView.complete();//关闭刷新头
    }


    @Override
    public void onHomeItemFail() {

    }
}
