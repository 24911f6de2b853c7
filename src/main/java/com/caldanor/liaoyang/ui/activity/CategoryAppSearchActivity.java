/*
 * Shows paged search results for apps. A keyword, either from the "keyWord" extra or typed and
 * submitted with the keyboard's search action, goes to the presenter together with a page number.
 * Results arrive in onSearchResult, which replaces the list on page 1 and appends on later pages.
 * Load-more raises the page and repeats the query with the stored keyword. Bus events with
 * targetType 5 open the real-name dialog, or either authorize the app or show an authorization
 * dialog.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.CategoryAppSearchAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.CategoryAppSearchContract;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventAuthApp;
import com.caldanor.liaoyang.model.rxbus.event.EventRealName;
import com.caldanor.liaoyang.presenter.CategoryAppSearchPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 * 搜索结果页
 */

public class CategoryAppSearchActivity extends BaseRxDisposableActivity<CategoryAppSearchActivity, CategoryAppSearchPresenter> implements CategoryAppSearchContract.ICategoryAppSearch {

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.textViewTopTitle)
    TextView textViewTopTitle;

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;


    /**
     * Page number, sent to the presenter as a string; it starts at 1, resets to 1 on each new
     * search and is raised before each load-more request.
     */
    private int mCurrentPage = 1;
    /**
     * Keyword reused by load-more; it changes only when a search is submitted, not on each edit of
     * the text.
     */
    private String keyWord;
    private CategoryAppSearchAdapter mCategoryAppSearchAdapter;

    @OnClick({R.id.textViewRight, R.id.imageViewLeft})
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.imageViewRight)
    void clickCleanSearch() {

        // Only clears the text; the shown results and keyWord stay until a new search is
        // submitted.
        editTextSearch.setText("");

    }

    @Override
    protected void initData() {

        keyWord = getIntent().getStringExtra("keyWord");

        mCategoryAppSearchAdapter = new CategoryAppSearchAdapter();

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_category_app_search;
    }

    @Override
    protected void initView() {

        recyclerView.setAdapter(mCategoryAppSearchAdapter);


        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, RecyclerView.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        // Pull-to-refresh is off and only load-more paging is used, which is why onRefresh below
        // is empty.
        recyclerView.setRefreshEnable(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String mKeyWord = editTextSearch.getText().toString().trim();
                    if (mKeyWord.length() == 0) {

                        mKeyWord = "";
                    }
                    keyWord = mKeyWord;
                    // A new search starts again at page 1, so onSearchResult clears the earlier
                    // results.
                    mCurrentPage = 1;
                    mPresenter.getSearchData(mKeyWord, "" + mCurrentPage);
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so after page 1 the next load asks for
                // "2".
                mCurrentPage++;
                mPresenter.getSearchData(keyWord,  "" + mCurrentPage);
            }
        });

        // Searches at once only when a non-empty keyword was passed in, with the cursor placed
        // after the prefilled text.
        if(!StringUtils.isEmpty(keyWord)){

            editTextSearch.setText(keyWord);
            editTextSearch.setSelection(keyWord.length());

            mPresenter.getSearchData(keyWord,  "" + mCurrentPage);
        }


    }

    @Override
    protected void initAction() {

    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * 刷新状态
     */
    @Subscribe
    public void userAppEvent(IEvent event) {

        if (event instanceof EventRealName) {

            EventRealName eventRealName = (EventRealName) event;
            // Only events whose targetType is 5 are handled here; others are ignored.
            if(eventRealName.targetType == 5){

                showRealNameDialog();
            }

        } else if (event instanceof EventAuthApp) {

            EventAuthApp mEventAuthApp = (EventAuthApp) event;

            if(mEventAuthApp.targetType == 5){

                // On successful authorization the presenter authorizes the app by its code;
                // otherwise the auth dialog is shown for that code and target type.
                if(mEventAuthApp.isAuthSuccess){

                    mPresenter.authApp(mEventAuthApp.code);
                }else{

                    showAuthAppDialog(mEventAuthApp.code,mEventAuthApp.targetType);
                }
            }


        }

    }

    @Override
    protected CategoryAppSearchPresenter createPresenter() {
        return new CategoryAppSearchPresenter();
    }

    /**
     * 搜索结果
     */
    @Override
    public void onSearchResult(SearchResultDataBean mSearchResultDataBean) {

        // Ends the loading state first. Page 1 replaces the list, while later pages append. A page
        // with fewer than 10 results ends paging, so 7 results on page 2 stop further loads, while
        // exactly 10 keep load-more on. The top title shows only when the list has items;
        // otherwise the empty view text appears.
        recyclerView.complete();
        if (mCurrentPage == 1) {

            mCategoryAppSearchAdapter.getList().clear();
        }

        mCategoryAppSearchAdapter.getList().addAll(mSearchResultDataBean.applicationList);
        mCategoryAppSearchAdapter.notifyDataSetChanged();
        if (mSearchResultDataBean.applicationList.size() < 10) {
            recyclerView.onNoMore();
        }

        if (mCategoryAppSearchAdapter.getItemCount() > 0) {
            textViewTopTitle.setVisibility(View.VISIBLE);
        } else {

            textViewTopTitle.setVisibility(View.GONE);
            recyclerView.setEmptyView("未查询到相关信息");
        }


    }
}
