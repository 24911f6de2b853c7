/*
 * Loads one page of rows from the Api_HuShi service and feeds them to the behaviours pop-up
 * fragment. It hides the fragment's progress dialog when the request completes and reports network
 * failures through onHomeItemFail. The fragment must be attached when getHomeTapViewPageData is
 * called, because the observer is built with getView().
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.HomeTapViewpageContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragmenthushi.BehaviorsPopFragment;

import java.util.HashMap;

public class BehaviorsPopViewPagePresenter extends BasePresenter<BehaviorsPopFragment> implements HomeTapViewpageContract.IHomeTapViewpagePresenter {
    @Override
    public void getHomeTapViewPageData(String page, String pageSize, String name) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);

        // Only page and pageSize go into the map; the name argument is not sent. The map goes to
        // the service as is, not wrapped by RequestParamsUtil.
        Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getHomeTapViewPageDataOne(dataMap), new BaseObserver<BaseBean<HomeTapViewPageDataOneBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<HomeTapViewPageDataOneBean> mResultData) {
                if (isViewAttached() && mResultData.isSuccess()) {
                    // Only the rows list of the payload reaches the view. An unsuccessful response
                    // calls neither the success nor the fail callback.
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
