/*
 * Lists breach records in a pull-to-refresh list and opens the detail screen when a row is tapped.
 * The adapter is created in initData and attached in initAction. The load listener only ends the
 * refresh or load-more indicator, and load-more also marks the list as having no further pages.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.BreakPermissionAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.commen.OnItemClickListener;
import com.caldanor.liaoyang.contract.BreakPermissionContract;
import com.caldanor.liaoyang.model.bean.BreakPermissionBean;
import com.caldanor.liaoyang.presenter.BreakPermissionPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

/**
 * 违约记录
 */
public class BreakPermissionActivity extends BaseRxDisposableActivity<BreakPermissionActivity, BreakPermissionPresenter> implements BreakPermissionContract.IBreakPermission {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private BreakPermissionAdapter adapter;

    @Override
    protected void initData() {
        // Created here so that initAction can attach it to the list and register the row click.
        adapter = new BreakPermissionAdapter(mContext);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_break_permission;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("违约记录");
        // The back arrow just finishes this screen.
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initAction() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // complete() ends the indicator on each callback; no data is reloaded here.
                recyclerView.complete();
            }

            @Override
            public void onLoadMore() {
                recyclerView.complete();
                // Load-more also marks the list as having no more pages.
                recyclerView.onNoMore();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<BreakPermissionBean>() {
            @Override
            public void onItemClick(View view, int viewType, BreakPermissionBean data, int position) {
                // Opens the detail screen with null as goActivity's first argument; the tapped
                // bean and its position are not used here.
                goActivity(null,BreakPermissionDetailActivity.class);
            }
        });
    }

    @Override
    protected BreakPermissionPresenter createPresenter() {
        return new BreakPermissionPresenter();
    }
}
