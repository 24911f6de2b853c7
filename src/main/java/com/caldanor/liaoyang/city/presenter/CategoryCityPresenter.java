/*
 * Drives CategoryCityFragment's app catalogue: fetching the full city app list and the user's
 * recently used apps, checking whether an app is authorized, and setting that authorization. Each
 * method builds a string map, sends it through Api.addNetWork, and lets the BaseObserver hide the
 * progress dialog on completion. None of them opens the dialog itself. Success goes to a callback
 * specific to each request, while the recently used, is-authorized and authorize requests all
 * report failure through ononAppCategoryUserFail.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.city.fragment.CategoryCityFragment;
import com.caldanor.liaoyang.contract.CategoryContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import java.util.HashMap;

/**
 * 获取城市服务所有应用列表
 */
public class CategoryCityPresenter extends BasePresenter<CategoryCityFragment> implements CategoryContract.ICategoryPresenter {

    @Override
    public void getAllAppList() {
        // The map is sent empty because this request carries no parameters.
        HashMap<String, String> mData = new HashMap<String, String>();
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
                getView().onAppCategoryFail();
            }
        });
    }
    /**
     * 获取城市服务我常用应用列表
     */
    public void getRecentlyUsedAppList() {
        HashMap<String, String> mData = new HashMap<String, String>();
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
                getView().ononAppCategoryUserFail();
            }
        });
    }

    /**
     * 获取是否授权记录
     */
    public void getAppIsAuth(int id) {
        HashMap<String, String> mData = new HashMap<String, String>();
        // The int id is sent as its decimal text; for example, 42 becomes "42".
        mData.put("appId", id+"");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getAppIsAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                getView().onAppIsAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().ononAppCategoryUserFail();
            }
        });
    }
    /**
     * 授权应用列表
     */
    public void getAppAuth(int id,int isAuth) {
        // Both values go out as decimal strings. isAuth is passed through unchanged, with no check
        // on which numbers are allowed.
        HashMap<String, String> mData = new HashMap<String, String>();
        mData.put("appId", id+"");
        mData.put("isAuth", isAuth+"");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getAppAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                // This success path reuses AppIsAuthBean but goes to onAppAuthSuccess rather than
                // onAppIsAuthSuccess, so the view can tell the two requests apart.
                getView().onAppAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().ononAppCategoryUserFail();
            }
        });
    }

}
