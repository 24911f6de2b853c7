/*
 * Fetches the banner and the paged content list of a consult column for ConsultFragment. Both
 * methods put their arguments into an Object-valued map, so pageNum and pageSize go in as Integer
 * rather than as strings. Each map is handed to Api.addNetWork with an empty subscribe Consumer
 * and a BaseObserver. Neither method shows the progress dialog; the complete callbacks only hide
 * it, and every view call checks isViewAttached first.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.bean.ConsultBannerBean;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.fragment.ConsultFragment;
import com.caldanor.liaoyang.city.view.ConsultFragmentView;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ConsultFragmentPresenter extends BasePresenter<ConsultFragment> implements ConsultFragmentView.IConsultPresenter {

    @Override
    public void getQueryAdplace(String columncode) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("columncode", columncode);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getConsultBanner(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, new BaseObserver<ConsultBannerBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ConsultBannerBean baseBean) {
                if (isViewAttached()) {
                    getView().getQueryAdplaceSuccess(baseBean);
                }
            }
        });
    }

    @Override
    public void getQueryColumncontentList(String columncode, int pageNum,int pageSize) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("columncode", columncode);
        dataMap.put("pageNum", pageNum);
        dataMap.put("pageSize", pageSize);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getConsultList(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, new BaseObserver<ConsultListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ConsultListBean baseBean) {
                if (isViewAttached()) {
                    getView().getQueryColumncontentListSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().getQueryColumncontentListFailed(e);
                }
            }
        });
    }
}
