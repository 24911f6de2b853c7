/*
 * Loads and submits activity sign-up forms for ApplyActivity. getAppApply fetches the form for an
 * activity, and getAppApplyFor submits the filled-in values. Both open a progress dialog first and
 * let the observer hide it on completion. Failures from either request go to the same
 * onAppApplyFailed callback, so that callback alone does not tell the view which call failed.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.ApplyActivity;
import com.caldanor.liaoyang.city.bean.ApplyBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.view.ApplyContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请页面
 */
public class ApplyPresenter extends BasePresenter<ApplyActivity> implements ApplyContract.IConsultPresenter {

    @Override
    public void getAppApply(String appId) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<String, String>();
        // The parameter is named appId, but it is sent under the activityId key.
        mData.put("activityId", appId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getApply(mData), new BaseObserver<ApplyBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(ApplyBean mResultData) {
                getView().onAppApplySuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onAppApplyFailed(e);
            }
        });
    }

    public void getAppApplyFor(String appId, HashMap<String, Object> params) {
        getView().showProgressDialog();
        HashMap<String, Object> mData = new HashMap<String, Object>();
        // Here the id is sent as an integer, unlike in getAppApply. A non-numeric appId throws
        // NumberFormatException before any request is built.
        int activityId = Integer.parseInt(appId);
        mData.put("activityId",activityId);
        // The entries are copied after activityId is set, so a params entry keyed activityId
        // replaces the parsed integer. A null params map makes this loop throw.
        for (Map.Entry<String, Object> entry:params.entrySet()) {
            mData.put(entry.getKey(),entry.getValue());
        }
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getApplyFor(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseMagBean mResultData) {
                getView().onAppApplyForSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onAppApplyFailed(e);
            }
        });
    }
}
