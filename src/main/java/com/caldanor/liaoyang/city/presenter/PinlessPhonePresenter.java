/*
 * Drives phone binding for PinlessPhoneActivity in two steps. First, getAuthCode requests a
 * verification code for a phone number. Then getAppAuth sends that number, the entered code and a
 * requestId to the binding endpoint. Both requests go through Api.addNetWork with a BaseObserver
 * that hides the progress dialog and passes the BaseMagBean to the view while it is attached.
 * getAppAuth reports errors through onAppAuthFailed, while getAuthCode reports none.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.PinlessPhoneActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.view.PinlessPhoneContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PinlessPhonePresenter extends BasePresenter<PinlessPhoneActivity> implements PinlessPhoneContract.IConsultPresenter {


    /**
     * The dialog is shown from the subscribe Consumer and only if the view is attached, unlike
     * getAppAuth. Only the telephone key is sent.
     */
    public void getAuthCode(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAuthCode(dataMap), new Consumer<Disposable>() {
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

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if (isViewAttached()) {

                    getView().getAuthCodeSuccess(baseBean);
                }
            }

            // The failure callback is empty, so a failed code request gives the activity no
            // failure callback from this presenter.
            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


    @Override
    public void getAppAuth(String telephone, String v_code, String requestId) {
        // The progress dialog is shown unguarded, so the view must be attached when this is called.
        // Like getAuthCode, the callbacks reach the view only while it is attached.
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("telephone", telephone);
        // All three values are forwarded as given, with no check for null or empty.
        mData.put("v_code", v_code);
        mData.put("requestId", requestId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getBindingPhone(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if (isViewAttached()) {
                    getView().onAppAuthSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onAppAuthFailed(e);
                }
            }
        });
    }
}
