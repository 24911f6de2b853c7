/*
 * Shows paged search results for a keyword received in the intent, and lets the user search again
 * from the same box. The presenter owns the RecyclerView's layout manager and adapter, while this
 * activity keeps the paging state in mCurrentPage and isCanRefresh. The editor listener, the
 * scroll listener and onSearchResult all read and change that state. A new query resets to page 1,
 * scrolling near the end requests the next page only while isCanRefresh is true, and each result
 * decides whether more pages may follow. Bus events with targetType 4 lead to real-name or app
 * authorisation dialogs, or to an authorisation request.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.FootViewHolder;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.SearchResultContract;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventAuthApp;
import com.caldanor.liaoyang.model.rxbus.event.EventRealName;
import com.caldanor.liaoyang.presenter.SearchResultPresenter;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.ToastUtils;

public class SearchResultActivity extends BaseRxDisposableActivity<SearchResultActivity, SearchResultPresenter> implements SearchResultContract.ISearchResult {
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    private String keyWord;
    /**
     * Page numbers start at 1 and are sent to the presenter as strings.
     */
    private int mCurrentPage = 1;
    /**
     * This is true only after a full page has arrived, and it blocks repeated page loads while a
     * request is pending.
     */
    private boolean isCanRefresh = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relNoData)
    RelativeLayout relNoData;
    private String searchType;
    TextView textViewTopTitle;

    @Override
    protected void initData() {
        this.keyWord = getIntent().getStringExtra("keyWord");
        this.searchType = getIntent().getStringExtra("searchType");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initView() {
        this.editTextSearch.setText(this.keyWord);
        // The cursor is placed only when there is a keyword, since setSelection needs its length.
        if (!StringUtils.isEmpty(this.keyWord)) {
            this.editTextSearch.setSelection(this.keyWord.length());
        }
        this.editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 = IME search action
                if (actionId == 3) {
                    String keyWord = SearchResultActivity.this.editTextSearch.getText().toString().trim();
                    if (keyWord.length() == 0) {
                        ToastUtils.show("请输入搜索内容");
                        return true;
                    }
                    // A new query resets to page 1 and turns paging off, so its first result
                    // replaces the list through initRecyclerData.
                    SearchResultActivity.this.keyWord = keyWord;
                    SearchResultActivity.this.mCurrentPage = 1;
                    SearchResultActivity.this.isCanRefresh = false;
                    SearchResultActivity.this.mPresenter.getSearchData(keyWord, SearchResultActivity.this.mCurrentPage + "");
                }
                return false;
            }
        });
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = SearchResultActivity.this.mPresenter.getLayoutManager().findLastVisibleItemPosition();
                int totalItemCount = SearchResultActivity.this.mPresenter.getLayoutManager().getItemCount();
                // Load the next page when the last two items come into view
                if (position >= totalItemCount - 2 && SearchResultActivity.this.isCanRefresh) {
                    // With 20 items and the last visible one at position 18, 18 >= 18, so page 2
                    // is requested. The flag is cleared first so that further scroll events do not
                    // request the page again before the reply.
                    SearchResultActivity.this.isCanRefresh = false;
                    SearchResultActivity.this.mCurrentPage = SearchResultActivity.this.mCurrentPage + 1;
                    SearchResultActivity.this.mPresenter.getSearchData(SearchResultActivity.this.keyWord, SearchResultActivity.this.mCurrentPage + "");
                }
            }
        });
        // The presenter sets up the list before the first request, because onScrolled and
        // onSearchResult use its layout manager and adapter.
        this.mPresenter.initRecyclerView(this.recyclerView, this.mContext);
        this.mPresenter.getSearchData(this.keyWord, this.mCurrentPage + "");
    }

    @Override
    protected void initAction() {
    }

    @Subscribe
    public void userAppEvent(IEvent event) {
        // Only events whose targetType is 4 are handled; other events of these types are ignored.
        if (event instanceof EventRealName) {
            if (((EventRealName) event).targetType == 4) {
                showRealNameDialog();
            }
        } else if (event instanceof EventAuthApp) {
            EventAuthApp mEventAuthApp = (EventAuthApp) event;
            if (mEventAuthApp.targetType == 4) {
                // A successful app authorisation sends the code to the presenter; a failed one
                // shows the auth dialog for that code.
                if (mEventAuthApp.isAuthSuccess) {
                    this.mPresenter.authApp(mEventAuthApp.code);
                } else {
                    showAuthAppDialog(mEventAuthApp.code, mEventAuthApp.targetType);
                }
            }
        }
    }

    /**
     * Both ids in this annotation finish the screen.
     */
    @OnClick({2131297031, 2131296641})
    void clickCancel() {
        finish();
    }

    @OnClick({2131296648})
    void clickCleanSearch() {
        this.editTextSearch.setText("");
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    public void onSearchResult(SearchResultDataBean mSearchResultDataBean) {
        boolean z = true;
        // Page 1 goes through initRecyclerData, and later pages pass only their list to the
        // adapter's setList.
        if (this.mCurrentPage == 1) {
            this.mPresenter.initRecyclerData(mSearchResultDataBean);
        } else {
            this.mPresenter.getmSearchResultNewsAdapter().setList(mSearchResultDataBean.list);
        }
        // A page with fewer than 10 results is the last one
        if (mSearchResultDataBean.list.size() < 10) {
            z = false;
        }
        // A page of 7 items sets the flag false, so scrolling stops loading; a page of exactly 10
        // keeps paging on, and loading stops only once a later page returns fewer.
        this.isCanRefresh = z;
        // The footer is marked complete only when paging has stopped and the presenter has an
        // adapter.
        if (!this.isCanRefresh && this.mPresenter.getmSearchResultNewsAdapter() != null) {
            this.mPresenter.getmSearchResultNewsAdapter().setLoadingState(FootViewHolder.LOADING_COMPLETE);
        }
    }

    /**
     * Switches between the no-data view and the list, so exactly one of them is visible after each
     * call.
     */
    public void onEmptyPage(boolean isEmpty) {
        if (isEmpty) {
            this.relNoData.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.relNoData.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }
}
