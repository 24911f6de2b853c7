/*
 * Loads the user help list for UserHelperActivity. getUserHelp sends the current request time,
 * wrapped by RequestParamsUtil, to ApiService.getUserHelp. It hands the
 * BaseBean<ListBean<UserHelpBean>> result to getUserHelpSuccess, or the error to
 * getUserHelperFailed. This request shows no progress dialog, and both forwarding callbacks check
 * isViewAttached first.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ListBean;
import com.caldanor.liaoyang.model.bean.UserHelpBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.UserHelperActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.HashMap;

/**
 * 包名：com.caldanor.liaoyang.presenter
 * 描述： 用户帮助界面Presenter
 */
public class UserHelperPresenter extends BasePresenter<UserHelperActivity> {
    public UserHelperPresenter() {
        super();
    }

    /**
     * 用户帮助接口
     *
     */
    public void getUserHelp() {

        HashMap<String, String> dataMap = new HashMap<>();
        // The only payload is the string from TimeUtils.getRequestTime, so the request JSON is a
        // one-key object under time.
        dataMap.put("time", TimeUtils.getRequestTime());

        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);

        // The two-argument addNetWork is used, so there is no subscribe Consumer and no dialog for
        // callBackComplete to hide.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserHelp(defaultRequestBean), new BaseObserver<BaseBean<ListBean<UserHelpBean>>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<ListBean<UserHelpBean>> dictionaryBeanBaseBean) {

                if (isViewAttached()) {
                    getView().getUserHelpSuccess(dictionaryBeanBaseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().getUserHelperFailed(e);
                }
            }
        });
    }
}
