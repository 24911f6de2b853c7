/*
 * Loads paged city activity lists for CityActivityActivity. Each method shows the progress dialog,
 * puts pageNum and pageSize into a string map, and sends it through Api.addNetWork with a
 * BaseObserver whose callbacks hide the dialog and pass the result or the error to the view. The
 * two methods differ only in the service call they make. Both report through the same
 * onCityActivityList callbacks, so the view has to keep track of which list it asked for.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.bean.CityActivityBean;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.view.CityActivityContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;

public class CityActivityPresenter extends BasePresenter<CityActivityActivity> implements CityActivityContract.IConsultPresenter {


    @Override
    public void getCityActivityList(String pageNum, String pageSize) {
        // Neither this dialog call nor the callbacks check isViewAttached, unlike most presenters
        // here. The view must therefore be attached when this is called and still attached when
        // the response arrives.
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("pageNum", pageNum);
        mData.put("pageSize", pageSize);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getActivityList(mData), new BaseObserver<CityActivityBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(CityActivityBean mResultData) {
                getView().onCityActivityListSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onCityActivityListFailed(e);
            }
        });
    }

    public void getMyCityActivityList(String pageNum, String pageSize) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("pageNum", pageNum);
        mData.put("pageSize", pageSize);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getqueryMyActivityEnrollerRecordList(mData), new BaseObserver<CityActivityBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(CityActivityBean mResultData) {
                getView().onCityActivityListSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onCityActivityListFailed(e);
            }
        });
    }
}
