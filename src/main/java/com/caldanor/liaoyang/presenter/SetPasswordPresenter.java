/*
 * Sends set-password and change-password requests for SetPasswordActivity and reports the server's
 * BaseBean back to it. Each method passes the password text through MD5Util, puts it in a map,
 * serialises the map to JSON with Gson and lets RequestParamsUtil wrap that JSON into the request
 * parameters. The request goes through Api.addNetWork. A Consumer shows the progress dialog,
 * callBackComplete hides it, and callBackSuccess forwards the result to the activity. Each
 * callback checks isViewAttached before touching the view, since the answer can arrive after the
 * activity is gone.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.SetPasswordActivity;
import com.caldanor.liaoyang.utils.MD5Util;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 描述：设置、修改密码
 *
 */
public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {

    public SetPasswordPresenter() {
        super();
    }
    /**
     * 设置密码实现方法
     *
     * @param password 密码
     */
    public void setPassword(String password) {
        // The parameter is overwritten with its MD5Util.getMD5Str result, so only that value,
        // never the typed text, goes into the request map.
        password = MD5Util.getMD5Str(password);

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("password", password);

        // A map holding only the password key becomes a one-field JSON object. The wrapped form of
        // this string is what ApiService.setPassword receives.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).setPassword(defaultRequestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Consumer only shows the dialog and keeps no reference to the
                        // Disposable it is given.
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

                    // There is no callBackFailed override, so failures are left to BaseObserver's
                    // own handling.
                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().setPasswordSuccess(baseBean);
                        }
                    }
                });
    }
    /**
     * 修改密码实现方法
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void updatePassword(String oldPassword, String newPassword) {
        // Both values go through the same MD5Util call as in setPassword, so the old password is
        // sent in the same form setPassword sent it.
        oldPassword = MD5Util.getMD5Str(oldPassword);
        newPassword = MD5Util.getMD5Str(newPassword);

        HashMap<String, String> dataMap = new HashMap<>();
        // The keys oldpassword and newpassword are the field names the request JSON carries.
        // Renaming them changes what the server receives.
        dataMap.put("oldpassword", oldPassword);
        dataMap.put("newpassword", newPassword);

        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).updatePassword(defaultRequestBean),
                new Consumer<Disposable>() {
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
                            getView().updatePasswordSuccess(baseBean);
                        }
                    }
                });
    }
}
