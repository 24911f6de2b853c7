/*
 * Handles app search and app authorisation for SearchActivity. getSelectAppData sends a keyword
 * and returns matching apps without a progress dialog. getAppIsAuth and getAppAuth show the
 * progress dialog before submitting and hide it in callBackComplete. Unlike the other presenters
 * here, these callbacks use getView() without an isViewAttached check, and every failure override
 * is empty.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.SelectAppBean;
import com.caldanor.liaoyang.contract.SearchContract;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.SearchActivity;

import java.util.HashMap;

public class SearchPresenter extends BasePresenter<SearchActivity> implements SearchContract.ISearchPresenter {


    @Override
    public void getSelectAppData(String searchType) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("keyword", searchType);

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getSelectAppData(mData),
                new BaseObserver<SelectAppBean>(getView()) {
                    // No progress dialog is shown for a search, so there is nothing to hide on
                    // completion.
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(SelectAppBean mResultData) {
                        getView().onSelectAppSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                }
        );
    }

    /**
     * Asks whether the app with this id is authorised; the progress dialog is shown synchronously
     * before the request is built.
     */
    public void getAppIsAuth(int id) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text, so id 42 is sent
        // as "42".
        mData.put("appId", "" + id);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAppIsAuth(mData),
                new BaseObserver<AppIsAuthBean>(getView()) {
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

                    }
                }
        );
    }

    /**
     * Sets the authorisation state of an app: the id and isAuth flag are sent as decimal strings,
     * and the result goes to onAppAuthSuccess.
     */
    public void getAppAuth(int id, int isAuth) {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("appId", "" + id);
        // isAuth is passed through unchecked, so whatever int the caller gives, such as 0 or 1,
        // reaches the server as its decimal text.
        mData.put("isAuth", "" + isAuth);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAppAuth(mData),
                new BaseObserver<AppIsAuthBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(AppIsAuthBean mResultData) {
                        getView().onAppAuthSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                }
        );
    }
}
