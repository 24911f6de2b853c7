/*
 * Runs a keyword search for credit news in the user's city and passes the results to
 * CreditNewsSearchActivity. The search fields are JSON-encoded with fastjson and wrapped by
 * RequestParamsUtil, and the page number is added beside them. A response reaches the view only if
 * the bean reports success and the view is still attached.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.contract.CreditNewsSearchContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.CreditNewsSearchActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import java.util.HashMap;

public class CreditNewsSearchPresenter extends BasePresenter<CreditNewsSearchActivity> implements CreditNewsSearchContract.ICreditNewsSearchPresenter {
    @Override
    public void getSearchData(String mKeyWorld, String page) {

        HashMap<String, String> mData = new HashMap<>();
        // getmUserInfo() must return a user here; if it returns null, reading city_id throws a
        // NullPointerException before any request is made.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        mData.put("type", "3");
        mData.put("name", mKeyWorld);
        mData.put("is_hot", "2");

        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        // page goes into the outer request map after wrapping, so it travels as its own parameter
        // rather than inside the JSON data.
        mRequestData.put("page",page);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getSearchCreditNews(mRequestData), new BaseObserver<BaseBean<SearchResultDataBean>>(getView()) {
            // The complete and failure hooks are both empty, so this search shows no progress
            // dialog and no error.
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<SearchResultDataBean> mResultData) {
                if (isViewAttached()){
                    // A response whose isSuccess() is false is dropped without telling the view.
                    if (mResultData.isSuccess()){
                       getView().onSearchResult(mResultData.getData());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }
}
