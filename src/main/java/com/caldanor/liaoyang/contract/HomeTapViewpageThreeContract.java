/*
 * Has the same shape as the first tab contract but delivers HomeTapViewPageDataThreeBean rows: it
 * loads by URL, index and type id and receives the list or a failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataThreeBean;

import java.util.List;

/**
 * APP子项
 */
public interface HomeTapViewpageThreeContract {

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String url, String index, String typeId);
    }

    interface IHomeTapViewpage extends BaseContract.IBase {

        void onHomeItemSuccess(List<HomeTapViewPageDataThreeBean.RowsBean> bean);


        void onHomeItemFail();

    }
}
