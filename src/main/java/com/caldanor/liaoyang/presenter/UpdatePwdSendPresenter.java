/*
 * Backs UpdateSendPwdActivity with three requests that share one pattern. Each builds a map keyed
 * by telephone, calls ApiService, shows the progress dialog on subscribe, hides it on completion,
 * and forwards results to the view only while it is attached. getSendNote requests a verification
 * code through getAuthCode, getUpdatePwd sends the phone, code and a requestId to
 * getVerifyRegister, and getUpdatePhone sends the new phone, code and old_telephone to
 * getUpdatePhone. The maps are passed directly, without Gson or RequestParamsUtil, and no state is
 * kept between calls, so the caller must supply the code and requestId itself.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.UpDateSendPwdContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.UpdateSendPwdActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UpdatePwdSendPresenter extends BasePresenter<UpdateSendPwdActivity> implements UpDateSendPwdContract.IRegisterPresenter {

    public UpdatePwdSendPresenter() {
        super();
    }

    @Override
    public void getSendNote(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The number goes under the key telephone and the map is passed raw.
        // UpDataMobilePresenter, by contrast, sends phone through RequestParamsUtil to the same
        // service method.
        dataMap.put("telephone", phone);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAuthCode(dataMap),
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

                    // The BaseMagBean goes to onSendNoteSuccess unchanged.
                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            getView().onSendNoteSuccess(baseBean);
                        }
                    }

                    // Failures reach the activity through onSendNoteFailed.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().onSendNoteFailed(e);
                        }
                    }
                });
    }
    /**
     * The request goes to ApiService.getVerifyRegister, and its outcome is reported through
     * onUpdatePwdSuccess or onUpdatePwdFailed.
     */
    @Override
    public void getUpdatePwd(String userPhone, String authCode, String requestId) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        // requestId is passed through from the caller unchanged; this presenter never produces or
        // stores one.
        dataMap.put("requestId", requestId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getVerifyRegister(dataMap),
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
                            getView().onUpdatePwdSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().onUpdatePwdFailed(e);
                        }
                    }
                });
    }
    /**
     * userPhone is sent as telephone and old_telephone under its own name, together with the code
     * as v_code, to ApiService.getUpdatePhone.
     */
    public void getUpdatePhone(String userPhone, String authCode, String old_telephone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        dataMap.put("old_telephone", old_telephone);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUpdatePhone(dataMap),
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

                    // A successful reply goes to onUpdatePhoneSuccess as the raw BaseMagBean.
                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            getView().onUpdatePhoneSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }
}
