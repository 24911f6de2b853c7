/*
 * Pages through legal-person records for LegalPersonActivity through Api_HuShi's getLegalPresenter
 * call, filtered by qymc. The progress dialog is shown directly before the request is built, not
 * in a subscribe hook. Completion hides it, success passes the rows of the data to
 * onLegalPersonListSuccess, and failure runs the base handling and then shows the error message.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.LegalPersonContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ServiceLegalPersonBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.LegalPersonActivity;

import java.util.HashMap;

public class LegalPersonPresenter extends BasePresenter<LegalPersonActivity> implements LegalPersonContract.IegalPersonPresenter{

    @Override
    public void getLegalPersonBean(String qumc,String page,String pageSize) {
        if (isViewAttached()) {
            getView().showProgressDialog();
        }
        // The map takes Object values. app_type is fixed at "1", and the qumc argument is sent
        // under the key qymc.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("app_type", "1");
        mData.put("qymc", qumc);
        mData.put("page", page);
        mData.put("pageSize", pageSize);
        Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getLegalPresenter(mData), new BaseObserver<BaseBean<ServiceLegalPersonBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<ServiceLegalPersonBean> mResultData) {
                if (isViewAttached()) {
                    getView().onLegalPersonListSuccess(mResultData.getData().getRows());
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                super.callBackFailed(e);
                if (isViewAttached()) {
                    // e.getMessage() can be null for a Throwable built without a message, and it
                    // is passed to onError unchanged.
                    getView().onError(e.getMessage());
                }
            }
        });
    }
}
