/*
 * Loads a person's info status for PersonAllInfoActivity. getPersonInfoStatus builds a JSON
 * payload holding only a request time and turns it into request parameters with RequestParamsUtil.
 * It submits the getPersonStatus call through Api.addNetWork with a Disposable consumer that shows
 * the progress dialog, plus a BaseObserver that hides the dialog on completion and passes a
 * successful BaseBean to the view.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PersonInfoStatusBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.PersonAllInfoActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PersonAllInfoPresenter extends BasePresenter<PersonAllInfoActivity> {

    public void getPersonInfoStatus() {
        HashMap<String, String> dataMap = new HashMap<>();
        // The payload has a single entry, so Gson yields a one-key JSON object keyed "time"
        // holding TimeUtils' value; that string is what RequestParamsUtil wraps.
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getPersonStatus(defaultRequestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each callback checks isViewAttached before using the view, because the
                        // response is handled asynchronously and the activity may have detached by
                        // then.
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }

                    }
                },
                new BaseObserver<BaseBean<PersonInfoStatusBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    // There is no callBackFailed override here, so this presenter makes no failure
                    // call to the view.
                    @Override
                    protected void callBackSuccess(BaseBean<PersonInfoStatusBean> baseBean) {
                        if (isViewAttached()) {
                            getView().getPersonInfoStatus(baseBean);
                        }
                    }
                }
        );

    }
}
