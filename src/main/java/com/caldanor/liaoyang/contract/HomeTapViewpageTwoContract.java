/*
 * Tab page contract that, unlike the One and Three variants, loads by URL, index and a start and
 * end date instead of a type id. The view receives HomeTapViewPageDataTwoBean entries or a
 * failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataTwoBean;

import java.util.List;

/**
 * APP子项
 */
public interface HomeTapViewpageTwoContract {

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String url, String index, String startTime, String endDate);
    }

    interface IHomeTapViewpage extends BaseContract.IBase {

        void onHomeItemSuccess(List<HomeTapViewPageDataTwoBean.DataListBean> bean);


        void onHomeItemFail();

    }
}
