/*
 * Home item detail contract. The presenter makes one request that takes a URL, an index and start
 * and end time strings. The view has a separate success callback for each of four result bean
 * types, plus one failure callback.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BlackAndRedDetailsBean;
import com.caldanor.liaoyang.model.bean.HomeXzcfBean;
import com.caldanor.liaoyang.model.bean.KFrDetailsBean;
import com.caldanor.liaoyang.model.bean.RedAndBlackBean;

/**
 * APP子项
 */
public interface HomeItemDetailsContract {

    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
        void getHomeItemData(String url, String index, String startTime,String endTime);
    }

    interface IHomeItem extends BaseContract.IBase {

        void onHomeItemSuccess(KFrDetailsBean bean);

        void onHomeRecAndBlackItemSuccess(RedAndBlackBean bean);

        void onHomeXzcfItemSuccess(HomeXzcfBean bean);

        /**
         * Takes no argument, so a failure gives the view no error detail.
         */
        void onHomeItemFail();

        void onBlackDetailsSuccess(BlackAndRedDetailsBean bean);


    }
}
