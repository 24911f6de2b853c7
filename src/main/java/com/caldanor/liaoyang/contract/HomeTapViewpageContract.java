/*
 * Tab page contract: the presenter loads by URL, index and type id, and the view receives the
 * HomeTapViewPageDataOneBean rows or a failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;

import java.util.List;

/**
 * APP子项
 */
public interface HomeTapViewpageContract {

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String url, String index, String typeId);
    }

    interface IHomeTapViewpage extends BaseContract.IBase {

        void onHomeItemSuccess(List<HomeTapViewPageDataOneBean.RowsBean> bean);


        void onHomeItemFail();

    }
}
