/*
 * Home item contract: the presenter fetches a list by index and type id strings, and the view
 * receives a HomeItemBean list or a failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.HomeItemBean;

import java.util.List;

/**
 * APP子项
 */
public interface HomeItemContract {

    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
        void getHomeItemData(String index, String typeId);
    }

    interface IHomeItem extends BaseContract.IBase {

        /**
         * APP权限数据成功
         */
        void onHomeItemSuccess(List<HomeItemBean> bean);

        void onHomeItemFail();

    }
}
