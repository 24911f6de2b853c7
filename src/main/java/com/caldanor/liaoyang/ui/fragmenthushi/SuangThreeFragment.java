/*
 * Shows searchable, paged rows of the third home data type from HomeTapViewPageThreePresenter.
 * Here initView builds the whole list (divider, refresh and load-more listeners, adapter) and then
 * sends the first request; initAction only wires the search box and button. Every request goes
 * through getNewsData with the page, pageSize and search text. onHomeItemSuccess replaces the list
 * on page 1, appends otherwise and treats a null list as the end. After a failed load-more, the
 * page is stepped back by one.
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
import com.caldanor.liaoyang.adapter.vhoder.HomeItemSuangThreeAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.contract.HomeTapViewpageThreeContract;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataThreeBean;
import com.caldanor.liaoyang.presenter.HomeTapViewPageThreePresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class SuangThreeFragment extends BaseRxDisposableFragment<SuangThreeFragment, HomeTapViewPageThreePresenter> implements HomeTapViewpageThreeContract.IHomeTapViewpage, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    private HomeItemSuangThreeAdapter homeItemSuangThreeAdapter;
    /**
     * 1 selects replace in onHomeItemSuccess. Load-more raises the page, a failure lowers it
     * again, and search and refresh reset it to 1.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    public void onClick(View v) {
        // Search goes back to page 1 so the response replaces the current rows.
        if (v.getId() == R.id.btn_search) {
            page = 1;
            getNewsData();
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @Override
    protected void initView() {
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
        // The adapter is created before the getNewsData call below, so onHomeItemSuccess finds it
        // set.
        homeItemSuangThreeAdapter = new HomeItemSuangThreeAdapter(mContext);
        recyclerView.setAdapter(homeItemSuangThreeAdapter);
        // This is the initial load. It needs mPresenter to exist when initView runs.
        getNewsData();
    }

    private void getNewsData() {
        // Numbers are sent as strings, so page 4 becomes "4". The filter is whatever et_search
        // holds at that moment.
        mPresenter.getHomeTapViewPageData("" + page, "" + pageSize, et_search.getText().toString());
    }


    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; every other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getNewsData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);


    }

    @Override
    protected HomeTapViewPageThreePresenter createPresenter() {
        return new HomeTapViewPageThreePresenter();
    }

    @Override
    public void onHomeItemSuccess(List<HomeTapViewPageDataThreeBean.RowsBean> homeDataBean) {
        recyclerView.complete();//关闭刷新头
        // There is no size check here. A non-null page keeps load-more enabled even when it is
        // short; only a null list reaches onNoMore.
        if (homeDataBean != null) {
            if (page == 1) {
                homeItemSuangThreeAdapter.setList(homeDataBean);
            } else {
                homeItemSuangThreeAdapter.addList(homeDataBean);
            }

            completeRefreshOrLoad();
        } else {
            // Stale rows are cleared only when page 1 comes back null. A null on a later page
            // keeps what is already shown.
            if(page == 1) {
                homeItemSuangThreeAdapter.clearList();
            }

            //判断到底部

            recyclerView.onNoMore();//到了底部
        }

        // This is evaluated after either branch, so an empty or cleared list shows the empty text.
        if(homeItemSuangThreeAdapter.getItemCount() == 0 ) {
            recyclerView.setEmptyView("暂无数据");
        }


    }

    private void completeRefreshOrLoad() {
        recyclerView.complete();//关闭刷新头
    }


    @Override
    public void onHomeItemFail() {
        completeRefreshOrLoad();
        // If load-more moved the page from 4 to 5 and the request fails, the page returns to 4. At
        // page 1 nothing changes.
        if (page > 1) {
            page--;
        }
    }

}
