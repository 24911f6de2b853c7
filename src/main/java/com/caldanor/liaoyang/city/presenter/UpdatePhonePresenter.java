/*
 * Sends an auth code request and two follow-up requests that carry the code, and reports their
 * results to UpdatePhoneActivity. Each method fills a String map, builds the ApiService call and
 * passes Api.addNetWork a Consumer<Disposable> and a BaseObserver. The consumer shows the progress
 * dialog when it gets the request's Disposable. The observer forwards success and hides the dialog
 * in callBackComplete. Each view access is guarded by isViewAttached, so a response after the
 * activity detaches touches no view. The class keeps no state between calls: the caller supplies
 * the code and requestId again.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.UpdatePhoneActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.UpDateSendPwdContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * getSendNote and getUpdatePwd override UpDateSendPwdContract.IRegisterPresenter; getUpdatePhone
 * is not an override and is reachable only through this concrete type.
 */
public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneActivity> implements UpDateSendPwdContract.IRegisterPresenter {
    @Override
    public void getSendNote(String phone) {
        // Only the telephone is sent, and the whole BaseMagBean response goes to
        // onSendNoteSuccess.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);
        // This addNetWork overload takes the Consumer<Disposable>, which opens the dialog itself,
        // rather than the method showing it up front as UpdataApplyPresenter does.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAuthCode(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The guard keeps the hook from touching a view that is no longer
                        // attached.
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<BaseMagBean>(this.getView()) {
                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()){
                            getView().onSendNoteSuccess(baseBean);
                        }

                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }

                    @Override
                    protected void callBackComplete() {
                        // Closes the dialog that the consumer opened, and is skipped once the view
                        // has detached.
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                });
    }

    @Override
    public void getUpdatePwd(String userPhone, String authCode,String requestId) {
        // The phone, the entered code and the caller's requestId are sent to the getVerifyRegister
        // endpoint, and its result goes to onUpdatePwdSuccess.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        // The code uses the key v_code, the same key that getUpdatePhone uses.
        dataMap.put("v_code", authCode);
        dataMap.put("requestId", requestId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getVerifyRegister(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<BaseMagBean>(this.getView()) {
                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()){
                            getView().onUpdatePwdSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                });
    }

    /**
     * Sends userPhone as telephone and old_telephone under its own key, with the code in v_code,
     * and passes the response to onUpdatePhoneSuccess.
     */
    public void getUpdatePhone(String userPhone, String authCode,String old_telephone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        dataMap.put("old_telephone", old_telephone);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUpdatePhone(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<BaseMagBean>(this.getView()) {
                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()){
                            getView().onUpdatePhoneSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }

                    @Override
                    protected void callBackComplete() {
                        // Like the show step, hiding the dialog is skipped once the view has
                        // detached.
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                });
    }
}
