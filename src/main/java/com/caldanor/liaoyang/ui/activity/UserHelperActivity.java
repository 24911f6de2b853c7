/*
 * Shows a pull-to-refresh list of help entries fetched through the presenter, and opens the tapped
 * entry's url in a web page screen. The adapter is built in initData, attached in initView and
 * filled from getUserHelpSuccess, so initData must run before initView or the list is given a null
 * adapter. Each reply, whether from the first load or a pull, first stops the refresh indicator
 * and then picks rows, an empty message or an error view.
 */
package com.caldanor.liaoyang.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.UserHelperAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.commen.OnItemClickListener;
import com.caldanor.liaoyang.contract.UserHelperContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ListBean;
import com.caldanor.liaoyang.model.bean.UserHelpBean;
import com.caldanor.liaoyang.presenter.UserHelperPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

public class UserHelperActivity extends BaseRxDisposableActivity<UserHelperActivity, UserHelperPresenter>
        implements UserHelperContract.IUserHelper {


    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    @BindView(R.id.titleView)
    BackTileView titleView;

    private UserHelperAdapter adapter;

    @Override
    protected void initData() {
        adapter = new UserHelperAdapter(mContext);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_helper;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("使用帮助");
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // Only pull-to-refresh is used; with load-more turned off, the onLoadMore callback below
        // is left empty.
        recyclerView.setLoadMoreEnable(false);
        // The loading view stays up until the first reply calls complete().
        recyclerView.setLoadingView();
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initAction() {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getUserHelp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Initial fetch when the screen opens; a pull later repeats the same request.
        mPresenter.getUserHelp();

        adapter.setOnItemClickListener(new OnItemClickListener<UserHelpBean>() {
            @Override
            public void onItemClick(View view, int viewType, UserHelpBean data, int position) {
                Bundle bundle = new Bundle();
                // The entry's url is handed on under the key "url" for the web view screen to
                // load.
                bundle.putString("url", data.url);
                goActivity(bundle, AppWebViewActivity.class);
            }
        });

    }

    @Override
    protected UserHelperPresenter createPresenter() {
        return new UserHelperPresenter();
    }


    @Override
    public void getUserHelpSuccess(BaseBean<ListBean<UserHelpBean>> baseBean) {
        // Stopping the indicator before any branch keeps it from spinning on after a reply.
        recyclerView.complete();
        if (baseBean.isSuccess()) {
            // If the call succeeds but carries no data, the rows from the previous load are left
            // as they are.
            if (baseBean.getData() != null) {
                // refreshData replaces the rows; a null or empty list then also shows the empty
                // message below.
                adapter.refreshData(baseBean.getData().list);
                if (baseBean.getData().list == null || baseBean.getData().list.size() <= 0) {
                    recyclerView.setEmptyView("暂时无法提供帮助哦");
                }
            }
        } else {
            // A reply marked unsuccessful clears the rows and shows the same empty message.
            adapter.refreshData(null);
            recyclerView.setEmptyView("暂时无法提供帮助哦");
        }

    }

    @Override
    public void getUserHelperFailed(Throwable t) {
        recyclerView.complete();
        // A thrown error shows the error view rather than the empty message.
        recyclerView.setErrorView();
    }

}
