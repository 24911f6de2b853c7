/*
 * Fetches web app info for the view through two requests that share one shape. Each puts a small
 * map into JSON with fastjson, wraps it with RequestParamsUtil into the default request map, and
 * sends it through Api.addNetWork. Both report to the same view callback, onAppWebInfoSuccess.
 * Responses whose isSuccess is false, and transport errors, reach the view through no callback.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.contract.AppWebViewContract;
import com.caldanor.liaoyang.model.bean.AppWebInfoBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.HashMap;

public class AppWebViewPresenter extends BasePresenter<AppWebViewActivity> implements AppWebViewContract.IAppWebViewPresenter{

	public AppWebViewPresenter() {
	}

	@Override
	public void getAppInfo(String code) {
		HashMap<String,String> mData = new HashMap<>();
		mData.put("code",code);
		String data = JSON.toJSONString(mData);
		HashMap<String,String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
		Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAppInfo(mRequestData),
				new BaseObserver<BaseBean<AppWebInfoBean>>(getView()) {

					@Override
					protected void callBackComplete() {
					}

					@Override
					protected void callBackSuccess(BaseBean<AppWebInfoBean> mResultData) {
						// Attachment is checked first because the response can arrive after the
						// view is gone.
						if(isViewAttached()&&mResultData.isSuccess()){
							getView().onAppWebInfoSuccess(mResultData.getData());
						}
					}
				});
	}

	@Override
	public void getUserProtocolUrl() {
		HashMap<String,String> mData = new HashMap<>();
		// The only payload is a time value from TimeUtils.
		mData.put("time", TimeUtils.getRequestTime());
		String data = JSON.toJSONString(mData);
		HashMap<String,String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
		Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserProtocolInfo(mRequestData),
				new BaseObserver<BaseBean<AppWebInfoBean>>(getView()) {

					@Override
					protected void callBackComplete() {
					}

					@Override
					protected void callBackSuccess(BaseBean<AppWebInfoBean> mResultData) {
						if(isViewAttached()&&mResultData.isSuccess()){
							getView().onAppWebInfoSuccess(mResultData.getData());
						}
					}
				});
	}
}
