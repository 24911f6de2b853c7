/*
 * Fetches the full categorised app list and the user's recently used apps for the category
 * fragment. Each request sends an empty parameter map straight to the service, without
 * RequestParamsUtil. Both show the progress dialog first, hide it on completion, and send success
 * and failure to separate view callbacks. These callbacks call getView() without an isViewAttached
 * check, so the fragment must stay attached until the response arrives.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.contract.CategoryContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragment.CategoryFragment;

import java.util.HashMap;

public class CategoryPresenter extends BasePresenter<CategoryFragment> implements CategoryContract.ICategoryPresenter {
    @Override
    public void getAllAppList() {
        getView().showProgressDialog();
        final HashMap<String, String> mData = new HashMap<>();

        // The response is parsed directly into CategroBean rather than a BaseBean. No isSuccess
        // check applies, and any parsed response goes to onAppCategorySuccess.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getCityAppList(mData), new BaseObserver<CategroBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(CategroBean mResultData) {

                getView().onAppCategorySuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                //请求失败
                getView().onAppCategoryFail();
            }
        });
    }


    public void getRecentlyUsedAppList() {
        getView().showProgressDialog();
        final HashMap<String, String> mData = new HashMap<>();
        // Same flow as getAllAppList, but the payload is the nested CategroBean.AppsListBeanX and
        // the results go to the user-specific callbacks.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getRecentlyUsedAppList(mData), new BaseObserver<CategroBean.AppsListBeanX>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(CategroBean.AppsListBeanX mResultData) {

                getView().onAppCategoryUserSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                //请求失败
                getView().ononAppCategoryUserFail();
            }
        });
    }


}
