/*
 * Sends the two requests of a password reset: one asks for a code for a telephone number, and the
 * other sets a new password using that code and a request id. Each method puts its arguments into
 * a string map, builds ApiService through the Api singleton, and passes the call to Api.addNetWork
 * with a subscribe hook and a BaseObserver. The hook shows the view's progress dialog. The
 * observer hides the dialog on completion and passes the BaseMagBean or the Throwable to the
 * matching view callback. Every view call is checked with isViewAttached, so a reply that arrives
 * after the view has detached is dropped.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.WjPwdContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.WjPwdActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class WjPwdPresenter extends BasePresenter<WjPwdActivity> implements WjPwdContract.IRegisterPresenter{
    /**
     * Only the telephone key is sent, and the phone value goes in unchecked, even if it is empty
     * or null. The reply ends in onSendNoteSuccess or onSendNoteFailed.
     */
    @Override
    public void getSendNote(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);
        ApiService apiService = Api.getInstance().buildService(ApiService.class);
        Api.addNetWork(apiService.getAuthCode(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // This consumer receives the Disposable from Api.addNetWork. It only raises the
                // dialog, and the check keeps it off a detached view.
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
                    getView().onSendNoteSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onSendNoteFailed(e);
                }
            }


        });
    }
    /**
     * The keys telephone, new_password, v_code and requestId carry the four arguments exactly as
     * given, with no local checks on empty or null values.
     */
    @Override
    public void getUpdatePwd(String telephone, String passWord,String code,String requestId) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", telephone);
        dataMap.put("new_password", passWord);
        dataMap.put("v_code",code);
        dataMap.put("requestId", requestId);
        ApiService apiService = Api.getInstance().buildService(ApiService.class);
        Api.addNetWork(apiService.getUpdataPwd(dataMap), new Consumer<Disposable>() {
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
                    // Success and failure use their own update callbacks, so the view can tell
                    // this request apart from the send-code request.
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

}
