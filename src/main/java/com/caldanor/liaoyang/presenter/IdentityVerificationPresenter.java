/*
 * Drives the phone-code identity check for IdentityVerificationActivity in two calls. getAuthCode
 * sends a phone number to the getAuthCode service method, and verifyIdentify sends the same phone
 * together with the code passed in. Both build a small map, serialise it to JSON with Gson and
 * wrap it through RequestParamsUtil.getDefaultRequestBean before sending it via Api. Each request
 * shows the progress dialog when subscribed, hides it on completion and forwards the response bean
 * to the view on success.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.IdentityVerificationActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

// 身份验证
public class IdentityVerificationPresenter extends BasePresenter<IdentityVerificationActivity> {

    public void getAuthCode(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // The map is not sent as it is. Its JSON text goes to RequestParamsUtil, and the map that
        // comes back is what the service receives. By contrast, LoginPresenter passes a raw
        // telephone map to the same getAuthCode service method.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> headerMap = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAuthCode(headerMap), new Consumer<Disposable>() {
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
        });
    }

    public void verifyIdentify(String authCode, String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // The code goes under v_code next to phone. The view only hears of success here, because
        // neither request overrides callBackFailed.
        dataMap.put("v_code", authCode);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> headerMap = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).verifyIdentify(headerMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().verifySuccess(baseBean);
                }
            }
        });
    }

}
