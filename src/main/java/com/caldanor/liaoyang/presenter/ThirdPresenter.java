/*
 * Fetches data for ThirdActivity through two requests and hands both results to the activity's
 * getWeatherSuccess, with failures going to getWeatherFailed. getWeather calls
 * ApiService.getWeatherHours with no parameters and no subscribe Consumer, so it does not show the
 * progress dialog itself but does hide it on completion. getThing builds a JSON body by hand from
 * a fixed id list, posts it through getPassengerFlow, and shows the dialog on subscribe. The
 * callbacks touch the view only while isViewAttached is true.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.contract.ThirdContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.ThirdActivity;
import com.caldanor.liaoyang.utils.HLogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ThirdPresenter extends BasePresenter<ThirdActivity>implements ThirdContract.IThirdPresenter {


    @Override
    public void getWeather() {
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getWeatherHours(),
                 new BaseObserver<BaseBean<String>>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    // The whole BaseBean<String> goes to the activity unchanged; unwrapping it is
                    // left to getWeatherSuccess.
                    @Override
                    protected void callBackSuccess(BaseBean<String> stringBaseBean) {
                        if (isViewAttached()){
                            ((ThirdActivity) getView()).getWeatherSuccess(stringBaseBean);
                        }
                    }

                    // Failures are forwarded, so the activity sees them instead of relying only on
                    // BaseObserver's default handling.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().getWeatherFailed(e);
                        }
                    }
                });
    }

    @Override
    public void getThing() {
        // The item ids are a fixed list of five strings; requesting a different set means editing
        // this array.
        String[] idArray = {"182","183","1581","1597","1582"};
        List<String> ids =  Arrays.asList(idArray);
        Map<String, List<String>> map =new HashMap<>();
        // Gson serialises this map as {"itemIds":["182","183","1581","1597","1582"]}, a JSON
        // object holding one array of strings.
        map.put("itemIds", ids);
       String json =new Gson().toJson(map);
        HLogUtil.e("json:"+json);
        // The body is sent as raw JSON with an explicit UTF-8 media type, not through
        // RequestParamsUtil like the map-based requests.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON,json);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getPassengerFlow(requestBody),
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
                    protected void callBackSuccess(BaseBean baseBean) {
                        // This success path reuses getWeatherSuccess, so the activity receives the
                        // getPassengerFlow result through the same method as the weather data.
                        if (isViewAttached()){
                            ((ThirdActivity) getView()).getWeatherSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().getWeatherFailed(e);
                        }
                    }
                });
    }
}
