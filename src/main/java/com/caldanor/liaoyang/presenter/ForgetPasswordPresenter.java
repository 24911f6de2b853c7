/*
 * Handles password reset for ForgetPasswordActivity in two requests: the first asks for a
 * verification code for a phone number, and the second sends the phone, that code and a new
 * password. Each request is JSON-encoded with Gson, wrapped by RequestParamsUtil and run through
 * Api.addNetWork. A progress dialog is shown on subscribe and hidden on completion, and the result
 * is forwarded to the view only if the view is still attached. The code request is answered with a
 * BaseMagBean and the reset with a BaseBean. The presenter keeps no state between the two calls,
 * so the view must keep the phone and code it later passes to setPassword.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.ForgetPasswordActivity;
import com.caldanor.liaoyang.utils.MD5Util;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {

    // 获取验证码
    public void getAuthCode(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        // Only the phone number is sent, and its format is not checked here.
        dataMap.put("phone", phone);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseMagBean> getAuthCodeObservable = Api.getInstance().buildService(ApiService.class).getAuthCode(params);
        Api.addNetWork(getAuthCodeObservable, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseMagBean>(getView()) {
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

                    // Overridden with an empty body and without super.callBackFailed, so the base
                    // implementation of this hook does not run and the view gets no failure call
                    // from here.
                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }

    //重置密码
    public void setPassword(String phone, String authCode, String password) {
        // The password is hashed with MD5Util before it enters the map, so only the hash appears
        // in the JSON payload, under newpassword.
        String passwordMd5 = MD5Util.getMD5Str(password);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // v_code carries the code from the earlier getAuthCode step exactly as the caller passes
        // it.
        dataMap.put("v_code", authCode);
        dataMap.put("newpassword", passwordMd5);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> setPasswordObservable = Api.getInstance().buildService(ApiService.class).forgetPassword(params);
        Api.addNetWork(setPasswordObservable, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().resetPasswordSuccess(baseBean);
                        }
                    }

                    // As in the code request, the failure hook is empty and skips super, so a
                    // failed reset produces no call to the view from this presenter.
                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }

}
