/*
 * Sends registration requests for PwdRegisterActivity and fetches user data afterwards. Each
 * method puts plain form fields into a map and passes it straight to an ApiService call through
 * Api.addNetWork, without a time entry or RequestParamsUtil wrapping. A Disposable consumer shows
 * the progress dialog, and a BaseObserver hides it on completion and forwards the typed result to
 * the view when it is still attached.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.PwdRegisterActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PwdRegisterPresenter extends BasePresenter<PwdRegisterActivity> {
    /**
     * Registers with phone, verification code and password together in one request; the server's
     * LoginBean goes to registerSuccess.
     */
    public void pwdVerify(String phone, String code, String password) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The server field names differ from the parameter names: phone is sent as "telephone" and
        // code as "v_code".
        dataMap.put("telephone", phone);
        dataMap.put("v_code", code);
        dataMap.put("password", password);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getRegisterCodePwd(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<LoginBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(LoginBean baseBean) {
                        if (isViewAttached()) {
                            getView().registerSuccess(baseBean);
                        }
                    }

                    // A failure reaches the view's registerFailed.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        // This override does not call super.callBackFailed, so only the view's
                        // registerFailed handler is invoked from here.
                        if (isViewAttached()) {
                            getView().registerFailed(e);
                        }
                    }
                }
        );
    }

    /**
     * Sends an empty parameter map, so the request carries no fields from this presenter, and the
     * UserDataBean goes to getUserDataSuccess.
     */
    public void getUserData() {
        HashMap<String, String> dataMap = new HashMap<>();
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserData(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }

                    }
                },
                new BaseObserver<UserDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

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
