/*
 * Requests one page of home-list items and reports the outcome to the home screen. The progress
 * dialog is shown before the request and hidden in callBackComplete. The list goes to
 * onHomeItemSuccess only when the wrapper reports success; an unsuccessful wrapper or a network
 * error both lead to onHomeItemFail, each guarded by isViewAttached.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeItemContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.HomeItemBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemActivity;

import java.util.HashMap;
import java.util.List;

public class HomeItemPresenter extends BasePresenter<HomeItemActivity> implements HomeItemContract.IHomeItemPresenter {
    @Override
    public void getHomeItemData(String pageNum, String pageSize) {
        // getView is called without an isViewAttached check, so a view must be attached when this
        // method runs.
        getView().showProgressDialog();
        HashMap<String, String> dataMap = new HashMap<>();
        // pageNum and pageSize are passed through as strings with no parsing or range check.
        dataMap.put("pageNum", pageNum);
        dataMap.put("pageSize", pageSize);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHomeItemData(dataMap), new BaseObserver<BaseBean<List<HomeItemBean>>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<List<HomeItemBean>> mResultData) {
                if (isViewAttached()) {
                    // If isSuccess() is false, the view gets the failure callback.
                    if (mResultData.isSuccess()) {
                        getView().onHomeItemSuccess(mResultData.getData());
                    } else {
                        getView().onHomeItemFail();
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onHomeItemFail();
                }
            }
        });
    }
}
