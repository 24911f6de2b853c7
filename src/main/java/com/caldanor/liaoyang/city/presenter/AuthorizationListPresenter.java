/*
 * Requests one page of the user's authorization records for AuthorizationListActivity. It uses the
 * three-argument addNetWork: a Consumer receives the request's Disposable and shows the progress
 * dialog. Every callback checks isViewAttached first, so a detached view receives neither the
 * dialog nor results.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.AuthorizationListActivity;
import com.caldanor.liaoyang.city.bean.AuthorizationListBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AuthorizationListPresenter extends BasePresenter<AuthorizationListActivity> {

    /**
     * 获取授权记录
     */
    public void getAuthorizationList(int pageSize,int pageNum) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // Paging values are sent as decimal strings; for example, pageSize 10 and pageNum 1 become
        // "10" and "1". No range check is done here.
        dataMap.put("pageSize", pageSize+"");
        dataMap.put("pageNum", pageNum+"");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getAuthorizationList(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // This guard keeps the dialog from being shown once the view has been detached.
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<AuthorizationListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().getAuthorizationListFailed(e);
                }
            }

            @Override
            protected void callBackSuccess(AuthorizationListBean baseBean) {
                if (isViewAttached()) {
                    getView().getAuthorizationListSuccess(baseBean);
                }
            }
        });
    }


}
