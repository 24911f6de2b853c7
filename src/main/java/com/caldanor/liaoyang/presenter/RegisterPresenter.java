/*
 * Runs the registration flow for RegisterActivity: requesting a verification code, checking it,
 * registering with a user name and password, and fetching user data. Each method fills a plain map
 * and submits the matching ApiService call through Api.addNetWork, with no time entry or
 * RequestParamsUtil wrapping. A Disposable consumer shows the progress dialog, and a BaseObserver
 * hides it on completion and passes results or failures to the view when it is attached. The three
 * registration steps deliver failures to the view; getUserData has no failure override.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.RegisterActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {
    /**
     * Requests a verification code for the given phone; the reply is a BaseMagBean rather than a
     * BaseBean.
     */
    public void getSendNote(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        // Only the phone is sent, under the key "telephone", matching the key verify uses for the
        // same number.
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

                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            getView().getSendNoteSuccess(baseBean);
                        }
                    }

                    // A failure reaches the view, here and in verify and pwdVerify.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().getSendNoteFailed(e);
                        }
                    }
                }
        );
    }

    /**
     * Checks the code the user received against the account. The account value goes under
     * "telephone", so the caller must pass the phone number used in getSendNote.
     */
    public void verify(String account, String v_code) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", account);
        dataMap.put("v_code", v_code);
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
                            // A successful code check reaches registerSuccess with a BaseMagBean;
                            // pwdVerify uses registerNeiJiangSuccess instead.
                            getView().registerSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().registerFailed(e);
                        }
                    }
                }
        );
    }

    /**
     * Registers with a user name and password only, with no verification code in this request,
     * using getNeiJiangRegister.
     */
    public void pwdVerify(String phone, String password) {
        HashMap<String, String> dataMap = new HashMap<>();
        // Here the phone goes under "userName", not "telephone" as in the other two requests, so
        // the key follows what this endpoint reads.
        dataMap.put("userName", phone);
        dataMap.put("password", password);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getNeiJiangRegister(dataMap),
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
                            getView().registerNeiJiangSuccess(baseBean);
                        }
                    }

                    // pwdVerify shares registerFailed with verify, so the view cannot tell from
                    // the callback which of the two steps failed.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        // No super.callBackFailed call precedes this, so the view's handler is the
                        // one reaction in this override.
                        if (isViewAttached()) {
                            getView().registerFailed(e);
                        }
                    }
                }
        );
    }

    /**
     * Sends an empty map and forwards the UserDataBean to getUserDataSuccess; progress is shown
     * and hidden as in the other requests.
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
