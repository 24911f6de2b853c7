/*
 * Shows a paged list of authorizations in a CustomRefreshView, ten items per request. initView
 * creates the adapter and the backing list, initData wires refresh and load-more to the page
 * counter, and onResume reloads page 1 each time the screen comes to the front. Results arrive in
 * getAuthorizationListSuccess, which replaces the list on page 1 and appends on later pages. A
 * failure undoes the page step, so the next load-more asks for the same page again.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.adapter.AuthorizationListAdapter;
import com.caldanor.liaoyang.city.bean.AuthorizationListBean;
import com.caldanor.liaoyang.city.presenter.AuthorizationListPresenter;
import com.caldanor.liaoyang.city.view.AuthorizationListlView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权列表
 */

public class AuthorizationListActivity extends BaseRxDisposableActivity<AuthorizationListActivity, AuthorizationListPresenter> implements View.OnClickListener, AuthorizationListlView.IConsult {


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.creditScore)
    TextView creditScore;
    @BindView(R.id.recycler)
    CustomRefreshView recycler;
    /**
     * page is 1-based; content is the page size sent with every request and also the threshold for
     * detecting the last page.
     */
    private int page = 1;
    private int content = 10;
    private AuthorizationListAdapter authorizationListAdapter;
    private List<AuthorizationListBean.DataBean> list;


    @Override
    protected void initData() {

        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recycler.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recycler.setRefreshEnable(true);
        recycler.setLoadMoreEnable(true);
        // The swipe gesture is switched off even though refresh is enabled above; onResume
        // supplies the page-1 reload.
        recycler.getSwipeRefreshLayout().setEnabled(false);
        recycler.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getPresenterData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getPresenterData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the success handler clear the list first, so returning to the
        // screen replaces items rather than duplicating them.
        page = 1;
        getPresenterData();
    }

    private void getPresenterData() {
        mPresenter.getAuthorizationList(content, page);

    }

    @Override
    protected int initContentView() {
        return R.layout.html_webview;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        imageViewBack.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        authorizationListAdapter = new AuthorizationListAdapter(mContext);
        recycler.setAdapter(authorizationListAdapter);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AuthorizationListPresenter createPresenter() {
        return new AuthorizationListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    @Override
    public void getAuthorizationListSuccess(AuthorizationListBean baseBean) {
        recycler.complete();
        // A page shorter than content, for example 7 items when content is 10, marks the end, so
        // no further load-more is requested.
        if (baseBean.getData().size() < content) {
            recycler.onNoMore();
        }
            if (page == 1) {
                list.clear();
            }
            list.addAll(baseBean.getData());
            authorizationListAdapter.setListData(list);
            if (list.size() <= 0) {
                recycler.setEmptyView("暂无数据");
            }
    }

    @Override
    public void getAuthorizationListFailed(Throwable e) {
        recycler.complete();
        // Undoes the increment from onLoadMore: if page 3 fails, page returns to 2 and the next
        // load-more retries page 3.
        if (page > 1) {
            page--;
        }
    }
}
