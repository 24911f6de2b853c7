/*
 * Backs the page for an activity the user has already joined. It can reload the activity's
 * details, fetch an enrollment record, submit an updated form and cancel an enrollment. Each
 * method opens the progress dialog before sending its map through Api.addNetWork, and the
 * BaseObserver closes the dialog on completion. The three enrollment calls share onAppApplyFailed
 * for errors, while details failures go to onActivityDetailFailed.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.CityActivityMyDetailsActivity;
import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.city.view.CityActivityMyDeailsContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CityActivityMyDetailsPresenter extends BasePresenter<CityActivityMyDetailsActivity> implements CityActivityMyDeailsContract.IConsultPresenter {

    @Override
    public void getActivityDetail(String activityId) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<String, String>();
        mData.put("activityId", activityId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getActivityDetail(mData), new BaseObserver<ActivityDetailBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(ActivityDetailBean mResultData) {
                getView().onActivityDetailSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onActivityDetailFailed(e);
            }
        });
    }

    @Override
    public void getAppApply(String appId,String enrollRecordId) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<String, String>();
        mData.put("activityId", appId);
        // The record id is sent alongside the activity id. The result is parsed as UpdataApplyBean
        // rather than the ApplyBean that ApplyPresenter passes to a callback of the same name.
        mData.put("enrollRecordId", enrollRecordId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getqueryActivityEnrollRecordInfoUserApply(mData), new BaseObserver<UpdataApplyBean>(getView()) {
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

    public void getAppApplyFor(String appId, HashMap<String, Object> params) {
        getView().showProgressDialog();
        HashMap<String, Object> mData = new HashMap<String, Object>();
        // appId is parsed to an int, so a non-numeric value throws NumberFormatException before
        // the request is built.
        int activityId = Integer.parseInt(appId);
        mData.put("activityId",activityId);
        // The entries are copied after activityId is set, so a params entry with that key
        // overrides the parsed integer. A null params map makes this loop throw.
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

    public void getCancelEnroll(String appId,String peopleId) {
        getView().showProgressDialog();
        HashMap<String, Object> mData = new HashMap<String, Object>();
        // Here activityId stays a string, unlike in getAppApplyFor, even though the map accepts
        // any value type.
        mData.put("activityId",appId);
        mData.put("peopleId", peopleId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getCancelEnroll(mData), new BaseObserver<BaseMagBean>(getView()) {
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
                // Cancel failures use the same view callback as apply failures.
                getView().onAppApplyFailed(e);
            }
        });
    }
}
