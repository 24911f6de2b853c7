/*
 * Loads one credit-service detail record by id through the Api_HuShi client and reports the
 * outcome to ServiceItemCreditDetailsActivity. The observer sends a successful response to
 * onServiceItemSuccess and hides the progress dialog when the call completes. Each callback first
 * checks that the view is still attached, so a closed screen receives nothing.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.ServiceItemCreditDetailsContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ServiceCreditDetailsItemBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditDetailsActivity;

import java.util.HashMap;

public class ServiceItemCreditDetailsPresenter extends BasePresenter<ServiceItemCreditDetailsActivity> implements ServiceItemCreditDetailsContract.IServiceItemPresenter {

    @Override
    public void getServiceItemData(String id) {
        // The id goes in as given; HashMap accepts null, so a null id is stored as a null value.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("id", id);

        Api_HuShi.addNetWork(Api_HuShi.getInstance().
                        buildService(ApiService.class)
                        .getServiceCreditDetailsItemData(dataMap),
                new BaseObserver<BaseBean<ServiceCreditDetailsItemBean>>(getView()) {
                    @Override
                    protected void callBackSuccess(BaseBean<ServiceCreditDetailsItemBean> mResultData) {
                        if (isViewAttached()) {
                            // An unsuccessful response and a thrown error both
                            // reach onServiceItemFail.
                            if(mResultData.isSuccess()){
                                // Passes the response's data object on to the activity with no
                                // further checks.
                                getView().onServiceItemSuccess(mResultData.getData());
                            } else {
                                getView().onServiceItemFail();
                            }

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
                        // Only hides the dialog; this method never shows one itself.
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }
}
