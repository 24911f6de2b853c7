/*
 * Handles three activity enrollment requests: reading the user's apply data (getUserApply),
 * submitting extra form fields (getApplyFor), and cancelling an enrollment for a person
 * (getCancelEnroll). Each method shows the view's progress dialog, builds a request map keyed by
 * activityId, creates the ApiService through Api.getInstance() and hands the call and a
 * BaseObserver to Api.addNetWork. The observer hides the dialog in callBackComplete and passes the
 * result to a matching view callback. All three requests report errors through the same
 * onAppApplyFailed.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.UpdataApplyActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.city.view.ApplyContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Only getAppApply is an override from ApplyContract.IConsultPresenter; getAppApplyFor and
 * getCancelEnroll can be called only through this concrete type.
 */
public class UpdataApplyPresenter extends BasePresenter<UpdataApplyActivity> implements ApplyContract.IConsultPresenter{

    @Override
    public void getAppApply(String appId) {
        // The dialog opens before the request is queued, and in this method only callBackComplete
        // closes it.
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        // activityId goes out as the raw String here, while getAppApplyFor parses it to an int.
        mData.put("activityId", appId);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserApply(mData),
                new BaseObserver<UpdataApplyBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(UpdataApplyBean mResultData) {
                        getView().onAppApplySuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        getView().onAppApplyFailed(e);
                    }
                });
    }

    /**
     * Merges caller-supplied form fields into a request whose activityId is an int. Example: appId
     * "12" with data {"name":"A"} sends {"activityId":12,"name":"A"}.
     */
    public void getAppApplyFor(String appId,HashMap<String, Object> data) {
        getView().showProgressDialog();

        HashMap<String, Object> mData = new HashMap<>();
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric appId; by
        // then the progress dialog is already showing and no request has been queued.
        int activityId = Integer.parseInt(appId);
        mData.put("activityId", activityId);
        // Entries are copied after activityId is put, so a key "activityId" in data replaces the
        // parsed int. data must be non-null or entrySet throws NullPointerException.
        for (Map.Entry<String, Object> entry:data.entrySet()) {
            mData.put(entry.getKey(), entry.getValue());
        }

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getApplyFor(mData),
                new BaseObserver<BaseMagBean>(getView()) {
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
                        // This is the same failure callback that getAppApply uses, so the view
                        // cannot tell from the callback alone which request failed.
                        getView().onAppApplyFailed(e);
                    }
                });
    }

    /**
     * Both ids are sent as Strings without parsing, unlike getAppApplyFor.
     */
    public void getCancelEnroll(String appId,String peopleId) {
        getView().showProgressDialog();
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("activityId", appId);
        mData.put("peopleId", peopleId);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getCancelEnroll(mData),
                new BaseObserver<BaseMagBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean mResultData) {
                        getView().onCancelEnrollSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Cancellation errors also arrive at onAppApplyFailed, the same as the
                        // other two requests.
                        getView().onAppApplyFailed(e);
                    }
                });
    }


}
