package com.caldanor.liaoyang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.CreditNewsAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.contract.MessageContract;
import com.caldanor.liaoyang.model.bean.CreditNewsDataBean;
import com.caldanor.liaoyang.presenter.MessagePresenter;
import com.caldanor.liaoyang.ui.activity.SearchActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.NetworkUtils;

/**
 * Paged list of credit news. The page counter holds the last page shown and the requested page the one
 * in flight; refresh, load-more and the first lazy load all share them.
 */
public class CreditNewsFragment extends BaseRxDisposableFragment<CreditNewsFragment, MessagePresenter> implements MessageContract.IMessage {
    @BindView(R.id.relTopHeader)
    RelativeLayout relTopHeader;
    @BindView(R.id.relSearch)
    RelativeLayout relSearch;

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private CreditNewsAdapter mCreditNewsAdapter;

    /**
     * Pages are 1-based. Page 1 means the response replaces the whole list.
     */
    private int currentPage = 1;

    /**
     * The page last asked for. It becomes the current page only when its response arrives.
     */
    private int requestedPage = 1;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_credit_news;
    }

    @Override
    protected void initView() {
        mCreditNewsAdapter = new CreditNewsAdapter();
        recyclerView.setAdapter(mCreditNewsAdapter);
        recyclerView.setRefreshEnable(true);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(mContext.getResources().getColor(R.color.colorPrimary));
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so the next success replaces the list
                // instead of appending.
                currentPage = requestedPage = 1;
                mPresenter.getCreditNews(currentPage+"");

            }

            @Override
            public void onLoadMore() {
                // The requested page is recorded before the request, so the success handler sees the
                // page that was asked for; a failed request leaves the counter where it was.
                requestedPage = currentPage + 1;
                mPresenter.getCreditNews(requestedPage+"");

            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoadData() {

        if (NetworkUtils.isConnected(mContext)) {
            requestedPage = currentPage;
            mPresenter.getCreditNews(currentPage+"");
        } else {
            recyclerView.setErrorView();
        }
    }

    @OnClick(R.id.relSearch)
    void clickSearch() {
        Bundle mBundle = new Bundle();
        mBundle.putString("searchType", "3");
        goActivity(mBundle, SearchActivity.class);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onCreditNewsSuccess(CreditNewsDataBean mCreditNewsDataBean) {
        relTopHeader.setVisibility(View.VISIBLE);
        recyclerView.complete();
        currentPage = requestedPage;
        // Page 1 replaces the adapter's bean. Later pages append their new_list to the list it
        // already holds.
        if (currentPage == 1) {
            mCreditNewsAdapter.setmCreditNewsDataBean(mCreditNewsDataBean);
        } else {
            mCreditNewsAdapter.getmCreditNewsDataBean().new_list.addAll(mCreditNewsDataBean.new_list);
        }
        mCreditNewsAdapter.notifyDataSetChanged();

        // A page shorter than 10 ends paging. With 7 items it stops at once; a full last page of
        // 10 costs one more request that returns fewer.
        if (mCreditNewsDataBean.new_list.size() < 10) {// 没有更多
            recyclerView.onNoMore();
        }
    }



}
