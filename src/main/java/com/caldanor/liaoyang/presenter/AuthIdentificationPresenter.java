/*
 * Submits a real name and an identity card number for identification and reports the result to
 * AuthIdentificationActivity. The values go out as JSON with the keys name and identity, built
 * with Gson and wrapped by RequestParamsUtil. A progress dialog opens on subscribe and closes in
 * callBackComplete, which BaseObserver runs after both completion and error.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.IdentifyBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.AuthIdentificationActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AuthIdentificationPresenter extends BasePresenter<AuthIdentificationActivity> {

	public AuthIdentificationPresenter() {
	}

	public void identify( final String realName,
						  String idCard) {
		HashMap<String, String> dataMap = new HashMap<>();
		dataMap.put("name", realName);
		dataMap.put("identity", idCard);
		String jsonStr = new Gson().toJson(dataMap);
		HashMap<String,String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
		Api.addNetWork(Api.getInstance().buildService(ApiService.class).identify(defaultRequestBean),
				new Consumer<Disposable>() {
					@Override
					public void accept(final Disposable disposable) throws Exception {
						if(isViewAttached()) {
							getView().showProgressDialog();
						}
					}
				},
				new BaseObserver<BaseBean<IdentifyBean>>(getView()) {

					@Override
					protected void callBackComplete() {
						if(isViewAttached()) {
							getView().hideProgressDialog();
						}
					}

					@Override
					protected void callBackSuccess(BaseBean<IdentifyBean> baseBean) {
						// The whole bean goes to the view, unsuccessful results included; an error
						// produces no view callback beyond closing the dialog.
						if (isViewAttached()) {
							getView().identifySuccess(baseBean);
						}
					}
				});
	}
}
