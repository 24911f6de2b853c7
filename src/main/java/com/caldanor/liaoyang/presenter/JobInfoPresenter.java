/*
 * Loads and updates the user's job information for JobInfoActivity, and supplies the wheel pickers
 * used to choose its three fields. Each picker is created once per presenter and then reused, and
 * its confirm callback hands the chosen position and text back to a view setter. getJobInfo and
 * updateJobInfo both stamp the request with TimeUtils.getRequestTime, serialise it with Gson and
 * wrap it through RequestParamsUtil before calling Api. Both show the progress dialog on subscribe
 * and hide it on completion.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.JobInfoBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.JobInfoActivity;
import com.caldanor.liaoyang.ui.widget.WheelChooseDialog;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

// 单位信息
public class JobInfoPresenter extends BasePresenter<JobInfoActivity> {

    /**
     * The dialog is built only on the first call, so context, list and currentIndex take effect
     * only then. After (ctx, 2, listA), a later call with (ctx, 5, listB) reopens the same dialog
     * on listA without moving it to index 5.
     */
    public void showWheelIndustryDialog(Context context, int currentIndex, List<String> list) {
        if (wheelIndustry == null) {
            wheelIndustry = new WheelChooseDialog(context);
            wheelIndustry.setCyclic(false).setVisibelItems(7).refreshData(list).setCurrentItem(currentIndex).setTitle("选择从事行业").setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                @Override
                public void onConfirm(int position, String checkIndexText) {
                    if (isViewAttached()) {
                        getView().setIndustry(position,checkIndexText);
                    }
                }
            });
        }
        // The isShowing check keeps a repeated call from calling show on a dialog that is already
        // open.
        if (!wheelIndustry.isShowing()) {
            wheelIndustry.show();
        }
    }

    /**
     * Follows the same build-once rule as the industry picker: only the first call's list and
     * index are used, and confirmation goes to setCompanyType.
     */
    public void showWheelCompanyTypeDialog(Context context, int currentIndex, List<String> list) {
        if (wheelTypeDialog == null) {
            wheelTypeDialog = new WheelChooseDialog(context);
            wheelTypeDialog.setCyclic(false).setVisibelItems(7).refreshData(list).setTitle("选择企业类型").setCurrentItem(currentIndex).setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                @Override
                public void onConfirm(int position, String checkIndexText) {
                    if (isViewAttached()) {
                        getView().setCompanyType(position,checkIndexText);
                    }
                }
            });
        }
        if (!wheelTypeDialog.isShowing()) {
            wheelTypeDialog.show();
        }
    }

    /**
     * Also built once; the chosen position and text go to setJob.
     */
    public void showWheelJobDialog(Context context, int currentIndex, List<String> list) {
        if (wheelJobDialog == null) {
            wheelJobDialog = new WheelChooseDialog(context);
            wheelJobDialog.setCyclic(false).setVisibelItems(7).refreshData(list).setTitle("选择个人职位").setCurrentItem(currentIndex).setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                @Override
                public void onConfirm(int position, String checkIndexText) {
                    if (isViewAttached()) {
                        getView().setJob(position,checkIndexText);
                    }
                }
            });
        }
        if (!wheelJobDialog.isShowing()) {
            wheelJobDialog.show();
        }
    }

    /**
     * The three picker fields start null and are filled lazily by the show methods above. Each
     * keeps its dialog, and the Context it was built with, for as long as the presenter lives.
     */
    private WheelChooseDialog wheelIndustry;
    private WheelChooseDialog wheelTypeDialog;
    private WheelChooseDialog wheelJobDialog;

    /**
     * Sends only the request time. The whole BaseBean of JobInfoBean goes to getJobInfoSuccess,
     * and a failure gets no view callback from this presenter.
     */
    public void getJobInfo() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getJobInfo(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<JobInfoBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<JobInfoBean> contactInfoBeanBaseBean) {
                if (isViewAttached()) {
                    getView().getJobInfoSuccess(contactInfoBeanBaseBean);
                }
            }
        });
    }

    public void updateJobInfo(String industryId, String companyTypeId, String jobId) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        // The ids go under dic_hy_id, dic_qy_id and dic_zw_id in the order industry, company type,
        // position, matching the parameter order.
        dataMap.put("dic_hy_id", industryId);
        dataMap.put("dic_qy_id", companyTypeId);
        dataMap.put("dic_zw_id", jobId);
        String jsonStr = new Gson().toJson(dataMap);
        // The JSON body is logged through HLogUtil.e before it is wrapped.
        HLogUtil.e(jsonStr);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).updateJobInfo(requestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().updateJobSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // super.callBackFailed runs first, so the base observer's own failure handling
                // happens before updateJobFailed is called on the view.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().updateJobFailed(e);
                }
            }
        });
    }
}
