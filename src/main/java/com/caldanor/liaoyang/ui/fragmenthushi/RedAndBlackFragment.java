/*
 * Lists red-and-black rows for one type in a searchable, paged recycler view, asking
 * HomeRedAndBlackPresenter for each page and getting rows back in onHomeItemSuccess. Each request
 * sends the type, page, pageSize and current search text. The keyboard search action, the search
 * button, refresh, load-more, onResume and becoming visible all trigger a request, with every path
 * except load-more starting again from page 1. The page field decides how a response is applied:
 * page 1 replaces the adapter list and later pages append to it.
 */
package com.caldanor.liaoyang.ui.fragmenthushi;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeItemRedAndBlackAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.contract.HomeRedAndBlackContract;
import com.caldanor.liaoyang.model.bean.RedAndBlackListBean;
import com.caldanor.liaoyang.presenter.HomeRedAndBlackPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class RedAndBlackFragment extends BaseRxDisposableFragment<RedAndBlackFragment, HomeRedAndBlackPresenter> implements HomeRedAndBlackContract.IHomeTapViewpage, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    private HomeItemRedAndBlackAdapter homeItemRedAndBlackAdapter;
    /**
     * This counter is shared by every trigger. Resume, visibility, search and refresh set it to 1;
     * load-more increments it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The category passed in at construction. It is sent with every request and given to the
     * adapter.
     */
    private String type;
    public RedAndBlackFragment(String type){
        this.type = type;
    }


    @Override
    public void onClick(View v) {
        // Search goes back to page 1 so the response replaces the current rows.
        if (v.getId() == R.id.btn_search) {
            page = 1;
            getNewsData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the reload on resume replaces the rows instead of appending to the previous
        // list.
        page = 1;
        getNewsData();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @Override
    protected void initView() {
    }

    private void getNewsData() {
        // Page and size travel as strings, so page 2 becomes "2". The search text is read from
        // et_search at call time, which keeps the current filter during load-more.
        mPresenter.getHomeTapViewPageData(type,"" + page, "" + pageSize, et_search.getText().toString());
    }


    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads. Other actions return false, so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getNewsData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);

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
                // This closes the loading state right after the request is issued rather than when
                // the response arrives; onHomeItemSuccess calls complete() again.
                completeRefreshOrLoad();

            }
        });
        // The adapter receives the same type that requests send.
        homeItemRedAndBlackAdapter = new HomeItemRedAndBlackAdapter(mContext,type);
        recyclerView.setAdapter(homeItemRedAndBlackAdapter);

    }

    @Override
    protected HomeRedAndBlackPresenter createPresenter() {
        return new HomeRedAndBlackPresenter();
    }



    /**
     * This can be called before the presenter exists, hence the null check. It restarts at page 1,
     * so the response replaces the rows.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load data when the fragment becomes visible
        if (isVisibleToUser) {
            if(mPresenter != null){
                page = 1;
                mPresenter.getHomeTapViewPageData(type,"" + page, "" + pageSize, et_search.getText().toString());
            }
        }
    }


    @Override
    public void onHomeItemSuccess(List<RedAndBlackListBean.DataListBean> homeDataBean) {
        recyclerView.complete();//关闭刷新头
        // With a null list, only the refresh header is closed. The adapter, the empty text and the
        // no-more state are left unchanged.
        if(homeDataBean != null){
            if(page == 1) {
                homeItemRedAndBlackAdapter.setList(homeDataBean);
            } else {
                homeItemRedAndBlackAdapter.addList(homeDataBean);
            }
            if(homeItemRedAndBlackAdapter.getItemCount() == 0) {
                recyclerView.setEmptyView("暂无数据");
            }

            //判断到底部
            if (homeDataBean.size() < 10) {
                recyclerView.onNoMore();//到了底部
            }
        }

    }

    private void completeRefreshOrLoad() {
        recyclerView.complete();//关闭刷新头
    }


    @Override
    public void onHomeItemFail() {

    }

}
