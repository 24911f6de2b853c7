/*
 * Keeps a weakly referenced view for every presenter and sends the shared app-authorisation
 * request. A caller attaches the view with attachView before any request, and subclasses reach it
 * through getView. Callbacks check isViewAttached before touching the view, because the view may
 * have been collected or detached while the request was running. authApp wraps the code in a JSON
 * map, sends it through the default request bean, and passes the response data to the view only
 * when the server marks it successful.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.contract.BaseContract;
import com.caldanor.liaoyang.model.bean.AppWebInfoBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * mvp中基类base的具体实现类
 */

public abstract class BasePresenter<V extends BaseContract.IBase> implements BaseContract.IBasePresenter {
    /**
     * Held weakly so the presenter never keeps the view alive; it is null until attachView runs
     * and null again after detachView.
     */
    protected Reference<V> mViewRef;


    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    protected V getView() {
        // mViewRef is null before attachView and after detachView, so this call needs an attached
        // view.
        return (V) mViewRef.get();
    }


    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    @Override
    public void authApp( String code) {
        HashMap<String,String> mData=new HashMap<>();
        mData.put("code",code);
        String data= JSON.toJSONString(mData);
        // This request shows no progress dialog and has an empty failure handler, so only a
        // successful response has any effect on the view.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .authAppInfo(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean<AppWebInfoBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<AppWebInfoBean> mResultData) {
                if(isViewAttached()&&mResultData.isSuccess()){
                    getView().onAuthAppSuccess(mResultData.getData());
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


}
