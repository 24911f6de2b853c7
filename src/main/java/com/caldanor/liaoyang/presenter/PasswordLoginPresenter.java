/*
 * Logs a user in with a password, by account name or by phone number, and then fetches the user's
 * data for the login activity. Each request uses the Api.addNetWork overload with a
 * Consumer<Disposable>, so the progress dialog is shown when the request is subscribed and hidden
 * in callBackComplete. Both login variants report success through the same passwordLoginSuccess
 * call, so the activity handles either result alike. Only the phone variant forwards failure to
 * passwordLoginFailed. The user data request sends an empty parameter map.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.PasswordLoginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginActivity> {

    /**
     * 账号密码登录
     */
    public void login(String account, String password) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The account login sends the account under userName; loginMobile sends the same argument
        // under telephone instead.
        dataMap.put("userName", account);
        dataMap.put("password", password);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).userPswLogin(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The show here is paired with the hide in callBackComplete, so the dialog
                        // covers the whole request.
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<LoginBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(LoginBean baseBean) {
                        // There is no callBackFailed override in this method, so a failed account
                        // login never reaches passwordLoginFailed on the view.
                        if (isViewAttached())
                            getView().passwordLoginSuccess(baseBean);
                    }
                });
    }

    /**
     * 密码手机登录
     */
    public void loginMobile(String account, String password) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", account);
        dataMap.put("password", password);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).userMobilePswLogin(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<LoginBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess( LoginBean baseBean) {
                        if (isViewAttached())
                            getView().passwordLoginSuccess(baseBean);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Phone login failures, unlike account login failures, are passed to the
                        // activity with the throwable.
                        if (isViewAttached())
                            getView().passwordLoginFailed(e);
                    }
                });
    }


    public void getUserData() {
        // No parameters are set: the map is sent empty.
        HashMap<String, String> dataMap = new HashMap<>();
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserData(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<UserDataBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(UserDataBean baseBean) {
                        // The user data goes to the activity through getUserDataSuccess, only
                        // while it is attached.
                        if (isViewAttached())
                            getView().getUserDataSuccess(baseBean);
                    }
                });
    }
}
