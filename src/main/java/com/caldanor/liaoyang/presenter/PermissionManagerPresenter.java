/*
 * Loads pages of the user's granted authorizations for the permission manager activity. The
 * payload holds only the request time from TimeUtils; it is serialized with Gson and wrapped by
 * RequestParamsUtil, with the page number added to the outer map. The isRefresh flag passes
 * through to the callbacks, letting the activity tell which kind of load a response answers.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.MyPermissionDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.PermissionManagerActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.HashMap;

public class PermissionManagerPresenter extends BasePresenter<PermissionManagerActivity> {

    //获取我的授权
    public void getMyPermissionData(int pageNum,boolean isRefresh){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // Page 2, for example, adds "page" = "2" beside the wrapped time payload.
        defaultRequestBean.put("page", pageNum+"");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getMyPermissionData(defaultRequestBean),
                new BaseObserver<BaseBean<MyPermissionDataBean>>(getView()) {

                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<MyPermissionDataBean>  baseBean) {
                        // Success is delivered only while the activity is attached, together with
                        // the unchanged isRefresh flag.
                        if(isViewAttached())
                            getView().getMyPermissionData(baseBean, isRefresh);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Failure reaches the activity only for a refresh. A failed later page is
                        // not reported, and this branch does not check isViewAttached first.
                        if(isRefresh)
                            getView().getMyPermissionFailed(e, isRefresh);
                    }
                });
    }

}
