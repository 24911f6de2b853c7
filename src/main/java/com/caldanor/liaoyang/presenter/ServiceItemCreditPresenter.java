/*
 * Fetches one page of credit-service rows for a type and a user, then passes the rows to
 * ServiceItemCreditActivity. The progress dialog is shown before the request and hidden in the
 * completion callback, and errors go to onServiceItemFail. Unlike the details presenter, the
 * success path checks no isSuccess flag, so any parsed response reaches onServiceItemSuccess.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.contract.ServiceItemCreditContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditActivity;

import java.util.HashMap;

public class ServiceItemCreditPresenter extends BasePresenter<ServiceItemCreditActivity> implements ServiceItemCreditContract.IServiceItemPresenter {

    @Override
    public void getServiceItemData(String type, String userId, String page, String pageSize) {
        // There is no attached check here, so the view must be attached when this method is
        // called.
        getView().showProgressDialog();
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("type", type);
        dataMap.put("userId", userId);
        dataMap.put("page", page);
        // All four paging values travel as strings, exactly as the caller supplied them.
        dataMap.put("pageSize", pageSize);
        Api_HuShi.addNetWork(Api_HuShi.getInstance().
                        buildService(ApiService.class)
                        .getServiceCreditItemData(dataMap),
                new BaseObserver<DissentRepairControllerBean>(getView()) {
                    @Override
                    protected void callBackSuccess(DissentRepairControllerBean mResultData) {
                            if (isViewAttached()) {
                                // getData() must be non-null, or reading the rows throws inside
                                // the callback.
                                getView().onServiceItemSuccess(mResultData.getData().getRows());
                            }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().onServiceItemFail();
                        }
                    }

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }
}
