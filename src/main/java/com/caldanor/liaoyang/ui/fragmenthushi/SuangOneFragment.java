/*
 * Shows searchable, paged home rows from HomeTapViewPagePresenter in a recycler view. getNewsData
 * sends the page, pageSize and current search text; it is called from initView, the keyboard
 * search action, the search button, refresh and load-more. onHomeItemSuccess uses the page to
 * decide whether to replace or append. A null response marks the end of the list and also clears
 * it on page 1. onHomeItemFail undoes a load-more page step so the same page is requested again.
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
import com.caldanor.liaoyang.adapter.vhoder.HomeItemSuangOneAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.contract.HomeTapViewpageContract;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.liaoyang.presenter.HomeTapViewPagePresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.List;

public class SuangOneFragment extends BaseRxDisposableFragment<SuangOneFragment, HomeTapViewPagePresenter> implements HomeTapViewpageContract.IHomeTapViewpage, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    private HomeItemSuangOneAdapter homeItemSuangOneAdapter;
    /**
     * Page 1 means replace. Load-more raises the page before requesting, and onHomeItemFail lowers
     * it back on failure, never below 1.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // Search starts again from the first page.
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
        // The first request is sent from here, so mPresenter and et_search must already be set up
        // when initView runs.
        getNewsData();
    }

    private void getNewsData() {
        mPresenter.getHomeTapViewPageData("" + page, "" + pageSize, et_search.getText().toString());
    }


    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed. Returning false lets other editor actions
                // keep their default behaviour.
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
                // The page is raised before the request so the response sees page > 1 and appends.
                page++;
                getNewsData();

            }
        });
        homeItemSuangOneAdapter = new HomeItemSuangOneAdapter(mContext);
        recyclerView.setAdapter(homeItemSuangOneAdapter);

    }

    @Override
    protected HomeTapViewPagePresenter createPresenter() {
        return new HomeTapViewPagePresenter();
    }

    @Override
    public void onHomeItemSuccess(List<HomeTapViewPageDataOneBean.RowsBean> homeDataBean) {
        recyclerView.complete();//关闭刷新头
        // There is no row-count check here. A short non-null page keeps load-more on, and only a
        // null list reaches onNoMore.
        if (homeDataBean != null) {
            if (page == 1) {
                homeItemSuangOneAdapter.setList(homeDataBean);
            } else {
                homeItemSuangOneAdapter.addList(homeDataBean);
            }
            completeRefreshOrLoad();
        } else {
            // A null result on page 1 clears the rows so the previous query's results do not stay
            // visible. On later pages the existing rows remain.
            if(page == 1) {
                homeItemSuangOneAdapter.clearList();
            }

            //判断到底部
            recyclerView.onNoMore();//到了底部
        }

        // This runs after both branches, so a cleared or empty first page shows the empty text.
        if(homeItemSuangOneAdapter.getItemCount() == 0 ) {
            recyclerView.setEmptyView("暂无数据");
        }


    }

    private void completeRefreshOrLoad() {
        recyclerView.complete();//关闭刷新头
    }


    @Override
    public void onHomeItemFail() {
        recyclerView.complete();//关闭刷新头
        // Example: load-more moves the page from 2 to 3 and the request fails. The page returns to
        // 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
    }

}
