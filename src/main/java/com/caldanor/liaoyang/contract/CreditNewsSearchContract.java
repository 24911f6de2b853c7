/*
 * Credit news search contract: the presenter searches by keyword and a type string, and the view
 * receives a SearchResultDataBean, the same result type that app search uses.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.SearchResultDataBean;

/**
 * 信用资讯
 */
public interface CreditNewsSearchContract {

    interface ICreditNewsSearchPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取搜索数据
         */
        void getSearchData(String keyword, String type);
    }

    interface ICreditNewsSearch extends BaseContract.IBase {

        void onSearchResult(SearchResultDataBean bean);
    }
}
