/*
 * Shows a paged list of bills. The first load and each refresh request page 1 with isRefresh true,
 * and load-more requests pageNum plus one. pageNum advances only when an appended response
 * succeeds, so a failed load-more retries the same page.
 */
package com.caldanor.liaoyang.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.MyBillAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.MyBillListContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.BillDataBean;
import com.caldanor.liaoyang.presenter.MyBillListPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

public class MyBillListActivity extends BaseRxDisposableActivity<MyBillListActivity, MyBillListPresenter> implements MyBillListContract.IMyBillList {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private MyBillAdapter adapter;
    /**
     * Last page successfully loaded; reset to 1 on refresh.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        adapter = new MyBillAdapter(mContext);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("我的账单");
    }

    @Override
    protected void initAction() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Shows the loading state until the first response arrives.
        recyclerView.setLoadingView();
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {

                mPresenter.getBillData(1, true);

            }

            @Override
            public void onLoadMore() {
                // pageNum is not raised here; getBillSuccess raises it after a successful append.
                mPresenter.getBillData(pageNum + 1, false);
            }
        });

        mPresenter.getBillData(1, true);
    }

    @Override
    protected MyBillListPresenter createPresenter() {
        return new MyBillListPresenter();
    }


    @Override
    public void getBillSuccess(BaseBean<BillDataBean> mBaseBean, boolean isRefresh) {
        recyclerView.complete();
        if (mBaseBean.isSuccess()) {
            BillDataBean dataBean = mBaseBean.getData();
            if (isRefresh) {
                pageNum = 1;
                adapter.refreshData(dataBean.list);
                // A null or empty list on refresh shows the empty text.
                if (dataBean.list == null || dataBean.list.size() == 0) {
                    recyclerView.setEmptyView("暂无数据");
                }
            } else {
                pageNum++;
                adapter.addMoreData(dataBean.list);
            }
            // Load-more stops once the held items reach the server's count. For example, count 25
            // with 20 shown allows more, and 25 shown stops it.
            if (dataBean.count <= adapter.getItemCount()) {
                recyclerView.onNoMore();
            }
        } else {
            // An unsuccessful response on load-more only ends the loading indicator.
            if (isRefresh) {
                recyclerView.setEmptyView("暂无数据");
            }
        }
    }

    @Override
    public void getBillFailed(Throwable e, boolean isRefresh) {
        recyclerView.complete();
        if (isRefresh) {
            // A failed refresh shows the empty view without text; a failed load-more keeps the
            // current list.
            recyclerView.setEmptyView();
        }
    }
}
