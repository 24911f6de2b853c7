/*
 * Sends the user's authorization choice for one app and reports the outcome to AppAuthActivity.
 * getAppAuth shows a progress dialog and posts appId and isAuth as string fields. The observer
 * then hides the dialog on completion and routes the parsed AppIsAuthBean or the error to the
 * view.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.AppAuthActivity;
import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.view.AppAuthContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;

/**
 * 授权
 */
public class AppAuthPresenter extends BasePresenter<AppAuthActivity> implements AppAuthContract.IConsultPresenter {

    @Override
    public void getAppAuth(String appId,String isAuth) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<String, String>();
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // dropping the key; the same holds for isAuth.
        mData.put("appId", ""+appId);
        mData.put("isAuth", ""+isAuth);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getAppAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                getView().onAppAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onAppAuthFailed(e);
            }
        });
    }
}
