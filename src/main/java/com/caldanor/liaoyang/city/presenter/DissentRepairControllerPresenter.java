/*
 * Supplies DissentRepairControllerActivity with three kinds of content: a paged item list, a paged
 * column content list and legal-regulation data. The item list is built through Api_HuShi, while
 * the other two use Api. Each request ends in a BaseObserver whose callbacks hide the progress
 * dialog and call the view only while it is attached. getHomeItemData is the only method that
 * shows the dialog itself. Failures of the item list and of the regulation data both end in
 * onHomeItemFail.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.city.view.ContentControllerContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.GetNewDataFaGuiBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.TreeMap;

public class DissentRepairControllerPresenter extends BasePresenter<DissentRepairControllerActivity> implements ContentControllerContract.IHomeItemPresenter {
    @Override
    public void getHomeItemData(String columnCode, String page, String pageSize) {
        // This call is unguarded, so the activity must be attached when getHomeItemData is called.
        // Paging here uses the keys page and pageSize, not pageNum as in
        // getQueryColumncontentList, and all three values are sent as strings.
        getView().showProgressDialog();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("columnCode", columnCode);
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getContentController(dataMap), new BaseObserver<DissentRepairControllerBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(DissentRepairControllerBean mResultData) {
                if (!isViewAttached()) {
                    return;
                }
                // A code of 0 counts as success, and the rows of the data payload are passed on.
                // Any other code is reported through onHomeItemFail, the same callback used for a
                // network failure, so the view cannot tell the two cases apart.
                if (mResultData.getCode()==0) {
                    getView().onHomeItemSuccess(mResultData.getData().getRows());
                }else{
                    getView().onHomeItemFail();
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

    //获取标签相关数据
    @Override
    public void getQueryColumncontentList(String columncode, int pageNum,int pageSize) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("columncode", columncode);
        dataMap.put("pageNum", pageNum);
        dataMap.put("pageSize", pageSize);
        // Unlike the other two requests, this one overrides no failure callback, so a failed list
        // load produces no view callback from this presenter.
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
        });
    }

    //获取最新法律法规
    @Override
    public void getLnlicData(TreeMap<String, Object> params) {
        // params is handed to the service unchanged. Being a TreeMap, its keys iterate in sorted
        // order.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getLnlicData(params), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, new BaseObserver<GetNewDataFaGuiBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(GetNewDataFaGuiBean baseBean) {
                if (isViewAttached()) {
                    getView().getNewsDataFaGuiSuccess(baseBean);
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
