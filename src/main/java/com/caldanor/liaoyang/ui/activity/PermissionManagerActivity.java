/*
 * Pages a list of permission entries from PermissionManagerPresenter into a CustomRefreshView.
 * initAction wires pull-to-refresh, load-more and row taps, then asks for page 1. The presenter
 * answers through getMyPermissionData or getMyPermissionFailed, so one pair of handlers serves
 * both a reload and a next page. pageNum is the only paging state and moves only on a successful
 * reply. initAction uses the adapter made in initData, so initData has to run before it.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.PermissionManagerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.commen.OnItemClickListener;
import com.caldanor.liaoyang.contract.PermissionManagerContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.MyPermissionDataBean;
import com.caldanor.liaoyang.model.bean.PermissionBean;
import com.caldanor.liaoyang.presenter.PermissionManagerPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

/**
 * 权限管理: the apps the user has authorised, page by page. A row opens its detail, and a revoke
 * there reloads the list.
 */
public class PermissionManagerActivity extends BaseRxDisposableActivity<PermissionManagerActivity, PermissionManagerPresenter>
        implements PermissionManagerContract.IPermissionManager {

    /**
     * onActivityResult matches this code to know that the detail screen has returned.
     */
    public static final int REQUEST_CODE_DETAIL = 0x11;

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private PermissionManagerAdapter adapter;
    /**
     * The last page loaded with success; a failed load-more asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        adapter = new PermissionManagerAdapter(mContext);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("权限管理");
    }

    @Override
    protected void initAction() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The loading text stays over the list until the first reply's complete() hides it.
        recyclerView.setLoadingView();
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1, and CustomRefreshView has already cleared its
                // no-more and loading-more flags.
                mPresenter.getMyPermissionData(1, true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMyPermissionData(pageNum + 1, false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<PermissionBean>() {
            @Override
            public void onItemClick(View view, int viewType, PermissionBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(PermissionDetailActivity.EXTRA_PERMISSION, data);
                // The tapped row goes to the detail screen as a Serializable extra, and its result
                // comes back under REQUEST_CODE_DETAIL.
                goActivityForResult(bundle, PermissionDetailActivity.class, REQUEST_CODE_DETAIL);
            }
        });

        // The first load counts as a refresh, so an empty or failed answer shows a state text
        // instead of a blank list.
        mPresenter.getMyPermissionData(1, true);
    }

    @Override
    protected PermissionManagerPresenter createPresenter() {
        return new PermissionManagerPresenter();
    }

    /**
     * The presenter hands back the isRefresh flag it was called with.
     */
    @Override
    public void getMyPermissionData(BaseBean<MyPermissionDataBean> baseBean, boolean isRefresh) {
        // complete() runs first because it clears the no-more flag, so onNoMore below must come
        // after it to stick.
        recyclerView.complete();
        if (baseBean.isSuccess()) {
            MyPermissionDataBean dataBean = baseBean.getData();
            if (isRefresh) {
                // A refresh restarts the page count, so the next load-more asks for page 2.
                pageNum = 1;
                adapter.refreshData(dataBean.list);
                if (dataBean.list == null || dataBean.list.size() == 0) {
                    recyclerView.setEmptyView("暂无授权");
                }
            } else {
                pageNum++;
                adapter.addMoreData(dataBean.list);
            }
            // Paging stops once the rows held reach the server's total. Example: a count of 25
            // with pages of 10 gives 10, 20, then 25 rows, and 25 <= 25 ends it.
            if (dataBean.count <= adapter.getItemCount()) {
                recyclerView.onNoMore();
            }
        } else if (isRefresh) {
            // A refused load-more changes nothing here and pageNum stays the same.
            recyclerView.setEmptyView("暂无授权");
        }
    }

    @Override
    public void getMyPermissionFailed(Throwable throwable, boolean isRefresh) {
        recyclerView.complete();
        // Only a failed reload shows the error text. A failed load-more keeps the rows already
        // shown.
        if (isRefresh) {
            recyclerView.setErrorView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen is taken as a change made there, so the list is
        // reloaded from page 1.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == RESULT_OK) {
            mPresenter.getMyPermissionData(1, true);
        }
    }
}
