/*
 * Fetches one page of list data for SuangOneFragment and hands the result back through the
 * contract's view callbacks. getHomeTapViewPageData puts the paging values and a name filter into
 * a query map and sends it through Api_HuShi to getHomeTapViewPageDataOne. The BaseObserver
 * subclass routes the outcome to the fragment: the rows go to onHomeItemSuccess, a failure goes to
 * onHomeItemFail, and completion hides the progress dialog.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeTapViewpageContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragmenthushi.SuangOneFragment;

import java.util.HashMap;

public class HomeTapViewPagePresenter extends BasePresenter<SuangOneFragment> implements HomeTapViewpageContract.IHomeTapViewpagePresenter{
    @Override
    public void getHomeTapViewPageData(String page,String pageSize,String name) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);

        // The name goes under the key xdrMc exactly as given, with no check for an empty or null
        // value.
        dataMap.put("xdrMc", name);
        Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getHomeTapViewPageDataOne(dataMap), new BaseObserver<BaseBean<HomeTapViewPageDataOneBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<HomeTapViewPageDataOneBean> mResultData) {
                // Each callback checks isViewAttached first, so a response that arrives after the
                // fragment has detached touches nothing.
                if (isViewAttached()) {

                    getView().onHomeItemSuccess(mResultData.getData().getRows());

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
