/*
 * Loads one activity's details for CityActivityDetailsActivity. getActivityDetail shows a progress
 * dialog and posts the activity id. The observer hides the dialog on completion and forwards the
 * ActivityDetailBean or the error to the view.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.CityActivityDetailsActivity;
import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.city.view.CityActivityDeailsContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;

public class CityActivityDetailsPresenter extends BasePresenter<CityActivityDetailsActivity> implements CityActivityDeailsContract.IConsultPresenter {

    @Override
    public void getActivityDetail(String activityId) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<String, String>();
        // The id stays a string here, whereas the apply submissions in the other presenters parse
        // it to an integer.
        mData.put("activityId", activityId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getActivityDetail(mData), new BaseObserver<ActivityDetailBean>(getView()) {
            @Override
            protected void callBackComplete() {
                // Closes the dialog that getActivityDetail opened before sending the request.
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

}
