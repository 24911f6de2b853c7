/*
 * Loads pages of the user's bills for the bill list activity. The payload holds only the request
 * time from TimeUtils. It is serialized with Gson and wrapped by RequestParamsUtil, and the page
 * number is added to the outer map. The isRefresh flag is carried unchanged into both the success
 * and the failure callback. This lets the activity tell which kind of load a response answers.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.Gson;
import com.caldanor.liaoyang.contract.MyBillListContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.BillDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.MyBillListActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.HashMap;

public class MyBillListPresenter extends BasePresenter<MyBillListActivity> implements MyBillListContract.IMyBillListPresenter {

    public void getBillData(int pageNum, boolean isRefresh){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // Paging rides beside the wrapped payload. Page 3 adds "page" = "3" to the map returned by
        // getDefaultRequestBean.
        defaultRequestBean.put("page", pageNum+"");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getMyBill(defaultRequestBean),
                new BaseObserver<BaseBean<BillDataBean>>(getView()) {

                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<BillDataBean> billDataBeanBaseBean) {
                        if(isViewAttached())
                            getView().getBillSuccess(billDataBeanBaseBean, isRefresh);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Failure is forwarded too, with the same isRefresh flag, but only while
                        // the activity is attached.
                        if(isViewAttached())
                            getView().getBillFailed(e, isRefresh);

                    }
                });
    }

    public void goPay(){
        if(!isViewAttached()) return;

    }
}
