/*
 * Asks the server whether a newer app build exists and hands the returned version info to the main
 * activity. The request carries the installed version code, is queued through Api.addNetWork, and
 * is answered by a BaseObserver bound to the view. Only the success callback acts; completion and
 * failure pass without effect.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.MainContract;
import com.caldanor.liaoyang.model.bean.AppVersionInfo;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.utils.AppUtil;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainActivity> implements MainContract.IMainPresenter {

    @Override
    public void checkAppVersion() {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("filter", "1");
        // The installed version code is read from the view's context and sent as a decimal string,
        // so getView() must be non-null when this runs.
        mData.put("code", AppUtil.getVersionCode(getView().mContext) + "");
        mData.put("type", "0");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).checkVersion(mData), new BaseObserver<AppVersionInfo>(getView()) {

            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(AppVersionInfo mResultData) {
                getView().onAppVersionSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });
    }
}
