/*
 * Declares a contract in which the presenter sets up a RecyclerView with a Context, fills it from
 * a SearchResultDataBean and fetches data by keyword and query. The view receives either the
 * results or an empty-page signal.
 */
package com.caldanor.liaoyang.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.model.bean.SearchResultDataBean;

public interface SearchResultContract {

    interface ISearchResultPresenter extends BaseContract.IBasePresenter {

        void initRecyclerView(RecyclerView recyclerView, Context context);

        void initRecyclerData(SearchResultDataBean searchResultDataBean);

        void getSearchData(String keyword, String query);
    }

    interface ISearchResult extends BaseContract.IBase {

        void onSearchResult(SearchResultDataBean searchResultDataBean);

        /**
         * The boolean lets this one method cover both an empty result and a failed search.
         */
        void onEmptyPage(boolean searchFailed);
    }

}
