/*
 * Red-and-black list contract: the presenter loads by URL, index and start and end time strings,
 * and the view receives the DataListBean list or a failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.RedAndBlackListBean;

import java.util.List;

/**
 * APP子项
 */
public interface HomeRedAndBlackContract {

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String url, String index, String startTime, String endTime);
    }

    interface IHomeTapViewpage extends BaseContract.IBase {

        void onHomeItemSuccess(List<RedAndBlackListBean.DataListBean> dataList);


        void onHomeItemFail();

    }
}
