/*
 * App search contract: the presenter queries by keyword and a type string, and the view receives a
 * SearchResultDataBean.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.SearchResultDataBean;

/**
 * APP目录搜索
 */
public interface CategoryAppSearchContract {

    interface ICategoryAppSearchPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取搜索数据
         */
        void getSearchData(String keyword, String type);
    }

    interface ICategoryAppSearch extends BaseContract.IBase {

        /**
         * 分类APP列表
         */
        void onSearchResult(SearchResultDataBean bean);
    }
}
