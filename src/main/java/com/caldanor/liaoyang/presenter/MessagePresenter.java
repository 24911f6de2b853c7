/*
 * Loads one page of credit news for the logged-in user's city and passes the result to the credit
 * news fragment. The city id comes from the user info held in KernelApplication. It is serialized
 * to JSON with fastjson, then wrapped into the default request map by RequestParamsUtil, with the
 * page number set beside it. The fragment gets data only when the response reports success, and
 * the progress dialog is hidden on completion.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.contract.MessageContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.CreditNewsDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragment.CreditNewsFragment;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import java.util.HashMap;

public class MessagePresenter extends BasePresenter<CreditNewsFragment> implements MessageContract.IMessagePresenter {

    @Override
    public void getCreditNews(String page) {
        // Without a logged-in user or a city id there is nothing to request. The method returns
        // before touching the view or the network.
        if(KernelApplication.getmUserInfo() == null || KernelApplication.getmUserInfo().city_id == null)return;
        getView().hideProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        // Only city_id goes into the JSON payload. For example, id "7" becomes {"city_id":"7"}
        // before RequestParamsUtil wraps it.
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        // The page number sits in the outer request map, not inside the JSON payload.
        mRequestData.put("page", page);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getCreditNews(mRequestData),
                new BaseObserver<BaseBean<CreditNewsDataBean>>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if(isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<CreditNewsDataBean> mResultData) {
                        // Both checks must pass: a failed response or a detached fragment leaves
                        // the screen unchanged.
                        if(isViewAttached() && mResultData.isSuccess())
                            getView().onCreditNewsSuccess(mResultData.getData());
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }
                });
    }
}
