/*
 * Deletes one authorization record by id for the permission detail activity. The id is serialized
 * with Gson, wrapped by RequestParamsUtil, and sent through the Api.addNetWork overload that takes
 * a subscribe hook. The progress dialog is shown when the request starts and hidden on completion.
 * The server's response reaches the activity only if it is still attached.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.PermissionDetailActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PermissionDetailPresenter extends BasePresenter<PermissionDetailActivity> {

    public void deleteAuth(String id) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        // Gson turns the single-entry map into a JSON object. For example, id "42" becomes
        // {"id":"42"}, which getDefaultRequestBean then wraps.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).deleteMyPermission(defaultRequestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Showing the dialog at subscribe time, and hiding it in callBackComplete,
                        // keeps it visible for the whole delete request.
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<BaseBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        // The raw BaseBean is passed on, so the activity decides how to read the
                        // delete result.
                        if (isViewAttached())
                            getView().deleteMyPermissionSuccess(baseBean);
                    }
                });
    }
}
