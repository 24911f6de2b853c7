/*
 * Loads one page of Xinyiyou data from a url the caller supplies, through Api_HuShi, and hands it
 * to ServiceXinyiyouActivity. The progress dialog is shown before the request if the view is
 * attached, and hidden on completion. A successful response goes to onHomeItemSuccess; a thrown
 * error reaches onHomeItemFail.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.ServiceXinyiyouContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.XinyiyouBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.ServiceXinyiyouActivity;

import java.util.HashMap;

public class ServiceXinyiyouPresenter extends BasePresenter<ServiceXinyiyouActivity> implements ServiceXinyiyouContract.IHomeItemPresenter {

    @Override
    public void getHomeItemData(String url,String page) {
        // The guard means a detached view gets no dialog, but the request is still sent.
        if (isViewAttached()) {
            getView().showProgressDialog();
        }
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // page is the only entry in the map; the url is passed to getServiceXinyiyou separately,
        // not inside the map.
        dataMap.put("page",page);
        Api_HuShi.addNetWork(Api_HuShi.getInstance().
                        buildService(ApiService.class)
                        .getServiceXinyiyou(url,dataMap),
                new BaseObserver<XinyiyouBean>(getView()) {
                    @Override
                    protected void callBackSuccess(XinyiyouBean mResultData) {
                        if (isViewAttached()) {
                            // An unsuccessful response goes to the fail callback; the dialog is
                            // hidden on completion.
                            if(mResultData.isSuccess()){
                                // Passes the whole bean rather than an inner data field.
                                getView().onHomeItemSuccess(mResultData);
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

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }
}
