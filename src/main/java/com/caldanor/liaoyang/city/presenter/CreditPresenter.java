/*
 * Requests the list of information types for CreditFragment. An empty string map is sent through
 * Api.addNetWork, and on success the bean goes to onInformationTypeSuccess if the fragment is
 * still attached. The failure callback is empty, so on error the fragment receives nothing beyond
 * what BaseObserver itself does.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.bean.InformationTypeBean;
import com.caldanor.liaoyang.city.view.InformationTypeContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;
import com.caldanor.liaoyang.ui.fragment.CreditFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CreditPresenter extends BasePresenter<CreditFragment> implements InformationTypeContract.IConsultPresenter {


    @Override
    public void getInformationType() {
        // The service call takes a map, but this request has no parameters, so the map stays
        // empty.
        HashMap<String, String> dataMap = new HashMap<>();
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getInformationType(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        }, new BaseObserver<InformationTypeBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(InformationTypeBean baseBean) {
                if (isViewAttached()) {
                    getView().onInformationTypeSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });

    }
}
