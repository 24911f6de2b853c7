/*
 * Sends the un-authorization request for UnAuthorizationActivity. getUnAuthorization puts the
 * given id under the key authId and sends it through Api.addNetWork. It shows the progress dialog
 * from the subscribe Consumer and hides it in the complete callback, with each view call guarded
 * by isViewAttached.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.UnAuthorizationActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UnAuthorizationPresenter extends BasePresenter<UnAuthorizationActivity> {
    public void getUnAuthorization(String id) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("authId", id);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUnAuthorization(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }

            }
        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            // Only success reaches the activity, through getUnAuthorizationSuccess. callBackFailed
            // is not overridden, so a failed request gives no callback from this presenter.
            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if (isViewAttached()) {
                    getView().getUnAuthorizationSuccess(baseBean);
                }
            }
        });
    }
}
