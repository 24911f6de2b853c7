/*
 * Fetches a page of data for SuangTwoFragment through Api rather than Api_HuShi, with a query map
 * that names the remote interface getdatareportings and carries a querytype selector. An empty
 * name is replaced before sending, and the subscribe hook does nothing. Only completion and
 * success are overridden: completion hides the progress dialog, and success passes the response's
 * data list to onHomeItemSuccess.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeTapViewpageTwoContract;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataTwoBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragmenthushi.SuangTwoFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class HomeTapViewPageTwoPresenter extends BasePresenter<SuangTwoFragment>  implements HomeTapViewpageTwoContract.IHomeTapViewpagePresenter{

    @Override
    public void getHomeTapViewPageData(String page,String pageSize,String name,String type) {
        HashMap<String, String> dataMap = new HashMap<>();
        // name must not be null, since equals is called on it. An empty name becomes the literal
        // "xzxdrmc", so ("1", "10", "", "2") sends xzxdrmc=xzxdrmc, pageNumber=1, pageSize=10 and
        // querytype=2.
        if (name.equals("")) {
            name = "xzxdrmc";
        }
        dataMap.put("pageNumber", page);
        dataMap.put("pageSize", pageSize);
        dataMap.put("xzxdrmc", name);
        dataMap.put("querytype", type);
        dataMap.put("interfaceName", "getdatareportings");

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHomeTapViewPageDataTwo(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, new BaseObserver<HomeTapViewPageDataTwoBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(HomeTapViewPageDataTwoBean baseBean) {
                if (isViewAttached()) {
                    getView().onHomeItemSuccess(baseBean.getDataList());
                }
            }
        });
    }
}
