/*
 * Fetches one page of a filtered list for RedAndBlackFragment and hands the list to it. The
 * caller's type, page, page size and name go into a fixed query, and the fragment's progress
 * dialog is hidden when the request completes.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeRedAndBlackContract;
import com.caldanor.liaoyang.model.bean.RedAndBlackListBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragmenthushi.RedAndBlackFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class HomeRedAndBlackPresenter extends BasePresenter<RedAndBlackFragment> implements HomeRedAndBlackContract.IHomeTapViewpagePresenter {


    @Override
    public void getHomeTapViewPageData(String type, String page, String pageSize, String name) {
        HashMap<String, String> dataMap = new HashMap<>();
        String s;
        if (name.equals("")) {
            s = "creditname";
        } else {
            s = name;
        }
        dataMap.put("interfaceName", "getblackshow");
        dataMap.put("pageNumber", page);
        dataMap.put("querytype", type);
        dataMap.put("pageSize", pageSize);
        dataMap.put("creditname", s);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHomeRedDataThree(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, new BaseObserver<RedAndBlackListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }

            }

            @Override
            protected void callBackSuccess(RedAndBlackListBean baseBean) {
                if (isViewAttached()) {
                    // Only the bean's data list reaches the fragment, and only while the view is
                    // still attached.
                    getView().onHomeItemSuccess(baseBean.getDataList());
                }
            }
        });
    }
}
