/*
 * Searches credit news by keyword and shows the results as a paged list that grows through
 * load-more. A keyword passed in the intent starts a search right away. An IME search action
 * starts a new search at page 1, and load-more requests the next page for the last searched
 * keyword. onSearchResult uses the shared mCurrentPage to decide whether to replace or append
 * results. It treats a short page as the end of the data.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.CreditNewsSearchAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.CreditNewsSearchContract;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.presenter.CreditNewsSearchPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.KeyBoardUtil;
import com.caldanor.liaoyang.utils.RecycleViewDivider;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.ToastUtils;

/**
 * Description:信用资讯搜索
 */
public class CreditNewsSearchActivity extends BaseRxDisposableActivity<CreditNewsSearchActivity, CreditNewsSearchPresenter> implements CreditNewsSearchContract.ICreditNewsSearch {
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    /**
     * 1-based page number, sent to the presenter as a string; page 1 means a fresh search whose
     * results replace the list.
     */
    private int mCurrentPage = 1;
    private CreditNewsSearchAdapter mCreditNewsSearchAdapter;
    /**
     * Last keyword actually searched; load-more uses this rather than the current edit text, so
     * typing without pressing search does not change paging.
     */
    private String keyWord;

    @Override
    protected void initData() {
        keyWord = getIntent().getStringExtra("keyWord");
        mCreditNewsSearchAdapter = new CreditNewsSearchAdapter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_credit_news_search;
    }

    @Override
    protected void initView() {
        recyclerView.setAdapter(mCreditNewsSearchAdapter);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        // Pull-to-refresh is disabled, so only load-more paging drives requests and the empty
        // onRefresh is not relied on.
        recyclerView.setRefreshEnable(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mKeyWord = editTextSearch.getText().toString().trim();
                    // Blank input shows a toast and consumes the action without a request, leaving
                    // the previous keyword, page and results intact.
                    if (mKeyWord.length() == 0) {
                        ToastUtils.show("请输入搜索内容");
                        return true;
                    }
                    keyWord = mKeyWord;
                    // Resetting to page 1 makes onSearchResult clear the old results instead of
                    // appending to them.
                    mCurrentPage = 1;
                    mPresenter.getSearchData(keyWord, mCurrentPage + "");
                }
                return false;
            }
        });
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; e.g. after page 2 has loaded, load-more
                // asks for "3" with the stored keyword.
                mCurrentPage = mCurrentPage + 1;
                mPresenter.getSearchData(keyWord, mCurrentPage + "");
            }
        });
        KeyBoardUtil.showSoftKeyboard(CreditNewsSearchActivity.this);
        // Only a non-empty keyword from the intent triggers the initial search; the cursor is
        // moved to the end of the prefilled text.
        if (!StringUtils.isEmpty(keyWord)) {
            editTextSearch.setText(keyWord);
            editTextSearch.setSelection(keyWord.length());
            mPresenter.getSearchData(keyWord, mCurrentPage + "");
        }
    }

    /**
     * 点击了取消
     */
    @OnClick(R.id.textViewCancel)
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.imageViewDeleteSearch)
    void clickCleanHistory() {
        editTextSearch.setText("");
    }

    /**
     * 点击了清空搜索
     */
    @OnClick(R.id.imageViewDeleteSearch)
    void clickCleanSearch() {
        editTextSearch.setText("");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CreditNewsSearchPresenter createPresenter() {
        return new CreditNewsSearchPresenter();
    }

    @Override
    public void onSearchResult(SearchResultDataBean mSearchResultDataBean) {
        recyclerView.complete();
        // A page-1 result belongs to a new search, so earlier items are dropped before adding.
        if (mCurrentPage == 1) {
            mCreditNewsSearchAdapter.getList().clear();
        }
        mCreditNewsSearchAdapter.getList().addAll(mSearchResultDataBean.list);
        mCreditNewsSearchAdapter.notifyDataSetChanged();
        // A page with fewer than 10 items is taken as the last one; e.g. 7 items stops load-more.
        // A full page of 10 keeps load-more on, and if that was the end, the next page of 0 items
        // then stops it.
        if (mSearchResultDataBean.list.size() < 10) {
            recyclerView.onNoMore();
        }
        // The empty view appears only when the merged list has no items at all, not merely when a
        // later page comes back empty.
        if (mCreditNewsSearchAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView("未查询到相关信息");
        }
    }
}
