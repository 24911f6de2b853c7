/*
 * Loads the user's current consumption choices and submits new ones for the consumption screen.
 * Both calls use a time-stamped request serialised with Gson and wrapped by RequestParamsUtil.
 * getCustomids forwards the whole response to the view and shows no progress dialog. submitConsume
 * sends the selected dictionary type ids and dictionary ids, shows the progress dialog through a
 * Disposable consumer, and hides it on completion. View callbacks run only while the view is
 * attached, and neither observer overrides the failure callback.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.CustomIdsBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.ConsumeActivity;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ConsumePresenter extends BasePresenter<ConsumeActivity> {
    public void getCustomids() {
        HashMap<String, String> dataMap = new HashMap<>();
        String time = TimeUtils.getRequestTime();
        dataMap.put("time", time);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> map = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance()
                        .buildService(ApiService.class)
                        .getCustomIds(map),
                new BaseObserver<BaseBean<CustomIdsBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<CustomIdsBean> dictionaryBeanBaseBean) {
                        if (isViewAttached()) {
                            getView().getCustomIdsSuccess(dictionaryBeanBaseBean);
                        }
                    }
                });
    }

    public void submitConsume(String ids, String consume) {
        HashMap<String, String> dataMap = new HashMap<>();
        String time = TimeUtils.getRequestTime();
        dataMap.put("time", time);
        // The parameter ids is sent as dic_type_ids and consume as dic_ids, so swapping the
        // arguments would swap the server fields.
        dataMap.put("dic_type_ids", ids);
        dataMap.put("dic_ids", consume);
        String jsonStr = new Gson().toJson(dataMap);
        // Logs the request JSON, with both id strings, before the default wrapping is applied.
        HLogUtil.e(jsonStr);
        HashMap<String, String> map = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance()
                        .buildService(ApiService.class)
                        .setCustomIds(map),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean dictionaryBeanBaseBean) {
                        // The full BaseBean is passed on, so the screen itself must check whether
                        // the submission succeeded.
                        if (isViewAttached()) {
                            getView().setCustomIdsSuccess(dictionaryBeanBaseBean);
                        }
                    }


                });

    }
}
