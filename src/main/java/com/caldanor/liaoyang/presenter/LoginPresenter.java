/*
 * Handles LoginActivity's code-based sign-in in three separate requests through Api. getAuthCode
 * sends a telephone number, login sends the telephone, the code and a requestId, and getUserData
 * fetches user data with an empty parameter map. Unlike in IdentityVerificationPresenter, these
 * maps go to the service as built, with no Gson or RequestParamsUtil wrapping. Each request shows
 * the progress dialog on subscribe, hides it on completion and forwards the response bean to a
 * matching view method on success.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.model.bean.LoginDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.LoginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    public void getAuthCode(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The key here is telephone, not the phone key that IdentityVerificationPresenter uses for
        // the same getAuthCode service method.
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

            // A failure reaches the view's getAuthCodeFailed.
            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().getAuthCodeFailed(e);
                }
            }
        });
    }

    /**
     * requestId is passed through unchanged. This presenter neither creates nor checks it, so the
     * caller supplies it along with the phone and code.
     */
    public void login(String phone, String authCode, String requestId) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);
        // The code uses the v_code key, the same key verifyIdentify uses in
        // IdentityVerificationPresenter.
        dataMap.put("v_code", authCode);
        dataMap.put("requestId", requestId);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).userLogin(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<LoginDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(LoginDataBean baseBean) {
                if (isViewAttached()) {
                    // The whole LoginDataBean goes to loginSuccess, and this presenter keeps
                    // nothing from it.
                    getView().loginSuccess(baseBean);

                }
            }

            // A failure reaches the view's loginFailed.
            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().loginFailed(e);
                }
            }
        });


    }

    public void getUserData() {
        HashMap<String, String> dataMap = new HashMap<>();
        // The map is left empty, so this call sends no parameters of its own.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserData(dataMap), new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<UserDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    // Only success is forwarded. With no callBackFailed override, a failed
                    // getUserData gives the view no specific callback, unlike getAuthCode and
                    // login.
                    @Override
                    protected void callBackSuccess(UserDataBean baseBean) {
                        if (isViewAttached()) {
                            getView().getUserDataSuccess(baseBean);

                        }
                    }
                }
        );
    }
}
