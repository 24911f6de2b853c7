/*
 * Drives UpdateMobileActivity's change-phone flow with two requests. getAuthCode asks for a
 * verification code for a phone number, and updatePhone submits the phone number together with
 * that code. Both build a small string map, serialise it to JSON with Gson and wrap it with
 * RequestParamsUtil before calling ApiService. The progress dialog is shown when the request is
 * subscribed and hidden in callBackComplete. Success results go to getAuthCodeSuccess or
 * updateCodeSuccess, the view is used only while isViewAttached holds, and neither method
 * overrides callBackFailed.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.UpdateMobileActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UpDataMobilePresenter extends BasePresenter<UpdateMobileActivity> {

    public UpDataMobilePresenter() {
        super();
    }
/**
     * 获取验证码方法
     *
     */
    public void getAuthCode(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // A map with the single key phone becomes a one-field JSON object, which RequestParamsUtil
        // turns into the parameter map that ApiService.getAuthCode takes.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAuthCode(requestBean),
                new Consumer<Disposable>() {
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
                });
    }
    /**
     * 修改手机方法
     *
     */
    public void updatePhone(String phone,String authCode) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // The code typed by the user travels under the key v_code, next to the new phone number.
        // Nothing here checks that it came from an earlier getAuthCode call.
        dataMap.put("v_code", authCode);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).updateNewMobile(requestBean),
                new Consumer<Disposable>() {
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
                            getView().updateCodeSuccess(baseBean);
                        }
                    }
                });
    }
}
