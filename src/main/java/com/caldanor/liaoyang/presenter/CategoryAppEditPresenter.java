/*
 * Loads the city's app list for the edit screen and submits the user's edits, both sent through
 * the JSON-wrapped default request bean from RequestParamsUtil. Each method shows the view's
 * progress dialog before sending and hides it in the completion callback, so the view must be
 * attached when either method is called. Results reach the view only on a successful response.
 * Network failures of either call go to an empty handler.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.contract.CategoryAppEditContract;
import com.caldanor.liaoyang.model.bean.AppCategoryDataBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.requestbean.AppEditRequestBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.CategoryAppEditActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.HashMap;

public class CategoryAppEditPresenter extends BasePresenter<CategoryAppEditActivity> implements CategoryAppEditContract.ICategoryAppEditPresenter {
    @Override
    public void getAllAppList() {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        // city_id comes from the user info cached in KernelApplication, so that info must already
        // be loaded.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        String data = JSON.toJSONString(mData);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getAppList(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean<AppCategoryDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<AppCategoryDataBean> mResultData) {
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onAppDataSuccess(mResultData.getData());
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

    @Override
    public void submitEditInfo(AppEditRequestBean appEditRequestBean) {
        getView().showProgressDialog();
        // The whole request bean is serialised with fastjson, so its fields become the JSON keys
        // inside the default request bean.
        String data= JSON.toJSONString(appEditRequestBean);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .submitEditAppInfo(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean mResultData) {

                // The else branch covers both an unsuccessful response and a detached view, so the
                // toast can appear even after the screen is gone.
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onEditSuccess(mResultData);
                }else {
                    ToastUtils.show("编辑失败,请稍后重试");
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


}
