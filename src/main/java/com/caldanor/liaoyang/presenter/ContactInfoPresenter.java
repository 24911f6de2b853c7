/*
 * Loads and saves the user's contact details for ContactInfoActivity. Each method turns a small
 * map into JSON with Gson and wraps that string with RequestParamsUtil into the request
 * parameters. It then gets an Observable from the ApiService proxy and hands it to Api.addNetWork
 * with a subscribe hook and a BaseObserver. The hook shows a progress dialog and callBackComplete
 * hides it. Results reach the view only while it is still attached, because the answer arrives
 * later and the activity may be gone by then.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ContactInfoBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.ContactInfoActivity;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ContactInfoPresenter extends BasePresenter<ContactInfoActivity> {

    public void getContactInfo() {
        HashMap<String, String> dataMap = new HashMap<>();
        // The JSON payload carries only the request time from TimeUtils.
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean<ContactInfoBean>> observable = Api.getInstance().buildService(ApiService.class).getContactInfo(params);
        // This overload takes a Consumer that receives the subscription's Disposable; here it is
        // used only to show the progress dialog.
        Api.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<ContactInfoBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<ContactInfoBean> contactInfoBeanBaseBean) {
                if (isViewAttached()) {
                    getView().getContactInfoSuccess(contactInfoBeanBaseBean);
                }
            }
        });
    }

    /**
     * The caller's map is serialised exactly as given, so its keys and values must already be the
     * fields the request expects; nothing is added, not even the time field the other calls send.
     */
    public void updateContactInfo(HashMap<String, String> dataMap) {
        String jsonStr = new Gson().toJson(dataMap);
        HLogUtil.e(jsonStr);
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> observable = Api.getInstance().buildService(ApiService.class).updateContactInfo(params);
        Api.addNetWork(observable, new Consumer<Disposable>() {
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
                    getView().updateContactInfoSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // super runs first so BaseObserver's failure handling still happens, then the view
                // receives the Throwable to react to the failed save.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().updateContactInfoFailed(e);
                }
            }
        });
    }
}
