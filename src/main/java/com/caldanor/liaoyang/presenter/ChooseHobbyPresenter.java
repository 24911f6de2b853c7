/*
 * Reads the user's earlier hobby choices and submits new ones for the hobby screen. Both calls put
 * the request time from TimeUtils into a map, serialise it with Gson and wrap it with
 * RequestParamsUtil before sending. getHobby passes only an observer. submitHobby also passes a
 * Disposable consumer that shows the progress dialog, which its completion callback hides again.
 * Each view callback checks isViewAttached first and forwards the whole BaseBean, not just its
 * data, so the screen decides what counts as success.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.LastHobbysBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.ChooseHobbyActivity;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ChooseHobbyPresenter extends BasePresenter<ChooseHobbyActivity> {
    public void getHobby() {
        HashMap<String, String> dataMap = new HashMap<>();
        String time = TimeUtils.getRequestTime();
        dataMap.put("time", time);
        // Gson turns the map of strings into a flat JSON object, the same shape the fastjson-based
        // presenters produce.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> map = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance()
                        .buildService(ApiService.class)
                        .getHobby(map),
                new BaseObserver<BaseBean<LastHobbysBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<LastHobbysBean> dictionaryBeanBaseBean) {
                        if (isViewAttached()) {
                            getView().getHobbysSuccess(dictionaryBeanBaseBean);
                        }
                    }
                });
    }

    public void submitHobby(String ids) {
        HashMap<String, String> dataMap = new HashMap<>();
        String time = TimeUtils.getRequestTime();
        dataMap.put("time", time);
        // ids is sent as one string exactly as given, so the caller must format the selection.
        dataMap.put("ids", ids);
        String jsonStr = new Gson().toJson(dataMap);
        // Logs the request JSON, including the chosen ids, before it is wrapped.
        HLogUtil.e(jsonStr);
        HashMap<String, String> map = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance()
                        .buildService(ApiService.class)
                        .submitHobby(map),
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
                        if (isViewAttached()) {
                            getView().setHobbysSuccess(dictionaryBeanBaseBean);
                        }
                    }


                });
    }
}
