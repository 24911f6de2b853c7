/*
 * Shows searchable, paged rows of one type from HomeTapViewPageTwoPresenter, showing a progress
 * dialog before each request. The type given to the constructor is sent with every request and
 * passed to the adapter at creation and on each setList or addList. Data loads from page 1 on
 * every resume, search and refresh, and the next page on load-more. A response replaces the list
 * on page 1 and appends on later pages. A page with fewer than 10 rows ends load-more, and so does
 * a null response on page 1.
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
import com.caldanor.liaoyang.adapter.vhoder.HomeItemSuangTwoAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.contract.HomeTapViewpageTwoContract;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataTwoBean;
import com.caldanor.liaoyang.presenter.HomeTapViewPageTwoPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class SuangTwoFragment extends BaseRxDisposableFragment<SuangTwoFragment, HomeTapViewPageTwoPresenter> implements HomeTapViewpageTwoContract.IHomeTapViewpage, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    private HomeItemSuangTwoAdapter homeItemSuangTwoAdapter;
    /**
     * 1 means the next success replaces the list. Resume, search and refresh reset the page to 1;
     * load-more increments it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The type is fixed for the fragment's lifetime and used in both requests and adapter calls.
     */
    private final String type;

    public SuangTwoFragment(String type) {
        this.type = type;
    }


    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, replacing whatever the adapter held.
        page = 1;
        getNewsData();
    }

    private void getNewsData() {
        // The dialog is raised on every request path, including refresh and load-more.
        showProgressDialog();
        // The argument order here is page, size, search text, then type.
        mPresenter.getHomeTapViewPageData("" + page, "" + pageSize, et_search.getText().toString(), type);
    }


    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query; other actions return false
                // and keep their default handling.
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
                // The page is raised before the request so the response appends instead of
                // replacing.
                page++;
                getNewsData();

            }
        });
        homeItemSuangTwoAdapter = new HomeItemSuangTwoAdapter(mContext, type);
        recyclerView.setAdapter(homeItemSuangTwoAdapter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            page = 1;
            getNewsData();
        }
    }

    @Override
    protected HomeTapViewPageTwoPresenter createPresenter() {
        return new HomeTapViewPageTwoPresenter();
    }

    @Override
    public void onHomeItemSuccess(List<HomeTapViewPageDataTwoBean.DataListBean> homeDataBean) {
        recyclerView.complete();//关闭刷新头
        completeRefreshOrLoad();
        if (homeDataBean != null) {
            if (page == 1) {
                // The type is passed again on each list update, alongside the one given at
                // construction.
                homeItemSuangTwoAdapter.setList(homeDataBean, type);
            } else {
                homeItemSuangTwoAdapter.addList(homeDataBean, type);
            }
        } else {
            //判断到底部
            if (page == 1) {
                homeItemSuangTwoAdapter.clearList();
                recyclerView.onNoMore();//到了底部
            }
        }

        // This is checked after both branches, so a cleared first page shows the empty text.
        if (homeItemSuangTwoAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        }
        //判断到底部
        if (homeDataBean != null && homeDataBean.size() < 10) {
            recyclerView.onNoMore();//到了底部
        }

    }

    private void completeRefreshOrLoad() {
        recyclerView.complete();//关闭刷新头
    }


    @Override
    public void onHomeItemFail() {

    }

}
