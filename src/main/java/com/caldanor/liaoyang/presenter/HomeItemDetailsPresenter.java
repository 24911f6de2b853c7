/*
 * Loads the detail record for one home-list item and hands it to the details screen, choosing one
 * of three requests from the arguments. A non-null dataSource sends id, type and interfaceName as
 * a query map to one endpoint. Otherwise type "1" or "2" asks for a red/black list entry, and any
 * other type sends only the id, through the Api_HuShi client, to an endpoint named by
 * interfaceName. Each observer hides the progress dialog on completion and passes the parsed bean
 * to a view callback, but only while the view is still attached.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeItemDetailsContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.BlackAndRedDetailsBean;
import com.caldanor.liaoyang.model.bean.HomeXzcfBean;
import com.caldanor.liaoyang.model.bean.KFrDetailsBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class HomeItemDetailsPresenter extends BasePresenter<HomeItemDetailsActivity> implements HomeItemDetailsContract.IHomeItemPresenter {
    @Override
    public void getHomeItemData(String interfaceName,String type,String id,String dataSource) {
        HashMap<String, String> dataMap = new HashMap<>();
        if(!(dataSource == null)){
            dataMap.put("id",id);
            dataMap.put("querytype",type);
            dataMap.put("interfaceName",interfaceName);
            // The Consumer passed before the observer receives the subscription's Disposable and
            // does nothing with it.
            Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHomeXzxkDetailsDataThree(dataMap), new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            }, new BaseObserver<KFrDetailsBean>(getView()) {
                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(KFrDetailsBean baseBean) {
                    if (isViewAttached()) {
                        getView().onHomeItemSuccess(baseBean);
                    }
                }
            });
        }else if (type.equals("1") || type.equals("2")){
            // red/black list details, looked up by credit name
            dataMap.put("interfaceName","getblackshow");
            // The caller's interfaceName is not used in this branch, since the fixed name above
            // replaces it. pageNumber and pageSize of 1 ask for only the first matching entry.
            dataMap.put("querytype",type);
            dataMap.put("creditname",id);
            dataMap.put("pageNumber","1");
            dataMap.put("pageSize","1");
            Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHomeRedDetailsDataThree(dataMap), new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            }, new BaseObserver<BlackAndRedDetailsBean>(getView()) {
                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BlackAndRedDetailsBean baseBean) {
                    if (isViewAttached()) {
                        getView().onBlackDetailsSuccess(baseBean);
                    }
                }
            });
        }else {
            dataMap.put("id",id);
            // Here interfaceName goes as a separate argument rather than in the map. This observer
            // also overrides callBackFailed, so a network error reaches onHomeItemFail.
            Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getHomeXzcfDetailsDataThree(interfaceName,dataMap), new BaseObserver<BaseBean<HomeXzcfBean>>(getView()) {
                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<HomeXzcfBean> mResultData) {
                    if (isViewAttached()) {
                        // The view gets only the data payload of the BaseBean wrapper, whatever
                        // its success flag.
                        getView().onHomeXzcfItemSuccess(mResultData.getData());
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if (isViewAttached()) {
                        getView().onHomeItemFail();
                    }
                }
            });
        }
    }
}
