/*
 * Serves AutonymActivity with two requests: a real-name check and a user data fetch. Unlike
 * presenters that JSON-encode a payload through RequestParamsUtil, both pass their map to
 * ApiService directly. Each opens a progress dialog on subscribe and closes it in
 * callBackComplete, which BaseObserver also calls on error, so the dialog closes on either
 * outcome. A result reaches the view only if the view is still attached.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.AutonymContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.AutonymActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AutonymPresenter extends BasePresenter<AutonymActivity> implements AutonymContract.IRegisterPresenter {

	public AutonymPresenter() {
	}

	@Override
	public void getAutonym(String userName, String identityCode) {
		HashMap<String,String> dataMap=new HashMap<>();
		dataMap.put("name",userName);
		// The card number goes under the key identityCard here, not identity.
		dataMap.put("identityCard",identityCode);
		Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAutonym(dataMap),
				new Consumer<Disposable>() {
					@Override
					public void accept(final Disposable disposable) throws Exception {
						if(isViewAttached()) {
							getView().showProgressDialog();
						}
					}
				},
				new BaseObserver<BaseMagBean>(getView()) {

					@Override
					protected void callBackComplete() {
						if(isViewAttached()) {
							getView().hideProgressDialog();
						}
					}

					@Override
					protected void callBackSuccess(BaseMagBean baseBean) {
						if (isViewAttached()) {
							getView().onAutonymSuccess(baseBean);
						}
					}
				});
	}

	public void getUserData() {
		// The map stays empty, so this request carries no parameters of its own.
		HashMap<String,String> dataMap=new HashMap<>();
		Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserData(dataMap),
				new Consumer<Disposable>() {
					@Override
					public void accept(final Disposable disposable) throws Exception {
						if(isViewAttached()) {
							getView().showProgressDialog();
						}
					}
				},
				new BaseObserver<UserDataBean>(getView()) {

					@Override
					protected void callBackComplete() {
						if(isViewAttached()) {
							getView().hideProgressDialog();
						}
					}

					@Override
					protected void callBackSuccess(UserDataBean baseBean) {
						// The bean is forwarded unchecked; interpreting it is up to
						// getUserDataSuccess.
						if (isViewAttached()) {
							getView().getUserDataSuccess(baseBean);
						}
					}
				});
	}
}
