/*
 * Submits a password reset for UpdatePwdActivity. The phone number, verification code and new
 * password go to ApiService.getUpdataPwd, and the result comes back through onUpdatePwdSuccess or
 * onUpdatePwdFailed. The progress dialog is shown on subscribe and hidden on completion, each time
 * only while the view is attached.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.UpDatePwdContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.UpdatePwdActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdActivity> implements UpDatePwdContract.IRegisterPresenter {

    public UpdatePwdPresenter() {
        super();
    }

    @Override
    public void getUpdatePwd(String telephone, String v_code, String new_password) {
        // The map is handed straight to getUpdataPwd without the Gson and RequestParamsUtil step
        // that SetPasswordPresenter uses, so its three values are sent as the caller passed them.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", telephone);
        dataMap.put("v_code", v_code);
        dataMap.put("new_password", new_password);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUpdataPwd(dataMap),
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

                    // Failures are passed to the activity so it can report them.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().onUpdatePwdFailed(e);
                        }
                    }
                });
    }
}
