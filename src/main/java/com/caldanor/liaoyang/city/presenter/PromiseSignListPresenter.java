/*
 * Loads a paged list of promise signing records for PromiseSignListActivity. getAuthorizationList
 * converts its int arguments to strings and sends them through Api.addNetWork. It shows the
 * progress dialog from the subscribe Consumer, hides it in the complete callback, and passes the
 * bean or the error to the activity only while it is attached.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.PromiseSignListActivity;
import com.caldanor.liaoyang.city.bean.PromiseSignBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PromiseSignListPresenter extends BasePresenter<PromiseSignListActivity> {

    /**
     * The parameters come in the order pageSize then pageNum, the reverse of the other presenters,
     * so callers must not swap them.
     */
    public void getAuthorizationList(int pageSize, int pageNum) {
        HashMap<String, String> dataMap = new HashMap<>();
        // Concatenating with an empty string turns 10 into "10", so the map holds only strings.
        dataMap.put("pageSize", pageSize + "");
        dataMap.put("pageNum", pageNum + "");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getPromiseSignList(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }

            }
        }, new BaseObserver<PromiseSignBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }

            }

            @Override
            protected void callBackSuccess(PromiseSignBean baseBean) {
                if (isViewAttached()) {
                    getView().getAuthorizationListSuccess(baseBean);
                }


            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().getAuthorizationListFailed(e);
                }
            }
        });

    }
}
