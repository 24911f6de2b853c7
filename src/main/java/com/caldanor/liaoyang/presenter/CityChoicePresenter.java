/*
 * Fetches the city list for the city chooser, optionally filtered by name, and passes the data to
 * the chooser screen. The progress dialog is shown before sending and hidden on completion. The
 * completion callback calls getView() without checking attachment, so the screen must stay
 * attached while the request runs.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.contract.CityChoiceContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.CityDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.CityChoiceActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.HashMap;

/**
 * 城市选择控制器
 */
public class CityChoicePresenter extends BasePresenter<CityChoiceActivity> implements  CityChoiceContract.ICityChoicePresenter {
    @Override
    public void getCityData(String name) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("time", ""+TimeUtils.getRequestTime());
        // An empty or null name is left out of the map, so the request then carries only the time
        // field.
        if(!StringUtils.isEmpty(name)){
            mData.put("name", name);
        }
        String data = JSON.toJSONString(mData);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getCityData(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean<CityDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean< CityDataBean> resultData) {
                // There is no isSuccess check here, so the data is forwarded whether or not the
                // response is marked successful.
                if(isViewAttached()) {
                    getView().onCityDataSuccess(resultData.getData());
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


}
