/*
 * Fetches one page of list data for SuangThreeFragment through Api_HuShi's
 * getHomeTapViewPageDataThree call, sending page, pageSize and the xdrMc name filter as a query
 * map. The BaseObserver subclass routes the outcome to the fragment: the rows of the response data
 * on success, onHomeItemFail on failure, and hideProgressDialog on completion. This presenter does
 * not show a progress dialog before the call.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeTapViewpageThreeContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataThreeBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragmenthushi.SuangThreeFragment;

import java.util.HashMap;

public class HomeTapViewPageThreePresenter extends BasePresenter<SuangThreeFragment> implements HomeTapViewpageThreeContract.IHomeTapViewpagePresenter{
    @Override
    public void getHomeTapViewPageData(String page,String pageSize,String name) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        dataMap.put("xdrMc", name);
        Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getHomeTapViewPageDataThree(dataMap), new BaseObserver<BaseBean<HomeTapViewPageDataThreeBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<HomeTapViewPageDataThreeBean> mResultData) {
                if (isViewAttached()) {
                    // Only getRows() of the wrapped data reaches the fragment; the BaseBean
                    // wrapper and the rest of HomeTapViewPageDataThreeBean are not passed on.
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
